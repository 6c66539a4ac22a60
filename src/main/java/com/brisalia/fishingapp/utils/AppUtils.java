/*
 * Small static helpers that the UI shares: string lookup through the App instance, hiding the soft
 * keyboard, a one-button alert, and coordinate range checks.
 */
package com.brisalia.fishingapp.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.brisalia.fishingapp.R;
import com.brisalia.fishingapp.app.App;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class AppUtils {

    /**
     * Format strings for String.format; each fixes the digits after the decimal point, for example
     * 3.14159 with the first gives 3.1416.
     */
    public static final String COORDINATES_MINUTES_FORMAT = "%.4f";
    public static final String WEIGHT_KG_FORMAT = "%.3f";
    public static final String WEIGHT_M_FORMAT = "%.2f";

    public static String getString(int resId) {
        // Depends on App.getInstance() already being set, so it cannot be used before the
        // application exists.
        return App.getInstance().getString(resId);
    }

    public static void hideKeyboard(Activity activity) {
        // With no focused view there is no window token, so nothing is done.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The flag 0 asks for no special hiding behaviour.
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void showAlert(Context context, String title, String message) {
        // The OK button has a null listener, so it only dismisses.
        new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    public static boolean isValidLatitude(double latitude) {
        // The ends are included, so 90 and -90 pass; NaN fails because every comparison with it is
        // false.
        return latitude >= -90 && latitude <= 90;
    }

    public static boolean isValidLongitude(double longitude) {
        return longitude >= -180 && longitude <= 180;
    }
}
