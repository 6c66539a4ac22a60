/*
 * Fills the settings field of a UnitsFragment through Dagger's MembersInjector. The provider given
 * to the constructor or to create is kept, and each injectMembers call asks it for one Settings
 * and writes that value straight into the fragment's package-private field.
 */
package com.brisalia.fishingapp.ui.more;

import com.brisalia.fishingapp.data.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnitsFragment_MembersInjector implements MembersInjector<UnitsFragment> {
  private final Provider<Settings> settingsProvider;

  public UnitsFragment_MembersInjector(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<UnitsFragment> create(Provider<Settings> settingsProvider) {
    return new UnitsFragment_MembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(UnitsFragment instance) {
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSettings(UnitsFragment instance, Settings settings) {
    instance.settings = settings;
  }
}
