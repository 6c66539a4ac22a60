/*
 * Dagger factory for Settings. get takes a SharedPreferences from the supplied provider and hands
 * it to AppModule.provideSettings, which wraps it in a new Settings object. Which preferences file
 * arrives depends on how create is wired; AppModule.provideSettings expects the
 * @Settings-qualified one. A null result from the module is turned into an exception by
 * checkNotNull.
 */
package com.brisalia.fishingapp.di.modules;

import android.content.SharedPreferences;

import com.brisalia.fishingapp.data.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSettingsFactory implements Factory<Settings> {
  private final AppModule module;

  private final Provider<SharedPreferences> userPreferencesProvider;

  public AppModule_ProvideSettingsFactory(AppModule module,
      Provider<SharedPreferences> userPreferencesProvider) {
    this.module = module;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public Settings get() {
    return proxyProvideSettings(module, userPreferencesProvider.get());
  }

  public static AppModule_ProvideSettingsFactory create(AppModule module,
      Provider<SharedPreferences> userPreferencesProvider) {
    return new AppModule_ProvideSettingsFactory(module, userPreferencesProvider);
  }

  public static Settings proxyProvideSettings(AppModule instance,
      SharedPreferences userPreferences) {
    return Preconditions.checkNotNull(instance.provideSettings(userPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
