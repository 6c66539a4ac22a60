/*
 * Updates one note's text through DatabaseHelper.editNote as a task on the injected executor. A
 * normal return triggers onResponse, and an exception passed to the executor's onError is wrapped
 * in a RepositoryErrorBundle for the Callback. dbHelper comes from field injection and must be set
 * before execute runs.
 */
package com.brisalia.fishingapp.domain.interactor;

import com.brisalia.fishingapp.data.database.DatabaseHelper;
import com.brisalia.fishingapp.domain.exception.ErrorBundle;
import com.brisalia.fishingapp.domain.exception.RepositoryErrorBundle;
import com.brisalia.fishingapp.domain.executor.AndroidAsyncExecutor;
import com.brisalia.fishingapp.domain.executor.AsyncExecutor;

import javax.inject.Inject;

/**
 * Changes the header and body of one Note on the executor; its timestamp stays.
 */
public class EditNote {

	public interface Callback {
		void onResponse();
		void onError(ErrorBundle bundle);
	}

	/**
	 * Set after construction by EditNote_MembersInjector, not by the constructor.
	 */
	@Inject
	DatabaseHelper dbHelper;

	final AndroidAsyncExecutor executor;

	@Inject public EditNote(AndroidAsyncExecutor executor) {
		this.executor = executor;
	}

	public void execute(final Callback callback, final int noteID, final String header, final String body) {
		this.executor.submit(() -> {
			dbHelper.editNote(noteID, header, body);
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
