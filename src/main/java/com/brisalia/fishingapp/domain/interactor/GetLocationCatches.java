/*
 * Loads the catches tied to one location by filtering the Catch DAO on a single column, as a task
 * on the injected executor. Matches go unchanged to Callback.onResponse, and an exception passed
 * to the executor's onError is wrapped in a RepositoryErrorBundle. dbHelper is field-injected and
 * must be set before execute runs.
 */
package com.brisalia.fishingapp.domain.interactor;

import com.brisalia.fishingapp.data.database.DatabaseHelper;
import com.brisalia.fishingapp.data.models.Catch;
import com.brisalia.fishingapp.domain.exception.ErrorBundle;
import com.brisalia.fishingapp.domain.exception.RepositoryErrorBundle;
import com.brisalia.fishingapp.domain.executor.AndroidAsyncExecutor;
import com.brisalia.fishingapp.domain.executor.AsyncExecutor;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads the catches made at one location on the executor.
 */
public class GetLocationCatches {

	public interface Callback {
		void onResponse(List<Catch> res);
		void onError(ErrorBundle bundle);
	}

	/**
	 * Injected after construction by GetLocationCatches_MembersInjector.
	 */
	@Inject
	DatabaseHelper dbHelper;

	final AndroidAsyncExecutor executor;

	@Inject public GetLocationCatches(AndroidAsyncExecutor executor) {
		this.executor = executor;
	}

	public void execute(final Callback callback, final int locationID) {
		this.executor.submit(() -> {
			// Compares the column named by Catch.FIELD_NAME_CATCH_LOCATION for equality with
			// locationID. For example, locationID 3 yields only the catches whose stored location
			// id is 3.
			return dbHelper.getCatchDao().queryForEq(Catch.FIELD_NAME_CATCH_LOCATION, locationID);
		}, new AsyncExecutor.ResultCallback<List<Catch>>() {
			@Override
			public void onComplete(List<Catch> result) {
				callback.onResponse(result);
			}

			@Override
			public void onError(Exception e) {
				callback.onError(new RepositoryErrorBundle(e));
			}
		});
	}
}
