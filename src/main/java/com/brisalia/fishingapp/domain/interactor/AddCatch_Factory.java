/*
 * Builds an AddCatch for Dagger in two steps. The constructor gets a fresh executor from its
 * provider, and AddCatch_MembersInjector then writes the DatabaseHelper into the field. Each get
 * repeats both steps and returns a new instance. newAddCatch only calls the constructor, so the
 * AddCatch it returns has a null dbHelper until something injects it.
 */
package com.brisalia.fishingapp.domain.interactor;

import com.brisalia.fishingapp.data.database.DatabaseHelper;
import com.brisalia.fishingapp.domain.executor.AndroidAsyncExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCatch_Factory implements Factory<AddCatch> {
  private final Provider<AndroidAsyncExecutor> executorProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  public AddCatch_Factory(
      Provider<AndroidAsyncExecutor> executorProvider,
      Provider<DatabaseHelper> dbHelperProvider) {
    this.executorProvider = executorProvider;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public AddCatch get() {
    AddCatch instance = new AddCatch(executorProvider.get());
    AddCatch_MembersInjector.injectDbHelper(instance, dbHelperProvider.get());
    return instance;
  }

  public static AddCatch_Factory create(
      Provider<AndroidAsyncExecutor> executorProvider,
      Provider<DatabaseHelper> dbHelperProvider) {
    return new AddCatch_Factory(executorProvider, dbHelperProvider);
  }

  public static AddCatch newAddCatch(AndroidAsyncExecutor executor) {
    return new AddCatch(executor);
  }
}
