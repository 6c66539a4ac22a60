/*
 * Supplies the AppCompatActivity binding by pulling a MainActivity from its provider and passing
 * it through FragmentsInjectionModule.provideActivity, rejecting a null result. get() repeats this
 * on every call, so whether the same activity comes back each time depends on the injected
 * provider.
 */
package com.brisalia.fishingapp.di.modules;

import androidx.appcompat.app.AppCompatActivity;

import com.brisalia.fishingapp.MainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentsInjectionModule_ProvideActivityFactory implements Factory<AppCompatActivity> {
  private final Provider<MainActivity> activityProvider;

  public FragmentsInjectionModule_ProvideActivityFactory(Provider<MainActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public AppCompatActivity get() {
    return proxyProvideActivity(activityProvider.get());
  }

  public static FragmentsInjectionModule_ProvideActivityFactory create(
      Provider<MainActivity> activityProvider) {
    return new FragmentsInjectionModule_ProvideActivityFactory(activityProvider);
  }

  public static AppCompatActivity proxyProvideActivity(MainActivity activity) {
    return Preconditions.checkNotNull(
        FragmentsInjectionModule.provideActivity(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
