/*
 * Fills the settings field of a RadarPresenter through Dagger's MembersInjector. Each
 * injectMembers call takes one Settings from the stored provider. The static injectSettings writes
 * it into the presenter's package-private field.
 */
package com.brisalia.fishingapp.ui.radar;

import com.brisalia.fishingapp.data.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RadarPresenter_MembersInjector implements MembersInjector<RadarPresenter> {
  private final Provider<Settings> settingsProvider;

  public RadarPresenter_MembersInjector(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<RadarPresenter> create(Provider<Settings> settingsProvider) {
    return new RadarPresenter_MembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(RadarPresenter instance) {
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSettings(RadarPresenter instance, Settings settings) {
    instance.settings = settings;
  }
}
