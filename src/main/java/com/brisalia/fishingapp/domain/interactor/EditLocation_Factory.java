/*
 * Builds EditLocation instances for the injector. get() constructs one with an executor from its
 * provider and then sets dbHelper through EditLocation_MembersInjector, so each instance it
 * returns is complete.
 */
package com.brisalia.fishingapp.domain.interactor;

import com.brisalia.fishingapp.data.database.DatabaseHelper;
import com.brisalia.fishingapp.domain.executor.AndroidAsyncExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditLocation_Factory implements Factory<EditLocation> {
  private final Provider<AndroidAsyncExecutor> executorProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  public EditLocation_Factory(
      Provider<AndroidAsyncExecutor> executorProvider,
      Provider<DatabaseHelper> dbHelperProvider) {
    this.executorProvider = executorProvider;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public EditLocation get() {
    // Constructor injection comes first because the field can only be written on an existing
    // object.
    EditLocation instance = new EditLocation(executorProvider.get());
    // Each get() asks both providers again instead of caching a value.
    EditLocation_MembersInjector.injectDbHelper(instance, dbHelperProvider.get());
    return instance;
  }

  public static EditLocation_Factory create(
      Provider<AndroidAsyncExecutor> executorProvider,
      Provider<DatabaseHelper> dbHelperProvider) {
    return new EditLocation_Factory(executorProvider, dbHelperProvider);
  }

  /**
   * Builds an instance with only the executor, which leaves dbHelper null until something injects
   * it.
   */
  public static EditLocation newEditLocation(AndroidAsyncExecutor executor) {
    return new EditLocation(executor);
  }
}
