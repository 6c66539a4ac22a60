// Stand-in for Play services' FusedLocationProviderClient (the Play services host is missing):
// answers with the newest last known location of Android's own LocationManager.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Works without Play services. It returns the newest last-known fix among enabled providers, or
 * null when there is none, instead of the fused provider's estimate.
 */
public class FusedLocationProviderClient {

    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressLint("MissingPermission")
    public Task<Location> getLastLocation() {
        Location newest = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return Tasks.forResult(newest);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        // Completes at once and ignores the callback, as nothing in this stub ever registers
        // location updates.
        return Tasks.forResult(null);
    }
}
