/*
 * Reads every note through the Note DAO as a task on the injected executor. The list goes
 * unchanged to Callback.onResponse, and an exception passed to the executor's onError is wrapped
 * in a RepositoryErrorBundle. dbHelper is field-injected and must be set before execute runs.
 */
package com.brisalia.fishingapp.domain.interactor;

import com.brisalia.fishingapp.data.database.DatabaseHelper;
import com.brisalia.fishingapp.data.models.Note;
import com.brisalia.fishingapp.domain.exception.ErrorBundle;
import com.brisalia.fishingapp.domain.exception.RepositoryErrorBundle;
import com.brisalia.fishingapp.domain.executor.AndroidAsyncExecutor;
import com.brisalia.fishingapp.domain.executor.AsyncExecutor;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads every stored Note on the executor.
 */
public class GetNotes {

	public interface Callback {
		void onResponse(List<Note> res);
		void onError(ErrorBundle bundle);
	}

	/**
	 * Injected after construction by GetNotes_MembersInjector.
	 */
	@Inject
	DatabaseHelper dbHelper;

	final AndroidAsyncExecutor executor;

	@Inject public GetNotes(AndroidAsyncExecutor executor) {
		this.executor = executor;
	}

	public void execute(final Callback callback) {
		this.executor.submit(() -> {
			// No filter or ordering is applied, so callers get the DAO's own order.
			return dbHelper.getNoteDao().queryForAll();
		}, new AsyncExecutor.ResultCallback<List<Note>>() {
			@Override
			public void onComplete(List<Note> result) {
				callback.onResponse(result);
			}

			@Override
			public void onError(Exception e) {
				callback.onError(new RepositoryErrorBundle(e));
			}
		});
	}
}
