/*
 * Updates one location through DatabaseHelper.editLocation as a task on the injected executor.
 * onResponse follows a normal return, and an exception passed to the executor's onError reaches
 * the Callback wrapped in a RepositoryErrorBundle. dbHelper arrives by field injection after
 * construction and has to be present before execute runs.
 */
package com.brisalia.fishingapp.domain.interactor;

import com.brisalia.fishingapp.data.database.DatabaseHelper;
import com.brisalia.fishingapp.domain.exception.ErrorBundle;
import com.brisalia.fishingapp.domain.exception.RepositoryErrorBundle;
import com.brisalia.fishingapp.domain.executor.AndroidAsyncExecutor;
import com.brisalia.fishingapp.domain.executor.AsyncExecutor;

import javax.inject.Inject;

/**
 * Overwrites one stored CatchLocation on the executor.
 */
public class EditLocation {

	public interface Callback {
		void onResponse();
		void onError(ErrorBundle bundle);
	}

	/**
	 * Injected after the constructor by EditLocation_MembersInjector or EditLocation_Factory.
	 */
	@Inject
	DatabaseHelper dbHelper;

	final AndroidAsyncExecutor executor;

	@Inject public EditLocation(AndroidAsyncExecutor executor) {
		this.executor = executor;
	}

	/**
	 * All arguments pass to editLocation unchanged; the interactor does no range or null checks of
	 * its own.
	 */
	public void execute(final Callback callback, final int locationID, final String name, final String description, final double latitude, final double longitude, final int reservoir) {
		this.executor.submit(() -> {
			dbHelper.editLocation(locationID, name, description, latitude, longitude, reservoir);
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
