/*
 * Looks up one catch by id through the injected executor. execute submits a query task and passes
 * its result or failure to the caller's Callback, wrapping any exception in a
 * RepositoryErrorBundle.
 */
package com.brisalia.fishingapp.domain.interactor;

import com.brisalia.fishingapp.data.database.DatabaseHelper;
import com.brisalia.fishingapp.data.models.Catch;
import com.brisalia.fishingapp.domain.exception.ErrorBundle;
import com.brisalia.fishingapp.domain.exception.RepositoryErrorBundle;
import com.brisalia.fishingapp.domain.executor.AndroidAsyncExecutor;
import com.brisalia.fishingapp.domain.executor.AsyncExecutor;

import java.sql.SQLException;

import javax.inject.Inject;

public class GetCatch {

	public interface Callback {
		void onResponse(Catch res);
		void onError(ErrorBundle bundle);
	}

	/**
	 * Filled by field injection after the constructor runs. The task reads it, so it must be set
	 * before execute is called.
	 */
	@Inject
	DatabaseHelper dbHelper;

	final AndroidAsyncExecutor executor;

	@Inject public GetCatch(AndroidAsyncExecutor executor) {
		this.executor = executor;
	}

	public void execute(final Callback callback, final int id) {
		this.executor.submit(() -> {
			try {
				return dbHelper.getCatchDao().queryForId(id);
			} catch (SQLException e) {
				// The trace is printed and the same SQLException rethrown, so the executor still
				// sees the failure and onError is reached.
				e.printStackTrace();
				throw e;
			}
		}, new AsyncExecutor.ResultCallback<Catch>() {
			@Override
			public void onComplete(Catch result) {
				callback.onResponse(result);
			}

			@Override
			public void onError(Exception e) {
				callback.onError(new RepositoryErrorBundle(e));
			}
		});
	}
}
