/*
 * Dagger member injector for the settings field of a DarkSkyWeatherDataProvider. injectMembers
 * takes one Settings from the provider per call. injectSettings then assigns it directly, so the
 * field must be visible within this package.
 */
package com.brisalia.fishingapp.data.providers.weather;

import com.brisalia.fishingapp.data.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DarkSkyWeatherDataProvider_MembersInjector implements MembersInjector<DarkSkyWeatherDataProvider> {
  private final Provider<Settings> settingsProvider;

  public DarkSkyWeatherDataProvider_MembersInjector(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<DarkSkyWeatherDataProvider> create(Provider<Settings> settingsProvider) {
    return new DarkSkyWeatherDataProvider_MembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(DarkSkyWeatherDataProvider instance) {
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * This is static so the field can be set without building an injector.
   */
  public static void injectSettings(DarkSkyWeatherDataProvider instance, Settings settings) {
    instance.settings = settings;
  }
}
