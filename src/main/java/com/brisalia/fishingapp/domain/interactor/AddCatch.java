/*
 * Adds a catch through the DatabaseHelper on the shared background thread, then reads back the id
 * of the last added catch. That id goes to the caller's onResponse on the main thread. The
 * executor runs tasks one at a time, so no other task submitted to it can run between the insert
 * and the read. Any exception is wrapped in a RepositoryErrorBundle.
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
 * Stores a new Catch on the executor and reports the id it was given.
 */
public class AddCatch {

	public interface Callback {
		void onResponse(Integer res);
		void onError(ErrorBundle bundle);
	}

	/**
	 * This field is set by injection after the constructor runs, so execute needs it filled first.
	 */
	@Inject
	DatabaseHelper dbHelper;

	final AndroidAsyncExecutor executor;

	@Inject public AddCatch(AndroidAsyncExecutor executor) {
		this.executor = executor;
	}

	public void execute(final Callback callback, final String name, final String note, final double length, final double weight, final long timestamp, final CatchLocation location) {
		this.executor.submit(() -> {
			dbHelper.addCatch(name, note, length, weight, timestamp, location);
			return dbHelper.getLastAddedCatchID();
		}, new AsyncExecutor.ResultCallback<Integer>() {
			@Override
			public void onComplete(Integer result) {
				callback.onResponse(result);
			}

			@Override
			public void onError(Exception e) {
				callback.onError(new RepositoryErrorBundle(e));
			}
		});
	}
}
