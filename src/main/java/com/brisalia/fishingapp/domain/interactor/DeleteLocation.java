/*
 * Deletes the location with the given id through the DatabaseHelper on the shared background
 * thread, then signals onResponse on the main thread. The task's null return only fits the
 * Callable type. An exception from the helper goes to onError inside a RepositoryErrorBundle, and
 * the caller's own callback is never given the raw exception.
 */
package com.brisalia.fishingapp.domain.interactor;

import com.brisalia.fishingapp.data.database.DatabaseHelper;
import com.brisalia.fishingapp.domain.exception.ErrorBundle;
import com.brisalia.fishingapp.domain.exception.RepositoryErrorBundle;
import com.brisalia.fishingapp.domain.executor.AndroidAsyncExecutor;
import com.brisalia.fishingapp.domain.executor.AsyncExecutor;

import javax.inject.Inject;

/**
 * Deletes one stored CatchLocation on the executor.
 */
public class DeleteLocation {

	public interface Callback {
		void onResponse();
		void onError(ErrorBundle bundle);
	}

	/**
	 * This is set by injection after construction and must be present before execute is called.
	 */
	@Inject
	DatabaseHelper dbHelper;

	final AndroidAsyncExecutor executor;

	@Inject public DeleteLocation(AndroidAsyncExecutor executor) {
		this.executor = executor;
	}

	public void execute(final Callback callback, final int locationID) {
		this.executor.submit(() -> {
			dbHelper.deleteLocation(locationID);
			return null;
		}, new AsyncExecutor.ResultCallback<Void>() {
			@Override
			public void onComplete(Void result) {
				callback.onResponse();
			}

			@Override
			public void onError(Exception e) {
				callback.onError(new RepositoryErrorBundle(e));
			}
		});
	}
}
