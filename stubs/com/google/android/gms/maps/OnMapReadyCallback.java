// Stand-in for Google Maps' OnMapReadyCallback (the Play services host is missing).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
