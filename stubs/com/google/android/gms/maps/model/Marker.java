// Stand-in for Google Maps' Marker (the Play services host is missing): the map draws nothing, so
// a marker has nothing to remove.
package com.google.android.gms.maps.model;

public final class Marker {

    public void remove() {
    }
}
