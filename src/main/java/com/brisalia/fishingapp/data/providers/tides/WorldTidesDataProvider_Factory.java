/*
 * Builds WorldTidesDataProvider instances for Dagger. It resolves the executor and the database
 * helper for the constructor, then injects Settings into the field. get has to perform both steps
 * because getTidesData reads settings.
 */
package com.brisalia.fishingapp.data.providers.tides;

import com.brisalia.fishingapp.data.Settings;
import com.brisalia.fishingapp.data.database.DatabaseHelper;
import com.brisalia.fishingapp.domain.executor.AndroidAsyncExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorldTidesDataProvider_Factory implements Factory<WorldTidesDataProvider> {
  private final Provider<AndroidAsyncExecutor> executorProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<Settings> settingsProvider;

  public WorldTidesDataProvider_Factory(Provider<AndroidAsyncExecutor> executorProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Settings> settingsProvider) {
    this.executorProvider = executorProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public WorldTidesDataProvider get() {
    // Construction comes first and member injection second, because the settings field can only be
    // set on an instance that already exists.
    WorldTidesDataProvider instance = new WorldTidesDataProvider(executorProvider.get(), dbHelperProvider.get());
    WorldTidesDataProvider_MembersInjector.injectSettings(instance, settingsProvider.get());
    return instance;
  }

  public static WorldTidesDataProvider_Factory create(
      Provider<AndroidAsyncExecutor> executorProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<Settings> settingsProvider) {
    return new WorldTidesDataProvider_Factory(executorProvider, dbHelperProvider, settingsProvider);
  }

  /**
   * Sets only the constructor dependencies. settings stays unset until it is injected separately,
   * so getTidesData cannot read it before then.
   */
  public static WorldTidesDataProvider newWorldTidesDataProvider(AndroidAsyncExecutor executor,
      DatabaseHelper dbHelper) {
    return new WorldTidesDataProvider(executor, dbHelper);
  }
}
