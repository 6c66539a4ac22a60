/*
 * Sets the Settings field of a WeatherFragment: injectMembers takes a Settings from the provider
 * on each call and passes it to injectSettings, which writes the package-private field.
 */
package com.brisalia.fishingapp.ui.radar.weather;

import com.brisalia.fishingapp.data.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeatherFragment_MembersInjector implements MembersInjector<WeatherFragment> {
  private final Provider<Settings> settingsProvider;

  public WeatherFragment_MembersInjector(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<WeatherFragment> create(Provider<Settings> settingsProvider) {
    return new WeatherFragment_MembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(WeatherFragment instance) {
    // The provider is asked once for each fragment that is injected.
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSettings(WeatherFragment instance, Settings settings) {
    // This direct write needs the field to stay non-private and in this package.
    instance.settings = settings;
  }
}
