/*
 * Fills the settings and presenter fields of an AddCatchFragment that already exists.
 * injectMembers takes a value from each provider on every call, and the two static setters let
 * other injection code set values it already holds.
 */
package com.brisalia.fishingapp.ui.catches;

import com.brisalia.fishingapp.data.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCatchFragment_MembersInjector implements MembersInjector<AddCatchFragment> {
  private final Provider<Settings> settingsProvider;

  private final Provider<AddCatchPresenter> presenterProvider;

  public AddCatchFragment_MembersInjector(Provider<Settings> settingsProvider,
      Provider<AddCatchPresenter> presenterProvider) {
    this.settingsProvider = settingsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddCatchFragment> create(Provider<Settings> settingsProvider,
      Provider<AddCatchPresenter> presenterProvider) {
    return new AddCatchFragment_MembersInjector(settingsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AddCatchFragment instance) {
    // Settings is set before the presenter, and both must be in place before the fragment uses
    // them.
    injectSettings(instance, settingsProvider.get());
    // The presenter provider is asked again on every injectMembers call, so whether fragments
    // share one presenter depends on that provider.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, which works only because the field is visible within this package.
   */
  public static void injectSettings(AddCatchFragment instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectPresenter(AddCatchFragment instance, AddCatchPresenter presenter) {
    instance.presenter = presenter;
  }
}
