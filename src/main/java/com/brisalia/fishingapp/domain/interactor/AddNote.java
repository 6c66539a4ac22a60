/*
 * Stores a new note through the DatabaseHelper on the shared background thread and reports
 * completion on the main thread. The header, body and timestamp are passed on unchanged. Null is
 * returned only to satisfy the Callable type, and any exception reaches onError as a
 * RepositoryErrorBundle.
 */
package com.brisalia.fishingapp.domain.interactor;

import com.brisalia.fishingapp.data.database.DatabaseHelper;
import com.brisalia.fishingapp.domain.exception.ErrorBundle;
import com.brisalia.fishingapp.domain.exception.RepositoryErrorBundle;
import com.brisalia.fishingapp.domain.executor.AndroidAsyncExecutor;
import com.brisalia.fishingapp.domain.executor.AsyncExecutor;

import javax.inject.Inject;

/**
 * Stores a new Note on the executor.
 */
public class AddNote {

	public interface Callback {
		void onResponse();
		void onError(ErrorBundle bundle);
	}

	/**
	 * This is set by field injection after the constructor, so it is null on a bare instance.
	 */
	@Inject
	DatabaseHelper dbHelper;

	final AndroidAsyncExecutor executor;

	@Inject public AddNote(AndroidAsyncExecutor executor) {
		this.executor = executor;
	}

	public void execute(final Callback callback, final String header, final String body, final long timestamp) {
		this.executor.submit(() -> {
			dbHelper.addNote(header, body, timestamp);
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
