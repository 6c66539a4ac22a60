/*
 * Dagger factory for the @UserSession-qualified SharedPreferences. get fetches a Context from its
 * provider and calls AppModule.provideUserSessionSharedPreferences, which opens the private user
 * session preference file. create builds the factory from the module and the provider, and the
 * static proxy does the lookup for a caller that already has a context. Null results are rejected
 * by checkNotNull.
 */
package com.brisalia.fishingapp.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserSessionSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideUserSessionSharedPreferencesFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return proxyProvideUserSessionSharedPreferences(module, contextProvider.get());
  }

  public static AppModule_ProvideUserSessionSharedPreferencesFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideUserSessionSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences proxyProvideUserSessionSharedPreferences(AppModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideUserSessionSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
