// Stand-in for Google Play services' Marker, which these machines lack: a marker as it was added.
package com.google.android.gms.maps.model;

public final class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getSnippet() {
        return options.snippet;
    }

    /**
     * This stand-in's MarkerOptions sets no title.
     */
    public String getTitle() {
        return null;
    }
}
