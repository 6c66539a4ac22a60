/*
 * Gives Dagger ready GetCatch objects. An executor from the first provider goes into the
 * constructor. A DatabaseHelper from the second is then injected through GetCatch_MembersInjector.
 */
package com.brisalia.fishingapp.domain.interactor;

import com.brisalia.fishingapp.data.database.DatabaseHelper;
import com.brisalia.fishingapp.domain.executor.AndroidAsyncExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCatch_Factory implements Factory<GetCatch> {
  private final Provider<AndroidAsyncExecutor> executorProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  public GetCatch_Factory(
      Provider<AndroidAsyncExecutor> executorProvider,
      Provider<DatabaseHelper> dbHelperProvider) {
    this.executorProvider = executorProvider;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public GetCatch get() {
    GetCatch instance = new GetCatch(executorProvider.get());
    // Runs after construction because injection targets the built instance. Each get() call asks
    // both providers again.
    GetCatch_MembersInjector.injectDbHelper(instance, dbHelperProvider.get());
    return instance;
  }

  public static GetCatch_Factory create(
      Provider<AndroidAsyncExecutor> executorProvider,
      Provider<DatabaseHelper> dbHelperProvider) {
    return new GetCatch_Factory(executorProvider, dbHelperProvider);
  }

  /**
   * Only constructs the object, leaving dbHelper uninjected.
   */
  public static GetCatch newGetCatch(AndroidAsyncExecutor executor) {
    return new GetCatch(executor);
  }
}
