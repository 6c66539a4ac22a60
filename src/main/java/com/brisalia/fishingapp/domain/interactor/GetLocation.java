/*
 * Loads one location by primary key through the location DAO as a task on the injected executor.
 * The result goes to Callback.onResponse, and an exception passed to the executor's onError is
 * wrapped in a RepositoryErrorBundle. dbHelper is field-injected and has to be set before execute
 * runs.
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
 * Loads one CatchLocation by id on the executor.
 */
public class GetLocation {

	public interface Callback {
		void onResponse(CatchLocation res);
		void onError(ErrorBundle bundle);
	}

	/**
	 * Injected after construction by GetLocation_MembersInjector.
	 */
	@Inject
	DatabaseHelper dbHelper;

	final AndroidAsyncExecutor executor;

	@Inject public GetLocation(AndroidAsyncExecutor executor) {
		this.executor = executor;
	}

	public void execute(final Callback callback, final int id) {
		this.executor.submit(() -> {
			// The looked-up value is passed on without a null check, so any handling of a missing
			// row is left to the callback.
			return dbHelper.getLocationDao().queryForId(id);
		}, new AsyncExecutor.ResultCallback<CatchLocation>() {
			@Override
			public void onComplete(CatchLocation result) {
				callback.onResponse(result);
			}

			@Override
			public void onError(Exception e) {
				callback.onError(new RepositoryErrorBundle(e));
			}
		});
	}
}
