/*
 * Dagger factory for the @Settings-qualified SharedPreferences. get asks the Context provider for
 * a context and passes it to AppModule.provideSettingsSharedPreferences, which opens the settings
 * preference file. The static proxy does the same for a caller that already holds a context. Both
 * paths go through checkNotNull, so a null from the module raises an exception with the
 * non-@Nullable message.
 */
package com.brisalia.fishingapp.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSettingsSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideSettingsSharedPreferencesFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return proxyProvideSettingsSharedPreferences(module, contextProvider.get());
  }

  public static AppModule_ProvideSettingsSharedPreferencesFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideSettingsSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences proxyProvideSettingsSharedPreferences(AppModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideSettingsSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
