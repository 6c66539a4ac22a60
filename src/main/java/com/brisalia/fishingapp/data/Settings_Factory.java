/*
 * Builds Settings objects for Dagger. Each get call asks the stored SharedPreferences provider for
 * a value and passes it to the Settings constructor, so every call returns a new Settings.
 * newSettings does the same with preferences passed in directly.
 */
package com.brisalia.fishingapp.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Settings_Factory implements Factory<Settings> {
  private final Provider<SharedPreferences> userSessionPrefsProvider;

  public Settings_Factory(Provider<SharedPreferences> userSessionPrefsProvider) {
    this.userSessionPrefsProvider = userSessionPrefsProvider;
  }

  @Override
  public Settings get() {
    return new Settings(userSessionPrefsProvider.get());
  }

  public static Settings_Factory create(
      Provider<SharedPreferences> userSessionPrefsProvider) {
    return new Settings_Factory(userSessionPrefsProvider);
  }

  /** Proxies {@link Settings#Settings(SharedPreferences)}. */
  public static Settings newSettings(SharedPreferences userSessionPrefs) {
    return new Settings(userSessionPrefs);
  }
}
