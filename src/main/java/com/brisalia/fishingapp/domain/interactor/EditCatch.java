/*
 * Updates one catch through DatabaseHelper.editCatch as a task on the injected executor and
 * reports back through a Callback that carries no data. onResponse follows a normal return, and an
 * exception passed to the executor's onError reaches the caller wrapped in a
 * RepositoryErrorBundle. The constructor sets only the executor, so dbHelper must be injected
 * before execute runs.
 */
package com.brisalia.fishingapp.domain.interactor;

import com.brisalia.fishingapp.data.database.DatabaseHelper;
import com.brisalia.fishingapp.data.models.CatchLocation;
import com.brisalia.fishingapp.domain.exception.ErrorBundle;
import com.brisalia.fishingapp.domain.exception.RepositoryErrorBundle;
import com.brisalia.fishingapp.domain.executor.AndroidAsyncExecutor;
import com.brisalia.fishingapp.domain.executor.AsyncExecutor;

import javax.inject.Inject;

/**
 * Overwrites one stored Catch on the executor.
 */
public class EditCatch {

	public interface Callback {
		void onResponse();
		void onError(ErrorBundle bundle);
	}

	/**
	 * Set by field injection after the constructor returns, never by the constructor itself.
	 */
	@Inject
	DatabaseHelper dbHelper;

	final AndroidAsyncExecutor executor;

	@Inject public EditCatch(AndroidAsyncExecutor executor) {
		this.executor = executor;
	}

	public void execute(final Callback callback, final int catchID, final String name, final String note, final double length, final double weight, final long timestamp, final CatchLocation location) {
		this.executor.submit(() -> {
			dbHelper.editCatch(catchID, name, note, length, weight, timestamp, location);
			// The task returns null only to fit the Void result type.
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
