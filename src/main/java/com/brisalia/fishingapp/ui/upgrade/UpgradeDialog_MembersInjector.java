/*
 * Sets the presenter field of an UpgradeDialog: injectMembers takes an UpgradePresenter from the
 * provider and passes it to injectPresenter, which writes the package-private field.
 */
package com.brisalia.fishingapp.ui.upgrade;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpgradeDialog_MembersInjector implements MembersInjector<UpgradeDialog> {
  private final Provider<UpgradePresenter> presenterProvider;

  public UpgradeDialog_MembersInjector(Provider<UpgradePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UpgradeDialog> create(Provider<UpgradePresenter> presenterProvider) {
    return new UpgradeDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UpgradeDialog instance) {
    // Each injected dialog asks the provider again; whether the presenter is shared depends on
    // that provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UpgradeDialog instance, UpgradePresenter presenter) {
    // Direct field write, which keeps the field non-private.
    instance.presenter = presenter;
  }
}
