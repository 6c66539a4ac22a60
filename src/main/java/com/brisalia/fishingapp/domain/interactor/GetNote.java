/*
 * Fetches a single note by id using the injected executor. execute submits a query task and
 * forwards the outcome to the caller's Callback: the result goes to onResponse, and any exception
 * goes to onError wrapped in a RepositoryErrorBundle.
 */
package com.brisalia.fishingapp.domain.interactor;

import com.brisalia.fishingapp.data.database.DatabaseHelper;
import com.brisalia.fishingapp.data.models.Note;
import com.brisalia.fishingapp.domain.exception.ErrorBundle;
import com.brisalia.fishingapp.domain.exception.RepositoryErrorBundle;
import com.brisalia.fishingapp.domain.executor.AndroidAsyncExecutor;
import com.brisalia.fishingapp.domain.executor.AsyncExecutor;

import java.sql.SQLException;

import javax.inject.Inject;

public class GetNote {

	public interface Callback {
		void onResponse(Note res);
		void onError(ErrorBundle bundle);
	}

	/**
	 * Assigned by field injection once the object is built. The submitted task reads it, so
	 * injection has to happen before execute.
	 */
	@Inject DatabaseHelper dbHelper;

	final AndroidAsyncExecutor executor;

	@Inject public GetNote(AndroidAsyncExecutor executor) {
		this.executor = executor;
	}

	public void execute(final Callback callback, final int id) {
		this.executor.submit(() -> {
			try {
				return dbHelper.getNoteDao().queryForId(id);
			} catch (SQLException e) {
				// Prints the trace, then rethrows the same exception so the executor reports it
				// and onError runs.
				e.printStackTrace();
				throw e;
			}
		}, new AsyncExecutor.ResultCallback<Note>() {
			@Override
			public void onComplete(Note result) {
				callback.onResponse(result);
			}

			@Override
			public void onError(Exception e) {
				callback.onError(new RepositoryErrorBundle(e));
			}
		});
	}


}
