// Stand-in for Google Maps' GoogleMap (the Play services host is missing): keeps its camera, and
// turns a long press at a point of its view into the place under it, on a plain Mercator
// projection around the camera. It draws nothing, so markers and the location button are not kept.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public final class GoogleMap {

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2);
    private OnMapLongClickListener longClickListener;

    public Marker addMarker(MarkerOptions options) {
        return new Marker();
    }

    public void animateCamera(CameraUpdate update) {
        cameraPosition = update.position;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        longClickListener = listener;
    }

    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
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
