package com.brisalia.fishingapp.domain.executor;

import java.util.concurrent.Callable;

/**
 * Runs a task in the background and hands its result or its exception to the callback.
 */
public interface AsyncExecutor {

    interface ResultCallback<T> {
        void onComplete(T result);

        void onError(Exception e);
    }

    <T> void submit(Callable<T> task, ResultCallback<T> callback);
}
