/*
 * Supplies UserSession objects for Dagger. get takes SharedPreferences from the stored provider
 * and builds a new UserSession on each call, while newUserSession builds one from preferences
 * passed in directly.
 */
package com.brisalia.fishingapp.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSession_Factory implements Factory<UserSession> {
  private final Provider<SharedPreferences> userSessionPrefsProvider;

  public UserSession_Factory(Provider<SharedPreferences> userSessionPrefsProvider) {
    this.userSessionPrefsProvider = userSessionPrefsProvider;
  }

  @Override
  public UserSession get() {
    // The provider is consulted on every call, so each object uses whatever preferences the
    // provider returns at that moment.
    return new UserSession(userSessionPrefsProvider.get());
  }

  public static UserSession_Factory create(
      Provider<SharedPreferences> userSessionPrefsProvider) {
    return new UserSession_Factory(userSessionPrefsProvider);
  }

  /** Proxies {@link UserSession#UserSession(SharedPreferences)}. */
  public static UserSession newUserSession(SharedPreferences userSessionPrefs) {
    return new UserSession(userSessionPrefs);
  }
}
