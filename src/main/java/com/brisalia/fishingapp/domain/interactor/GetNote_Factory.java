/*
 * Provides GetNote objects to Dagger. The executor from the first provider is used for
 * construction. The DatabaseHelper from the second provider is then injected via
 * GetNote_MembersInjector.
 */
package com.brisalia.fishingapp.domain.interactor;

import com.brisalia.fishingapp.data.database.DatabaseHelper;
import com.brisalia.fishingapp.domain.executor.AndroidAsyncExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNote_Factory implements Factory<GetNote> {
  private final Provider<AndroidAsyncExecutor> executorProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  public GetNote_Factory(
      Provider<AndroidAsyncExecutor> executorProvider,
      Provider<DatabaseHelper> dbHelperProvider) {
    this.executorProvider = executorProvider;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public GetNote get() {
    GetNote instance = new GetNote(executorProvider.get());
    // Needs the constructed instance, so it follows the constructor. Each get() asks both
    // providers again.
    GetNote_MembersInjector.injectDbHelper(instance, dbHelperProvider.get());
    return instance;
  }

  public static GetNote_Factory create(
      Provider<AndroidAsyncExecutor> executorProvider,
      Provider<DatabaseHelper> dbHelperProvider) {
    return new GetNote_Factory(executorProvider, dbHelperProvider);
  }

  /**
   * Uses the constructor only, leaving dbHelper without injection.
   */
  public static GetNote newGetNote(AndroidAsyncExecutor executor) {
    return new GetNote(executor);
  }
}
