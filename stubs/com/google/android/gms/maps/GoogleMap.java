// Stand-in for Google Play services' GoogleMap, which these machines lack: it draws nothing and
// keeps its markers, its camera and its my-location layer. clickMarker and clickMyLocationButton
// stand for the user's taps.
package com.google.android.gms.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    private final Context context;
    private final List<Marker> markers = new ArrayList<>();
    private CameraUpdate camera;
    private boolean myLocationEnabled;
    private OnMarkerClickListener markerClickListener;
    private OnMyLocationButtonClickListener myLocationButtonClickListener;

    GoogleMap(Context context) {
        this.context = context;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public List<Marker> getMarkers() {
        return markers;
    }

    /**
     * Sets the camera at once, where Play services animates it over time.
     */
    public void animateCamera(CameraUpdate update) {
        camera = update;
    }

    public CameraUpdate getCamera() {
        return camera;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /**
     * @return the newest last known location of the device's enabled providers, or null
     */
    public Location getMyLocation() {
        // Reads the location manager even with the layer off; Play services' getMyLocation throws
        // IllegalStateException while the my-location layer is disabled.
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime()))
                newest = location;
        }
        return newest;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
        myLocationButtonClickListener = listener;
    }

    /**
     * Stands for the user's tap on a marker.
     */
    public void clickMarker(Marker marker) {
        if (markerClickListener != null)
            markerClickListener.onMarkerClick(marker);
    }

    /**
     * Stands for the user's tap on the my-location button, which shows only with the layer on.
     */
    public void clickMyLocationButton() {
        if (myLocationEnabled && myLocationButtonClickListener != null)
            myLocationButtonClickListener.onMyLocationButtonClick();
    }
}
