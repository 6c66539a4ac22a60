/*
 * Fills the two injected fields of an UpgradePresenter. injectMembers takes one value from each
 * provider per call and writes it through the static setters, which UpgradePresenter_Factory also
 * uses directly.
 */
package com.brisalia.fishingapp.ui.upgrade;

import androidx.appcompat.app.AppCompatActivity;

import com.brisalia.fishingapp.data.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpgradePresenter_MembersInjector implements MembersInjector<UpgradePresenter> {
  /**
   * Supplies the activity that the presenter needs for billing and toasts.
   */
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<UserSession> userSessionProvider;

  public UpgradePresenter_MembersInjector(Provider<AppCompatActivity> activityProvider,
      Provider<UserSession> userSessionProvider) {
    this.activityProvider = activityProvider;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<UpgradePresenter> create(Provider<AppCompatActivity> activityProvider,
      Provider<UserSession> userSessionProvider) {
    return new UpgradePresenter_MembersInjector(activityProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(UpgradePresenter instance) {
    // Both fields have to be set before billingClient() or premiumFrom runs.
    injectActivity(instance, activityProvider.get());
    injectUserSession(instance, userSessionProvider.get());
  }

  public static void injectActivity(UpgradePresenter instance, AppCompatActivity activity) {
    // Writes the package-private field directly, so the presenter has to stay in this package.
    instance.activity = activity;
  }

  public static void injectUserSession(UpgradePresenter instance, UserSession userSession) {
    // The session that premiumFrom marks as premium.
    instance.userSession = userSession;
  }
}
