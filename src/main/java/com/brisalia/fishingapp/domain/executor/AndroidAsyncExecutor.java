/*
 * Moves a Callable off the calling thread and brings its outcome back to the main thread. The
 * static single-thread executor is shared by every instance, so tasks from all interactors run one
 * at a time in submission order. Each instance's Handler posts the callback to the main looper.
 */
package com.brisalia.fishingapp.domain.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

/**
 * Runs tasks on one shared background thread, in the order submitted, and delivers each outcome on
 * the main thread.
 */
public class AndroidAsyncExecutor implements AsyncExecutor {

    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Inject
    public AndroidAsyncExecutor() {
    }

    @Override
    public <T> void submit(final Callable<T> task, final ResultCallback<T> callback) {
        BACKGROUND.execute(() -> {
            try {
                // Only an Exception reaches onError; an Error thrown by the task is not caught
                // here.
                final T result = task.call();
                mainHandler.post(() -> callback.onComplete(result));
            } catch (final Exception e) {
                mainHandler.post(() -> callback.onError(e));
            }
        });
    }
}
