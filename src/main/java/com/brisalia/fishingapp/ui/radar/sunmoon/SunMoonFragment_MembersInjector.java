/*
 * Fills the settings field of a SunMoonFragment through Dagger's MembersInjector. Each
 * injectMembers call takes one Settings from the stored provider. The static injectSettings writes
 * it into the fragment's package-private field.
 */
package com.brisalia.fishingapp.ui.radar.sunmoon;

import com.brisalia.fishingapp.data.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SunMoonFragment_MembersInjector implements MembersInjector<SunMoonFragment> {
  private final Provider<Settings> settingsProvider;

  public SunMoonFragment_MembersInjector(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<SunMoonFragment> create(Provider<Settings> settingsProvider) {
    return new SunMoonFragment_MembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(SunMoonFragment instance) {
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSettings(SunMoonFragment instance, Settings settings) {
    instance.settings = settings;
  }
}
