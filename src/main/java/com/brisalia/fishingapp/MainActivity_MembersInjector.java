/*
 * Fills MainActivity's two injected fields, taking one value from each provider on every
 * injectMembers call. The static inject methods assign the package-private fields directly, which
 * works because this class is in the same package. Injection has to happen before onStart, because
 * onStart uses the session field.
 */
package com.brisalia.fishingapp;

import androidx.fragment.app.Fragment;

import com.brisalia.fishingapp.data.UserSession;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<UserSession> userSessionProvider;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<UserSession> userSessionProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<UserSession> userSessionProvider) {
    return new MainActivity_MembersInjector(dispatchingAndroidInjectorProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The providers are asked again on every call, so whether the same objects are reused depends
    // on how each provider is scoped.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectUserSession(instance, userSessionProvider.get());
  }

  public static void injectDispatchingAndroidInjector(MainActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectUserSession(MainActivity instance, UserSession userSession) {
    instance.userSession = userSession;
  }
}
