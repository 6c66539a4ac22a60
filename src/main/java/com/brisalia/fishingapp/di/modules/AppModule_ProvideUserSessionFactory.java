/*
 * Dagger factory for UserSession. get obtains SharedPreferences from its provider and calls
 * AppModule.provideUserSession, which wraps them in a new UserSession on each call; the module
 * method expects the @UserSession-qualified preferences. The same path is available statically
 * through proxyProvideUserSession. checkNotNull makes a null module result throw instead of being
 * injected.
 */
package com.brisalia.fishingapp.di.modules;

import android.content.SharedPreferences;

import com.brisalia.fishingapp.data.UserSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserSessionFactory implements Factory<UserSession> {
  private final AppModule module;

  private final Provider<SharedPreferences> userPreferencesProvider;

  public AppModule_ProvideUserSessionFactory(AppModule module,
      Provider<SharedPreferences> userPreferencesProvider) {
    this.module = module;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public UserSession get() {
    return proxyProvideUserSession(module, userPreferencesProvider.get());
  }

  public static AppModule_ProvideUserSessionFactory create(AppModule module,
      Provider<SharedPreferences> userPreferencesProvider) {
    return new AppModule_ProvideUserSessionFactory(module, userPreferencesProvider);
  }

  public static UserSession proxyProvideUserSession(AppModule instance,
      SharedPreferences userPreferences) {
    return Preconditions.checkNotNull(instance.provideUserSession(userPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
