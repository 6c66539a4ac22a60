/*
 * Fills the three injected fields of a CatchesFragment. create wraps one provider per field.
 * injectMembers takes a value from each provider in the order session, settings, presenter and
 * writes it straight into the fragment's package-private fields. Each static inject method does a
 * single assignment and can be called on its own.
 */
package com.brisalia.fishingapp.ui.catches;

import com.brisalia.fishingapp.data.Settings;
import com.brisalia.fishingapp.data.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CatchesFragment_MembersInjector implements MembersInjector<CatchesFragment> {
  private final Provider<UserSession> userSessionProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<CatchesPresenter> presenterProvider;

  public CatchesFragment_MembersInjector(Provider<UserSession> userSessionProvider,
      Provider<Settings> settingsProvider,
      Provider<CatchesPresenter> presenterProvider) {
    this.userSessionProvider = userSessionProvider;
    this.settingsProvider = settingsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CatchesFragment> create(Provider<UserSession> userSessionProvider,
      Provider<Settings> settingsProvider,
      Provider<CatchesPresenter> presenterProvider) {
    return new CatchesFragment_MembersInjector(userSessionProvider, settingsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CatchesFragment instance) {
    // get is called for each injection, so whether the fragment receives a shared or a new
    // instance depends on how each provider is scoped.
    injectUserSession(instance, userSessionProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectUserSession(CatchesFragment instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectSettings(CatchesFragment instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectPresenter(CatchesFragment instance, CatchesPresenter presenter) {
    instance.presenter = presenter;
  }
}
