/*
 * Dagger factory for the DatabaseHelper binding; it returns the helper that AppModule was
 * constructed with. get and proxyProvideDatabaseHelper do the same work, and both reject null
 * through Preconditions.checkNotNull. An AppModule built with a null helper therefore fails here
 * rather than at the first database call.
 */
package com.brisalia.fishingapp.di.modules;

import com.brisalia.fishingapp.data.database.DatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDatabaseHelperFactory
    implements Factory<DatabaseHelper> {
  private final AppModule module;

  public AppModule_ProvideDatabaseHelperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DatabaseHelper get() {
    return Preconditions.checkNotNull(
        module.provideDatabaseHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideDatabaseHelperFactory create(AppModule module) {
    return new AppModule_ProvideDatabaseHelperFactory(module);
  }

  public static DatabaseHelper proxyProvideDatabaseHelper(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDatabaseHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
