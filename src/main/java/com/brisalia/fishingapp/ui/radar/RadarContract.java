/*
 * Declares what the forecast screen and its presenter offer each other. Sun and moon, tides and
 * weather each report through their own callback, so one can fail while the others still show. The
 * chosen place returns through onLocationsLoaded. The view asks the presenter to load or reload
 * places, refresh all or single sources, and change the day or place.
 */
package com.brisalia.fishingapp.ui.radar;

import com.brisalia.fishingapp.data.models.CatchLocation;
import com.brisalia.fishingapp.data.models.sunmoon.AerisSunMoonDay;
import com.brisalia.fishingapp.data.models.tides.WorldTidesDay;
import com.brisalia.fishingapp.data.models.weather.DarkSkyWeatherDay;
import com.brisalia.fishingapp.domain.exception.ErrorBundle;

import java.util.Date;
import java.util.List;

/**
 * Pairs the forecast screen with its presenter. Each data callback carries either the data or the
 * error that stopped it.
 */
public class RadarContract {

    public interface View {
        void onSunMoonDataLoaded(AerisSunMoonDay sunMoonDay, ErrorBundle error);
        void onTidesDataLoaded(WorldTidesDay tidesDay, ErrorBundle error);
        void onWeatherDataLoaded(DarkSkyWeatherDay weatherDay, ErrorBundle error);
        void onLocationsLoaded(CatchLocation location);
        void showMessage(String message);
        void onNetworkStateChanged(boolean connected);
    }

    interface ActionsListener {
        void loadLocations();
        void reloadLocations();
        List<CatchLocation> getLocations();
        void refreshData();
        void refreshWeatherData();
        void refreshTidesData();
        void setNewDate(Date date);
        void setNewLocation(CatchLocation location);
    }
}
