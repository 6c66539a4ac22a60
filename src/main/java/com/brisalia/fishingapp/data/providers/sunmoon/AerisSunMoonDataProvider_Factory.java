/*
 * Builds AerisSunMoonDataProvider instances for Dagger, pulling the executor and the database
 * helper from their providers each time get is called.
 */
package com.brisalia.fishingapp.data.providers.sunmoon;

import com.brisalia.fishingapp.data.database.DatabaseHelper;
import com.brisalia.fishingapp.domain.executor.AndroidAsyncExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AerisSunMoonDataProvider_Factory implements Factory<AerisSunMoonDataProvider> {
  private final Provider<AndroidAsyncExecutor> executorProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  public AerisSunMoonDataProvider_Factory(Provider<AndroidAsyncExecutor> executorProvider,
      Provider<DatabaseHelper> dbHelperProvider) {
    this.executorProvider = executorProvider;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public AerisSunMoonDataProvider get() {
    // Each call creates a new provider object; no instance is cached here.
    return new AerisSunMoonDataProvider(executorProvider.get(), dbHelperProvider.get());
  }

  public static AerisSunMoonDataProvider_Factory create(
      Provider<AndroidAsyncExecutor> executorProvider, Provider<DatabaseHelper> dbHelperProvider) {
    return new AerisSunMoonDataProvider_Factory(executorProvider, dbHelperProvider);
  }

  /**
   * Constructs directly from dependencies that are already resolved, without any Provider lookup.
   */
  public static AerisSunMoonDataProvider newAerisSunMoonDataProvider(AndroidAsyncExecutor executor,
      DatabaseHelper dbHelper) {
    return new AerisSunMoonDataProvider(executor, dbHelper);
  }
}
