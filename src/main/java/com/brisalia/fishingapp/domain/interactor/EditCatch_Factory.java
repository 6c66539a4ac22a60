/*
 * Builds EditCatch instances for the injector. get() first constructs one with an executor from
 * its provider and then sets dbHelper through EditCatch_MembersInjector, so each instance it hands
 * out has both dependencies.
 */
package com.brisalia.fishingapp.domain.interactor;

import com.brisalia.fishingapp.data.database.DatabaseHelper;
import com.brisalia.fishingapp.domain.executor.AndroidAsyncExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditCatch_Factory implements Factory<EditCatch> {
  private final Provider<AndroidAsyncExecutor> executorProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  public EditCatch_Factory(
      Provider<AndroidAsyncExecutor> executorProvider,
      Provider<DatabaseHelper> dbHelperProvider) {
    this.executorProvider = executorProvider;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public EditCatch get() {
    // Constructor injection has to come first because the field can only be written once the
    // object exists.
    EditCatch instance = new EditCatch(executorProvider.get());
    // Both providers are asked again on every get(), so whether instances share a helper depends
    // on those providers.
    EditCatch_MembersInjector.injectDbHelper(instance, dbHelperProvider.get());
    return instance;
  }

  public static EditCatch_Factory create(
      Provider<AndroidAsyncExecutor> executorProvider,
      Provider<DatabaseHelper> dbHelperProvider) {
    return new EditCatch_Factory(executorProvider, dbHelperProvider);
  }

  /**
   * Builds an instance with the executor only, which leaves dbHelper null until a members injector
   * fills it.
   */
  public static EditCatch newEditCatch(AndroidAsyncExecutor executor) {
    return new EditCatch(executor);
  }
}
