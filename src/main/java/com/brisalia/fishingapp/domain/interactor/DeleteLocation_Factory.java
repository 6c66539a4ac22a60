/*
 * Dagger factory for DeleteLocation. get constructs one with an executor from its provider and
 * then writes a DatabaseHelper into it through DeleteLocation_MembersInjector, so every call
 * returns a separate, fully wired instance. newDeleteLocation performs only the construction, so
 * its instance has a null dbHelper until it is injected.
 */
package com.brisalia.fishingapp.domain.interactor;

import com.brisalia.fishingapp.data.database.DatabaseHelper;
import com.brisalia.fishingapp.domain.executor.AndroidAsyncExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteLocation_Factory implements Factory<DeleteLocation> {
  private final Provider<AndroidAsyncExecutor> executorProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  public DeleteLocation_Factory(
      Provider<AndroidAsyncExecutor> executorProvider,
      Provider<DatabaseHelper> dbHelperProvider) {
    this.executorProvider = executorProvider;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public DeleteLocation get() {
    DeleteLocation instance = new DeleteLocation(executorProvider.get());
    DeleteLocation_MembersInjector.injectDbHelper(instance, dbHelperProvider.get());
    return instance;
  }

  public static DeleteLocation_Factory create(
      Provider<AndroidAsyncExecutor> executorProvider,
      Provider<DatabaseHelper> dbHelperProvider) {
    return new DeleteLocation_Factory(executorProvider, dbHelperProvider);
  }

  public static DeleteLocation newDeleteLocation(AndroidAsyncExecutor executor) {
    return new DeleteLocation(executor);
  }
}
