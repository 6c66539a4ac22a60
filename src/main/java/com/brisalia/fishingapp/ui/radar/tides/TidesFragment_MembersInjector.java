/*
 * Sets the Settings field of a TidesFragment: injectMembers takes one Settings from the provider
 * on each call and passes it to injectSettings, which writes the package-private field directly,
 * so this class has to stay in the fragment's package.
 */
package com.brisalia.fishingapp.ui.radar.tides;

import com.brisalia.fishingapp.data.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TidesFragment_MembersInjector implements MembersInjector<TidesFragment> {
  private final Provider<Settings> settingsProvider;

  public TidesFragment_MembersInjector(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<TidesFragment> create(Provider<Settings> settingsProvider) {
    return new TidesFragment_MembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(TidesFragment instance) {
    // The provider is asked again for every instance that is injected.
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSettings(TidesFragment instance, Settings settings) {
    // Direct field write; no accessor is involved.
    instance.settings = settings;
  }
}
