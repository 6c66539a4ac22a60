/*
 * Fills the fragment's injected fields. injectMembers takes one value from each provider and
 * assigns settings first, then presenter, directly into the fragment's fields. These assignments
 * need the fields to be non-private and in the same package.
 */
package com.brisalia.fishingapp.ui.locations;

import com.brisalia.fishingapp.data.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddLocationFragment_MembersInjector implements MembersInjector<AddLocationFragment> {
  private final Provider<Settings> settingsProvider;

  private final Provider<AddLocationPresenter> presenterProvider;

  public AddLocationFragment_MembersInjector(Provider<Settings> settingsProvider,
      Provider<AddLocationPresenter> presenterProvider) {
    this.settingsProvider = settingsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddLocationFragment> create(
      Provider<Settings> settingsProvider, Provider<AddLocationPresenter> presenterProvider) {
    return new AddLocationFragment_MembersInjector(settingsProvider, presenterProvider);
  }

  /**
   * Each call asks both providers again, so whether fragments share a Settings or presenter
   * instance depends on how those providers are bound.
   */
  @Override
  public void injectMembers(AddLocationFragment instance) {
    injectSettings(instance, settingsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectSettings(AddLocationFragment instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectPresenter(AddLocationFragment instance, AddLocationPresenter presenter) {
    instance.presenter = presenter;
  }
}
