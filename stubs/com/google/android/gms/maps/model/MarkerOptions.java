// Stand-in for Google Maps' MarkerOptions (the Play services host is missing).
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    public MarkerOptions position(LatLng position) {
        return this;
    }
}
