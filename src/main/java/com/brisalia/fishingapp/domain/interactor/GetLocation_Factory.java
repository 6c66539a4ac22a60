/*
 * Hands Dagger GetLocation objects. The first provider's executor is passed to the constructor.
 * The second provider's DatabaseHelper is then given to GetLocation_MembersInjector.injectDbHelper
 * together with the new object.
 */
package com.brisalia.fishingapp.domain.interactor;

import com.brisalia.fishingapp.data.database.DatabaseHelper;
import com.brisalia.fishingapp.domain.executor.AndroidAsyncExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLocation_Factory implements Factory<GetLocation> {
  private final Provider<AndroidAsyncExecutor> executorProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  public GetLocation_Factory(
      Provider<AndroidAsyncExecutor> executorProvider,
      Provider<DatabaseHelper> dbHelperProvider) {
    this.executorProvider = executorProvider;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public GetLocation get() {
    GetLocation instance = new GetLocation(executorProvider.get());
    // Comes second because the instance must exist before it can be injected. Each get() asks both
    // providers again.
    GetLocation_MembersInjector.injectDbHelper(instance, dbHelperProvider.get());
    return instance;
  }

  public static GetLocation_Factory create(
      Provider<AndroidAsyncExecutor> executorProvider,
      Provider<DatabaseHelper> dbHelperProvider) {
    return new GetLocation_Factory(executorProvider, dbHelperProvider);
  }

  /**
   * Calls the constructor only, so the DatabaseHelper injection is left out.
   */
  public static GetLocation newGetLocation(AndroidAsyncExecutor executor) {
    return new GetLocation(executor);
  }
}
