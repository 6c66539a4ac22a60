/*
 * Fills the three injected fields of a LocationsFragment: its user session, the catch-count query
 * and its presenter. create wraps one provider per field. injectMembers takes a value from each
 * provider in that order and writes it straight into the fragment's package-private fields. Each
 * static inject method does one such assignment and can be called on its own.
 */
package com.brisalia.fishingapp.ui.locations;

import com.brisalia.fishingapp.data.UserSession;
import com.brisalia.fishingapp.domain.interactor.GetLocationCatches;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationsFragment_MembersInjector implements MembersInjector<LocationsFragment> {
  private final Provider<UserSession> userSessionProvider;

  /**
   * Supplies the query that showLocations runs once per location to count its catches.
   */
  private final Provider<GetLocationCatches> locationCatchesProvider;

  private final Provider<LocationsPresenter> presenterProvider;

  public LocationsFragment_MembersInjector(Provider<UserSession> userSessionProvider,
      Provider<GetLocationCatches> locationCatchesProvider,
      Provider<LocationsPresenter> presenterProvider) {
    this.userSessionProvider = userSessionProvider;
    this.locationCatchesProvider = locationCatchesProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LocationsFragment> create(Provider<UserSession> userSessionProvider,
      Provider<GetLocationCatches> locationCatchesProvider,
      Provider<LocationsPresenter> presenterProvider) {
    return new LocationsFragment_MembersInjector(userSessionProvider, locationCatchesProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LocationsFragment instance) {
    injectUserSession(instance, userSessionProvider.get());
    injectLocationCatches(instance, locationCatchesProvider.get());
    // get is called for each injection, so whether two fragments share an instance depends on each
    // provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectUserSession(LocationsFragment instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectLocationCatches(LocationsFragment instance, GetLocationCatches locationCatches) {
    instance.locationCatches = locationCatches;
  }

  public static void injectPresenter(LocationsFragment instance, LocationsPresenter presenter) {
    instance.presenter = presenter;
  }
}
