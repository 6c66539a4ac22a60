/*
 * Dagger factory for the AsyncExecutor binding. get and the static proxy both call
 * AppModule.provideAsyncExecutor, so each call creates a new AndroidAsyncExecutor. Any reuse of a
 * single instance under the @Singleton scope happens outside this class.
 */
package com.brisalia.fishingapp.di.modules;

import com.brisalia.fishingapp.domain.executor.AsyncExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAsyncExecutorFactory implements Factory<AsyncExecutor> {
  private final AppModule module;

  public AppModule_ProvideAsyncExecutorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AsyncExecutor get() {
    return proxyProvideAsyncExecutor(module);
  }

  public static AppModule_ProvideAsyncExecutorFactory create(AppModule module) {
    return new AppModule_ProvideAsyncExecutorFactory(module);
  }

  public static AsyncExecutor proxyProvideAsyncExecutor(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideAsyncExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
