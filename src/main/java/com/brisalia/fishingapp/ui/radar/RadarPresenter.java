/*
 * Coordinates the radar screen. It loads the catch locations, picks the active one, and fetches
 * weather, sun/moon and tide data for the current date and location, passing each result or error
 * to the attached view. A caller attaches a view and calls loadLocations; after that, date or
 * location changes trigger refreshData. Weather and sun/moon requests start together, but a tides
 * request starts only after a sun/moon success, because it needs that result's time offset. Every
 * callback checks that a view is still attached, so results that arrive after detach do not reach
 * a view, though lastSunMoonDay is still updated.
 */
package com.brisalia.fishingapp.ui.radar;

import android.util.Log;

import com.brisalia.fishingapp.R;
import com.brisalia.fishingapp.connection.NetworkManager;
import com.brisalia.fishingapp.data.Settings;
import com.brisalia.fishingapp.data.models.CatchLocation;
import com.brisalia.fishingapp.data.models.sunmoon.AerisSunMoonDay;
import com.brisalia.fishingapp.data.models.tides.WorldTidesDay;
import com.brisalia.fishingapp.data.models.weather.DarkSkyWeatherDay;
import com.brisalia.fishingapp.data.providers.sunmoon.AerisSunMoonDataProvider;
import com.brisalia.fishingapp.data.providers.tides.WorldTidesDataProvider;
import com.brisalia.fishingapp.data.providers.weather.DarkSkyWeatherDataProvider;
import com.brisalia.fishingapp.domain.exception.ErrorBundle;
import com.brisalia.fishingapp.domain.interactor.GetLocations;
import com.brisalia.fishingapp.utils.AppUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class RadarPresenter implements RadarContract.ActionsListener {
	private static String TAG = "Radar Presenter";
	private final AerisSunMoonDataProvider sunMoonProvider;
	private final WorldTidesDataProvider tidesProvider;
	private final DarkSkyWeatherDataProvider weatherProvider;
	private final GetLocations getLocations;

	@Inject
	Settings settings;

	/**
	 * Filled by loadLocations or replaced by reloadLocations; getLocations returns this same list
	 * object, so holders of it see later changes.
	 */
	private List<CatchLocation> locations = new ArrayList<>();
	RadarContract.View view;
	/**
	 * Watches network state on behalf of the view; it is registered on attach and again on each
	 * refreshData, and unregistered on detach.
	 */
	private NetworkManager networkManager = new NetworkManager();
	/**
	 * Last successful sun/moon result, kept so the no-argument refreshTidesData can reuse its time
	 * offset without a new sun/moon request.
	 */
	AerisSunMoonDay lastSunMoonDay;

	@Inject
	public RadarPresenter(AerisSunMoonDataProvider sunMoonProvider,
						  WorldTidesDataProvider tidesProvider,
						  DarkSkyWeatherDataProvider weatherProvider,
						  GetLocations getLocationsUseCase) {
		this.sunMoonProvider = sunMoonProvider;
		this.tidesProvider = tidesProvider;
		this.weatherProvider = weatherProvider;
		this.getLocations = getLocationsUseCase;
	}

	/**
	 * Starts as the moment the presenter was created; setNewDate replaces it.
	 */
	private Date date = new Date();
	/**
	 * Null until a locations response has been handled; the refresh methods read it, so they
	 * expect a location to have been chosen first.
	 */
	private CatchLocation location = null;

	public void attach(RadarContract.View view) {
		this.view = view;
		networkManager.registerNetworkStateCallbackIfNeeded(view);
	}

	public void detach() {
		networkManager.unregisterNetworkStateCallback();
		view = null;
	}

	/**
	 * Chains the tides request off the sun/moon result for locations eligible for tides, narrowing
	 * the result's time offset to int. On error, tide-eligible locations also get the same error
	 * reported for tides, since that request can no longer be made.
	 */
	public void refreshSunMoonData(final Date date, final CatchLocation location) {
		sunMoonProvider.getSunMoonData(date, location, new AerisSunMoonDataProvider.Callback() {
			@Override
			public void onSuccess(final AerisSunMoonDay result) {
				if (view != null) {
					view.onSunMoonDataLoaded(result, null);
				}

				// Stored even when no view is attached, so a later refreshTidesData can still use
				// it.
				lastSunMoonDay = result;
				if (location.eligibleForTides() && lastSunMoonDay != null) {
					refreshTidesData(date, location, (int) lastSunMoonDay.getTimeOffset());
				}
			}

			@Override
			public void onError(ErrorBundle error) {
				if (view != null) {
					view.onSunMoonDataLoaded(null, error);
				}
				if (location.eligibleForTides() && view != null) {
					view.onTidesDataLoaded(null, error);
				}
			}
		});
	}

	public void refreshTidesData(final Date date, CatchLocation location, final int timeOffset) {
		tidesProvider.getTidesData(date, location, timeOffset, new WorldTidesDataProvider.Callback() {
			@Override
			public void onSuccess(final WorldTidesDay result) {
				if (view != null) {
					view.onTidesDataLoaded(result, null);
				}
			}

			@Override
			public void onError(final ErrorBundle error) {
				if (view != null) {
					view.onTidesDataLoaded(null, error);
				}
			}
		});
	}

	public void refreshWeatherData(final Date date, CatchLocation location) {
		weatherProvider.getWeatherData(date, location, new DarkSkyWeatherDataProvider.Callback() {
			@Override
			public void onSuccess(final DarkSkyWeatherDay result) {
				if (view != null) {
					view.onWeatherDataLoaded(result, null);
				}
			}

			@Override
			public void onError(final ErrorBundle error) {
				if (view != null) {
					view.onWeatherDataLoaded(null, error);
				}
			}
		});
	}

	/**
	 * Use this version for initialization for the very first time
	 */
	private void setupLocation() {
		// Keeps a location that is already chosen. Otherwise it looks up the id saved under
		// last_location_id, where zero or a negative value means none was saved. It falls back to
		// the first entry, so the list must be non-empty or get(0) throws
		// IndexOutOfBoundsException.
		if (location == null) {
			// Try to find the location by the last saved id
			int locationId = settings.getSettingsValue("last_location_id");
			if (locationId > 0) {
				for (final CatchLocation locationFromList : locations) {
					if (locationFromList.getLocationID() == locationId) {
						location = locationFromList;
						break;
					}
				}
			}
		}
		if (location == null) {
			// Location not found or null, set the first from list by default
			location = locations.get(0);
		}
	}

	/**
	 * Use this version for reload of locations
	 */
	private void updateLocation() {
		// Cleared first so the match comes from the freshly loaded list, not an object from the
		// old one. For example, if saved id 7 is absent from the new list, index 0 is chosen.
		location = null;
		// Try to find the location by the last saved id
		int locationId = settings.getSettingsValue("last_location_id");
		if (locationId > 0) {
			for (final CatchLocation locationFromList : locations) {
				if (locationFromList.getLocationID() == locationId) {
					location = locationFromList;
					break;
				}
			}
		}
		if (location == null) {
			// Location not found or null, set the first from list by default
			location = locations.get(0);
		}
	}

	@Override
	public void loadLocations() {
		getLocations.execute(new GetLocations.Callback() {
			@Override
			public void onResponse(List<CatchLocation> response) {
				// Appends rather than replaces, unlike reloadLocations. The data refresh runs only
				// with a view attached, because refreshData reports through the view.
				locations.addAll(response);
				setupLocation();
				if (view != null) {
					view.onLocationsLoaded(location);
					refreshData();
				}
			}

			@Override
			public void onError(ErrorBundle errorBundle) {
				Log.d(TAG, "Error fetching locations");
				if (view != null) {
					view.showMessage(errorBundle.getErrorMessage());
				}
			}
		});
	}

	@Override
	public void reloadLocations() {
		getLocations.execute(new GetLocations.Callback() {
			@Override
			public void onResponse(List<CatchLocation> response) {
				// Cleared before adding so the list holds only the new response.
				locations.clear();
				locations.addAll(response);
				updateLocation();
				if (view != null) {
					view.onLocationsLoaded(location);
					refreshData();
				}
			}

			@Override
			public void onError(ErrorBundle errorBundle) {
				Log.d(TAG, "Error fetching locations");
				if (view != null) {
					view.showMessage(errorBundle.getErrorMessage());
				}
			}
		});
	}

	@Override
	public List<CatchLocation> getLocations() {
		return locations;
	}

	@Override
	public void refreshData() {
		networkManager.registerNetworkStateCallbackIfNeeded(view);
		// Requires an attached view, which is used here without a null check; the loading message
		// shows before both requests start.
		view.showMessage(AppUtils.getString(R.string.loading));

		refreshWeatherData(date, location);
		refreshSunMoonData(date, location);
	}

	@Override
	public void refreshWeatherData() {
		refreshWeatherData(date, location);
	}

	@Override
	public void refreshTidesData() {
		// Does nothing until a sun/moon result has arrived, because the tides request needs its
		// time offset.
		if (lastSunMoonDay != null && location.eligibleForTides()) {
			refreshTidesData(date, location, (int) lastSunMoonDay.getTimeOffset());
		}
	}

	@Override
	public void setNewDate(Date nDate) {
		date = nDate;
		refreshData();
	}

	@Override
	public void setNewLocation(CatchLocation nLocation) {
		location = nLocation;
		// Persisting the id makes setupLocation and updateLocation pick this location again after
		// the next load.
		settings.setSettingsValue("last_location_id", location.getLocationID());
		refreshData();
	}

	public Settings getSettings() {
		return settings;
	}

	public Date getDate() {
		return date;
	}
}
