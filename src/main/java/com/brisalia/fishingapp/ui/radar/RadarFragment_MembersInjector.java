/*
 * Sets the three injected fields of a RadarFragment for Dagger: the forecast presenter, the
 * upgrade presenter and the user session. Each has its own provider, kept from the constructor or
 * from create. injectMembers takes one value from each provider per call and writes it into the
 * fragment's package-private field.
 */
package com.brisalia.fishingapp.ui.radar;

import com.brisalia.fishingapp.data.UserSession;
import com.brisalia.fishingapp.ui.upgrade.UpgradePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RadarFragment_MembersInjector implements MembersInjector<RadarFragment> {
  private final Provider<RadarPresenter> presenterProvider;

  private final Provider<UpgradePresenter> upgradePresenterProvider;

  private final Provider<UserSession> userSessionProvider;

  public RadarFragment_MembersInjector(Provider<RadarPresenter> presenterProvider,
      Provider<UpgradePresenter> upgradePresenterProvider,
      Provider<UserSession> userSessionProvider) {
    this.presenterProvider = presenterProvider;
    this.upgradePresenterProvider = upgradePresenterProvider;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<RadarFragment> create(Provider<RadarPresenter> presenterProvider,
      Provider<UpgradePresenter> upgradePresenterProvider,
      Provider<UserSession> userSessionProvider) {
    return new RadarFragment_MembersInjector(presenterProvider, upgradePresenterProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(RadarFragment instance) {
    // Fields are filled in this order: presenter, upgrade presenter, user session, each with one
    // get on its provider.
    injectPresenter(instance, presenterProvider.get());
    injectUpgradePresenter(instance, upgradePresenterProvider.get());
    injectUserSession(instance, userSessionProvider.get());
  }

  /**
   * The static setters let a field be set from a value already in hand, without a provider.
   */
  public static void injectPresenter(RadarFragment instance, RadarPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUpgradePresenter(RadarFragment instance,
      UpgradePresenter upgradePresenter) {
    instance.upgradePresenter = upgradePresenter;
  }

  public static void injectUserSession(RadarFragment instance, UserSession userSession) {
    instance.userSession = userSession;
  }
}
