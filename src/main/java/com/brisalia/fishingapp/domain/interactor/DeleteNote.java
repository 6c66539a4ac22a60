/*
 * Deletes the note with the given id through the DatabaseHelper on the shared background thread,
 * then calls onResponse on the main thread. Null is returned only for the Callable type. Any
 * exception from the helper is wrapped in a RepositoryErrorBundle and handed to onError.
 */
package com.brisalia.fishingapp.domain.interactor;

import com.brisalia.fishingapp.data.database.DatabaseHelper;
import com.brisalia.fishingapp.domain.exception.ErrorBundle;
import com.brisalia.fishingapp.domain.exception.RepositoryErrorBundle;
import com.brisalia.fishingapp.domain.executor.AndroidAsyncExecutor;
import com.brisalia.fishingapp.domain.executor.AsyncExecutor;

import javax.inject.Inject;

/**
 * Deletes one stored Note on the executor.
 */
public class DeleteNote {

	public interface Callback {
		void onResponse();
		void onError(ErrorBundle bundle);
	}

	/**
	 * This is filled by field injection after the constructor, so execute requires it set.
	 */
	@Inject
	DatabaseHelper dbHelper;

	final AndroidAsyncExecutor executor;

	@Inject public DeleteNote(AndroidAsyncExecutor executor) {
		this.executor = executor;
	}

	public void execute(final Callback callback, final int noteID) {
		this.executor.submit(() -> {
			dbHelper.deleteNote(noteID);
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
