package com.brisalia.fishingapp.utils;

import com.brisalia.fishingapp.data.models.CatchLocation;

public class FishingLocationsUtils {

    /**
     * The place a new database starts with: a sea shore, so the forecast shows tides too.
     */
    public static CatchLocation getExampleLocation() {
        return new CatchLocation("Brighton Pier", "Example location", 50.8169, -0.1367, 3, 0);
    }
}
