// Stand-in for the Google Maps SDK (not served here); it draws nothing.
// It keeps what it is handed (markers, zoom cap, last camera update) so a run can see what the map
// would show.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's GoogleMap cannot be made with new; this one can.
 */
public class GoogleMap {
    public final List<Marker> markers = new ArrayList<>();
    public Float maxZoomPreference;
    public CameraUpdate camera;

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void clear() {
        markers.clear();
    }

    public void setMaxZoomPreference(float zoom) {
        maxZoomPreference = zoom;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
    }
}
