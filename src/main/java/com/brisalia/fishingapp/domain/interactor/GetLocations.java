/*
 * Reads every location through the location DAO as a task on the injected executor. The list goes
 * unchanged to Callback.onResponse, and an exception passed to the executor's onError reaches the
 * caller wrapped in a RepositoryErrorBundle. dbHelper is field-injected and must be set before
 * execute runs.
 */
package com.brisalia.fishingapp.domain.interactor;

import com.brisalia.fishingapp.data.database.DatabaseHelper;
import com.brisalia.fishingapp.data.models.CatchLocation;
import com.brisalia.fishingapp.domain.exception.ErrorBundle;
import com.brisalia.fishingapp.domain.exception.RepositoryErrorBundle;
import com.brisalia.fishingapp.domain.executor.AndroidAsyncExecutor;
import com.brisalia.fishingapp.domain.executor.AsyncExecutor;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads every stored CatchLocation on the executor.
 */
public class GetLocations {

	public interface Callback {
		void onResponse(List<CatchLocation> res);
		void onError(ErrorBundle bundle);
	}

	/**
	 * Injected after construction by GetLocations_MembersInjector.
	 */
	@Inject
	DatabaseHelper dbHelper;

	final AndroidAsyncExecutor executor;

	@Inject public GetLocations(AndroidAsyncExecutor executor) {
		this.executor = executor;
	}

	public void execute(final Callback callback) {
		this.executor.submit(() -> {
			// No filter or ordering is applied, so callers get the DAO's own order.
			return dbHelper.getLocationDao().queryForAll();
		}, new AsyncExecutor.ResultCallback<List<CatchLocation>>() {
			@Override
			public void onComplete(List<CatchLocation> result) {
				callback.onResponse(result);
			}

			@Override
			public void onError(Exception e) {
				callback.onError(new RepositoryErrorBundle(e));
			}
		});
	}
}
