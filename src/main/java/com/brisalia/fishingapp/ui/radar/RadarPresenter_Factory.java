/*
 * Builds RadarPresenter instances for dependency injection. Each get() call asks each of the five
 * providers for a value, constructs the presenter with the four constructor dependencies, and then
 * sets its settings field. Because settings is set only after construction, it is still null while
 * the constructor runs. create builds the factory itself, and newRadarPresenter constructs a
 * presenter without the field step.
 */
package com.brisalia.fishingapp.ui.radar;

import com.brisalia.fishingapp.data.Settings;
import com.brisalia.fishingapp.data.providers.sunmoon.AerisSunMoonDataProvider;
import com.brisalia.fishingapp.data.providers.tides.WorldTidesDataProvider;
import com.brisalia.fishingapp.data.providers.weather.DarkSkyWeatherDataProvider;
import com.brisalia.fishingapp.domain.interactor.GetLocations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RadarPresenter_Factory implements Factory<RadarPresenter> {
  /**
   * Each provider is asked for a value on every get() call, not once when the factory is created.
   */
  private final Provider<AerisSunMoonDataProvider> sunMoonProvider;

  private final Provider<WorldTidesDataProvider> tidesProvider;

  private final Provider<DarkSkyWeatherDataProvider> weatherProvider;

  private final Provider<GetLocations> getLocationsProvider;

  private final Provider<Settings> settingsProvider;

  public RadarPresenter_Factory(
      Provider<AerisSunMoonDataProvider> sunMoonProvider,
      Provider<WorldTidesDataProvider> tidesProvider,
      Provider<DarkSkyWeatherDataProvider> weatherProvider,
      Provider<GetLocations> getLocationsProvider,
      Provider<Settings> settingsProvider) {
    this.sunMoonProvider = sunMoonProvider;
    this.tidesProvider = tidesProvider;
    this.weatherProvider = weatherProvider;
    this.getLocationsProvider = getLocationsProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public RadarPresenter get() {
    RadarPresenter instance =
        newRadarPresenter(
            sunMoonProvider.get(),
            tidesProvider.get(),
            weatherProvider.get(),
            getLocationsProvider.get());
    // Field injection comes after construction, so the instance is complete only once this line
    // has run.
    RadarPresenter_MembersInjector.injectSettings(instance, settingsProvider.get());
    return instance;
  }

  public static RadarPresenter_Factory create(
      Provider<AerisSunMoonDataProvider> sunMoonProvider,
      Provider<WorldTidesDataProvider> tidesProvider,
      Provider<DarkSkyWeatherDataProvider> weatherProvider,
      Provider<GetLocations> getLocationsProvider,
      Provider<Settings> settingsProvider) {
    return new RadarPresenter_Factory(
        sunMoonProvider, tidesProvider, weatherProvider, getLocationsProvider, settingsProvider);
  }

  /**
   * Returns a presenter whose settings field is unset; it must be injected before anything reads
   * settings, such as setNewLocation or the locations response handlers.
   */
  public static RadarPresenter newRadarPresenter(
      AerisSunMoonDataProvider sunMoonProvider,
      WorldTidesDataProvider tidesProvider,
      DarkSkyWeatherDataProvider weatherProvider,
      GetLocations getLocationsUseCase) {
    return new RadarPresenter(sunMoonProvider, tidesProvider, weatherProvider, getLocationsUseCase);
  }
}
