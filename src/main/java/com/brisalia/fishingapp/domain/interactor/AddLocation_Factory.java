/*
 * Creates AddLocation instances for Dagger. get constructs one with an executor from its provider
 * and then has AddLocation_MembersInjector set the DatabaseHelper, giving a new, fully injected
 * instance each call. newAddLocation skips the second step, so its result has no dbHelper until it
 * is injected.
 */
package com.brisalia.fishingapp.domain.interactor;

import com.brisalia.fishingapp.data.database.DatabaseHelper;
import com.brisalia.fishingapp.domain.executor.AndroidAsyncExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddLocation_Factory implements Factory<AddLocation> {
  private final Provider<AndroidAsyncExecutor> executorProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  public AddLocation_Factory(
      Provider<AndroidAsyncExecutor> executorProvider,
      Provider<DatabaseHelper> dbHelperProvider) {
    this.executorProvider = executorProvider;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public AddLocation get() {
    AddLocation instance = new AddLocation(executorProvider.get());
    AddLocation_MembersInjector.injectDbHelper(instance, dbHelperProvider.get());
    return instance;
  }

  public static AddLocation_Factory create(
      Provider<AndroidAsyncExecutor> executorProvider,
      Provider<DatabaseHelper> dbHelperProvider) {
    return new AddLocation_Factory(executorProvider, dbHelperProvider);
  }

  public static AddLocation newAddLocation(AndroidAsyncExecutor executor) {
    return new AddLocation(executor);
  }
}
