/*
 * Produces DeleteCatch instances for Dagger. get passes an executor from its provider to the
 * constructor, then sets the DatabaseHelper through DeleteCatch_MembersInjector, so each call
 * yields a new instance with both dependencies. newDeleteCatch calls only the constructor, so its
 * instance lacks a dbHelper until injected.
 */
package com.brisalia.fishingapp.domain.interactor;

import com.brisalia.fishingapp.data.database.DatabaseHelper;
import com.brisalia.fishingapp.domain.executor.AndroidAsyncExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteCatch_Factory implements Factory<DeleteCatch> {
  private final Provider<AndroidAsyncExecutor> executorProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  public DeleteCatch_Factory(
      Provider<AndroidAsyncExecutor> executorProvider,
      Provider<DatabaseHelper> dbHelperProvider) {
    this.executorProvider = executorProvider;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public DeleteCatch get() {
    DeleteCatch instance = new DeleteCatch(executorProvider.get());
    DeleteCatch_MembersInjector.injectDbHelper(instance, dbHelperProvider.get());
    return instance;
  }

  public static DeleteCatch_Factory create(
      Provider<AndroidAsyncExecutor> executorProvider,
      Provider<DatabaseHelper> dbHelperProvider) {
    return new DeleteCatch_Factory(executorProvider, dbHelperProvider);
  }

  public static DeleteCatch newDeleteCatch(AndroidAsyncExecutor executor) {
    return new DeleteCatch(executor);
  }
}
