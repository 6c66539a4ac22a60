/*
 * Builds DarkSkyWeatherDataProvider instances for Dagger from three providers. get creates the
 * object through its constructor with the executor and the database helper. It then sets the
 * field-injected Settings through DarkSkyWeatherDataProvider_MembersInjector, so the returned
 * instance holds all three dependencies. create and newDarkSkyWeatherDataProvider are static entry
 * points for building the factory or an instance directly.
 */
package com.brisalia.fishingapp.data.providers.weather;

import com.brisalia.fishingapp.data.Settings;
import com.brisalia.fishingapp.data.database.DatabaseHelper;
import com.brisalia.fishingapp.domain.executor.AndroidAsyncExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DarkSkyWeatherDataProvider_Factory implements Factory<DarkSkyWeatherDataProvider> {
  private final Provider<AndroidAsyncExecutor> executorProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<Settings> settingsProvider;

  public DarkSkyWeatherDataProvider_Factory(Provider<AndroidAsyncExecutor> executorProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Settings> settingsProvider) {
    this.executorProvider = executorProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public DarkSkyWeatherDataProvider get() {
    DarkSkyWeatherDataProvider instance = newDarkSkyWeatherDataProvider(executorProvider.get(), dbHelperProvider.get());
    // Settings is not a constructor parameter, so it has to be applied after construction. Without
    // this call settings stays null and getWeatherData throws when it reads the units setting.
    DarkSkyWeatherDataProvider_MembersInjector.injectSettings(instance, settingsProvider.get());
    return instance;
  }

  public static DarkSkyWeatherDataProvider_Factory create(
      Provider<AndroidAsyncExecutor> executorProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<Settings> settingsProvider) {
    return new DarkSkyWeatherDataProvider_Factory(executorProvider, dbHelperProvider, settingsProvider);
  }

  public static DarkSkyWeatherDataProvider newDarkSkyWeatherDataProvider(
      AndroidAsyncExecutor executor, DatabaseHelper dbHelper) {
    return new DarkSkyWeatherDataProvider(executor, dbHelper);
  }
}
