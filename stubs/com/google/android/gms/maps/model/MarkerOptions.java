// Stand-in for the Google Maps SDK (not served here); it draws nothing.
package com.google.android.gms.maps.model;

public class MarkerOptions {
    public LatLng position;
    /**
     * The anchor defaults to 0,0 here, unlike the Maps SDK, whose default is 0.5, 1.0.
     */
    public float anchorU, anchorV;
    public String title, snippet;
    public BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
