/*
 * Defines both sides of the add/edit location screen. The view asks its actions listener to load,
 * add or edit a location, and the listener answers through showLocation or showError.
 */
package com.brisalia.fishingapp.ui.locations;

import com.brisalia.fishingapp.data.models.CatchLocation;

public class AddLocationContract {

    interface ActionsListener {
        void loadLocation(int locationID);
        void addLocation(String name, String description, double latitude, double longitude, int reservoir);
        void editLocation(int locationID, String name, String description, double latitude, double longitude, int reservoir);
    }

    interface View {

        void showLocation(CatchLocation location);
        void showError(String message);

    }
}
