/*
 * Supplies GetLocations objects to Dagger. get() first constructs the object with an executor from
 * its provider. It then passes the object and a DatabaseHelper from the other provider to
 * GetLocations_MembersInjector.injectDbHelper.
 */
package com.brisalia.fishingapp.domain.interactor;

import com.brisalia.fishingapp.data.database.DatabaseHelper;
import com.brisalia.fishingapp.domain.executor.AndroidAsyncExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLocations_Factory implements Factory<GetLocations> {
  private final Provider<AndroidAsyncExecutor> executorProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  public GetLocations_Factory(
      Provider<AndroidAsyncExecutor> executorProvider,
      Provider<DatabaseHelper> dbHelperProvider) {
    this.executorProvider = executorProvider;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public GetLocations get() {
    GetLocations instance = new GetLocations(executorProvider.get());
    // Must run after the constructor because it acts on the finished instance. Both providers are
    // asked again on each get() call.
    GetLocations_MembersInjector.injectDbHelper(instance, dbHelperProvider.get());
    return instance;
  }

  public static GetLocations_Factory create(
      Provider<AndroidAsyncExecutor> executorProvider,
      Provider<DatabaseHelper> dbHelperProvider) {
    return new GetLocations_Factory(executorProvider, dbHelperProvider);
  }

  /**
   * Constructs without injection, so the DatabaseHelper step is never applied here.
   */
  public static GetLocations newGetLocations(AndroidAsyncExecutor executor) {
    return new GetLocations(executor);
  }
}
