/*
 * Creates GetLocationCatches objects on request from Dagger. get() takes an executor from its
 * provider and uses it to construct the object. It then takes a DatabaseHelper from the second
 * provider and passes both to GetLocationCatches_MembersInjector for field injection.
 */
package com.brisalia.fishingapp.domain.interactor;

import com.brisalia.fishingapp.data.database.DatabaseHelper;
import com.brisalia.fishingapp.domain.executor.AndroidAsyncExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLocationCatches_Factory implements Factory<GetLocationCatches> {
  private final Provider<AndroidAsyncExecutor> executorProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  public GetLocationCatches_Factory(
      Provider<AndroidAsyncExecutor> executorProvider,
      Provider<DatabaseHelper> dbHelperProvider) {
    this.executorProvider = executorProvider;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public GetLocationCatches get() {
    GetLocationCatches instance = new GetLocationCatches(executorProvider.get());
    // Injection is ordered after construction because it needs the instance. Each get() call
    // fetches fresh values from both providers.
    GetLocationCatches_MembersInjector.injectDbHelper(instance, dbHelperProvider.get());
    return instance;
  }

  public static GetLocationCatches_Factory create(
      Provider<AndroidAsyncExecutor> executorProvider,
      Provider<DatabaseHelper> dbHelperProvider) {
    return new GetLocationCatches_Factory(executorProvider, dbHelperProvider);
  }

  /**
   * Builds through the constructor alone, so injectDbHelper is not called.
   */
  public static GetLocationCatches newGetLocationCatches(AndroidAsyncExecutor executor) {
    return new GetLocationCatches(executor);
  }
}
