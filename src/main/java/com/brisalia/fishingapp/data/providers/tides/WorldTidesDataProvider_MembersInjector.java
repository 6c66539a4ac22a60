/*
 * Dagger member injector that fills the settings field of a WorldTidesDataProvider. Each
 * injectMembers call takes one Settings from the provider and passes it to injectSettings.
 * injectSettings writes the field directly, so the field must not be private.
 */
package com.brisalia.fishingapp.data.providers.tides;

import com.brisalia.fishingapp.data.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorldTidesDataProvider_MembersInjector implements MembersInjector<WorldTidesDataProvider> {
  private final Provider<Settings> settingsProvider;

  public WorldTidesDataProvider_MembersInjector(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<WorldTidesDataProvider> create(Provider<Settings> settingsProvider) {
    return new WorldTidesDataProvider_MembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(WorldTidesDataProvider instance) {
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * This is static so a factory can set the field without an injector instance.
   */
  public static void injectSettings(WorldTidesDataProvider instance, Settings settings) {
    instance.settings = settings;
  }
}
