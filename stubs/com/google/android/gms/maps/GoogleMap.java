// Stand-in for Google Maps' GoogleMap (the Play services host is missing): keeps its markers and
// camera, and turns a long press at a point of its view into the place under it, on a plain
// Mercator projection around the camera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2);
    private boolean myLocationEnabled;
    private OnMapLongClickListener longClickListener;
    private OnMyLocationButtonClickListener myLocationButtonListener;

    public Marker addMarker(MarkerOptions options) {
        return new Marker(options, markers);
    }

    public void animateCamera(CameraUpdate update) {
        cameraPosition = update.position;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        longClickListener = listener;
    }

    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
        myLocationButtonListener = listener;
    }

    /** A long press at pixel (x, y) of a width × height map view. */
    void longPress(float x, float y, int width, int height) {
        if (longClickListener == null) {
            return;
        }
        double worldSize = 256 * Math.pow(2, cameraPosition.zoom);
        double centerX = (cameraPosition.target.longitude + 180) / 360 * worldSize;
        double sin = Math.sin(Math.toRadians(cameraPosition.target.latitude));
        double centerY = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
        double worldX = centerX + x - width / 2.0;
        double worldY = centerY + y - height / 2.0;
        double longitude = worldX / worldSize * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * worldY / worldSize))));
        longClickListener.onMapLongClick(new LatLng(latitude, longitude));
    }
}
