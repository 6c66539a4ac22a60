/*
 * Creates DeleteNote instances for Dagger in two steps. The constructor takes an executor from its
 * provider, and DeleteNote_MembersInjector then sets the DatabaseHelper. Each get returns a new,
 * fully injected instance. newDeleteNote runs only the constructor, so the DeleteNote it returns
 * has no dbHelper until injected.
 */
package com.brisalia.fishingapp.domain.interactor;

import com.brisalia.fishingapp.data.database.DatabaseHelper;
import com.brisalia.fishingapp.domain.executor.AndroidAsyncExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteNote_Factory implements Factory<DeleteNote> {
  private final Provider<AndroidAsyncExecutor> executorProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  public DeleteNote_Factory(
      Provider<AndroidAsyncExecutor> executorProvider,
      Provider<DatabaseHelper> dbHelperProvider) {
    this.executorProvider = executorProvider;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public DeleteNote get() {
    DeleteNote instance = new DeleteNote(executorProvider.get());
    DeleteNote_MembersInjector.injectDbHelper(instance, dbHelperProvider.get());
    return instance;
  }

  public static DeleteNote_Factory create(
      Provider<AndroidAsyncExecutor> executorProvider,
      Provider<DatabaseHelper> dbHelperProvider) {
    return new DeleteNote_Factory(executorProvider, dbHelperProvider);
  }

  public static DeleteNote newDeleteNote(AndroidAsyncExecutor executor) {
    return new DeleteNote(executor);
  }
}
