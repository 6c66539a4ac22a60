/*
 * Fills the two injectable fields of an App from Dagger providers. The constructor or create
 * stores one provider for the activity injector and one for Settings. injectMembers then takes a
 * value from each and assigns it through the static setters, which can also be called directly
 * with ready values.
 */
package com.brisalia.fishingapp.app;

import android.app.Activity;

import com.brisalia.fishingapp.data.Settings;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<DispatchingAndroidInjector<Activity>>
      dispatchingAndroidInjectorProvider;

  private final Provider<Settings> settingsProvider;

  public App_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
      Provider<Settings> settingsProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<App> create(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
      Provider<Settings> settingsProvider) {
    return new App_MembersInjector(dispatchingAndroidInjectorProvider, settingsProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Each provider is asked once per call, the activity injector first and Settings second. The
    // setters write the fields directly, so those fields must be visible from this package.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectDispatchingAndroidInjector(
      App instance,
      DispatchingAndroidInjector<Activity> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector =
        dispatchingAndroidInjector;
  }

  public static void injectSettings(
      App instance,
      Settings settings) {
    instance.settings =
        settings;
  }
}
