package com.brisalia.fishingapp.ui.catches;

import android.graphics.Bitmap;

import com.brisalia.fishingapp.data.models.Catch;
import com.brisalia.fishingapp.data.models.CatchLocation;

import java.util.List;

/**
 * Pairs the presenter and view used to add or edit one catch.
 */
public class AddCatchContract {

    interface ActionsListener {
        void loadCatch(int catchID);
        void loadCatchLocations();
        /**
         * length is in centimetres, weight in kilograms and timestamp in seconds; photo may be null.
         */
        void addCatch(String name, String note, double length, double weight, long timestamp, CatchLocation location, Bitmap photo);
        void editCatch(int catchID, String name, String note, double length, double weight, long timestamp, CatchLocation location, Bitmap photo);
    }

    interface View {
        void showCatch(Catch catchData);
        void showError(String errorMessage);
        void loadLocations(List<CatchLocation> catchLocations);
    }
}
