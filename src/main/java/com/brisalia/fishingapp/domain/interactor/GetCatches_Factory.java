/*
 * Produces GetCatches objects for Dagger. The object is constructed with an executor taken from
 * one provider. GetCatches_MembersInjector.injectDbHelper then receives it along with a
 * DatabaseHelper taken from the other provider.
 */
package com.brisalia.fishingapp.domain.interactor;

import com.brisalia.fishingapp.data.database.DatabaseHelper;
import com.brisalia.fishingapp.domain.executor.AndroidAsyncExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCatches_Factory implements Factory<GetCatches> {
  private final Provider<AndroidAsyncExecutor> executorProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  public GetCatches_Factory(
      Provider<AndroidAsyncExecutor> executorProvider,
      Provider<DatabaseHelper> dbHelperProvider) {
    this.executorProvider = executorProvider;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public GetCatches get() {
    GetCatches instance = new GetCatches(executorProvider.get());
    // Has to follow the constructor, since it works on the existing instance. Both providers are
    // queried anew on every get().
    GetCatches_MembersInjector.injectDbHelper(instance, dbHelperProvider.get());
    return instance;
  }

  public static GetCatches_Factory create(
      Provider<AndroidAsyncExecutor> executorProvider,
      Provider<DatabaseHelper> dbHelperProvider) {
    return new GetCatches_Factory(executorProvider, dbHelperProvider);
  }

  /**
   * Skips the injection step, so no DatabaseHelper is supplied.
   */
  public static GetCatches newGetCatches(AndroidAsyncExecutor executor) {
    return new GetCatches(executor);
  }
}
