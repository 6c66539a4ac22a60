/*
 * Builds GetNotes objects for Dagger. get() constructs the object with an executor from its
 * provider. It then passes the object and a DatabaseHelper from the second provider to
 * GetNotes_MembersInjector.injectDbHelper.
 */
package com.brisalia.fishingapp.domain.interactor;

import com.brisalia.fishingapp.data.database.DatabaseHelper;
import com.brisalia.fishingapp.domain.executor.AndroidAsyncExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNotes_Factory implements Factory<GetNotes> {
  private final Provider<AndroidAsyncExecutor> executorProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  public GetNotes_Factory(
      Provider<AndroidAsyncExecutor> executorProvider,
      Provider<DatabaseHelper> dbHelperProvider) {
    this.executorProvider = executorProvider;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public GetNotes get() {
    GetNotes instance = new GetNotes(executorProvider.get());
    // Placed after construction because injection works on the existing instance. Both providers
    // are queried again per get() call.
    GetNotes_MembersInjector.injectDbHelper(instance, dbHelperProvider.get());
    return instance;
  }

  public static GetNotes_Factory create(
      Provider<AndroidAsyncExecutor> executorProvider,
      Provider<DatabaseHelper> dbHelperProvider) {
    return new GetNotes_Factory(executorProvider, dbHelperProvider);
  }

  /**
   * Only calls the constructor, so no DatabaseHelper injection happens.
   */
  public static GetNotes newGetNotes(AndroidAsyncExecutor executor) {
    return new GetNotes(executor);
  }
}
