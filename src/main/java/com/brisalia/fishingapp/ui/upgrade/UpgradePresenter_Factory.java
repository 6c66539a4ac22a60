/*
 * Builds UpgradePresenter instances: get calls the empty constructor, then fills the activity and
 * user session fields through UpgradePresenter_MembersInjector, taking a fresh value from each
 * provider on every call.
 */
package com.brisalia.fishingapp.ui.upgrade;

import androidx.appcompat.app.AppCompatActivity;

import com.brisalia.fishingapp.data.UserSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpgradePresenter_Factory implements Factory<UpgradePresenter> {
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<UserSession> userSessionProvider;

  public UpgradePresenter_Factory(Provider<AppCompatActivity> activityProvider,
      Provider<UserSession> userSessionProvider) {
    this.activityProvider = activityProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public UpgradePresenter get() {
    // The constructor takes no arguments, so the fields are filled right after construction and
    // before the instance is returned.
    UpgradePresenter instance = new UpgradePresenter();
    UpgradePresenter_MembersInjector.injectActivity(instance, activityProvider.get());
    // Activity first, then session; neither setter depends on the other.
    UpgradePresenter_MembersInjector.injectUserSession(instance, userSessionProvider.get());
    return instance;
  }

  public static UpgradePresenter_Factory create(Provider<AppCompatActivity> activityProvider,
      Provider<UserSession> userSessionProvider) {
    return new UpgradePresenter_Factory(activityProvider, userSessionProvider);
  }

  /**
   * Returns a presenter with no fields set, which leaves injecting them to the caller.
   */
  public static UpgradePresenter newUpgradePresenter() {
    return new UpgradePresenter();
  }
}
