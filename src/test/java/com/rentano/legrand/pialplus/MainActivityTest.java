/*
 * Launches MainActivity under Robolectric with the bundled raw JSON and checks what reaches the
 * views. It reads the text each spinner shows, and the markers, camera bounds and zoom cap kept by
 * GoogleMap. AsyncTasks run on the calling thread and the main looper is drained, so every parser
 * has finished before an assertion runs.
 */
package com.rentano.legrand.pialplus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private GoogleMap map;

    @Before
    public void runTasksInline() {
        // Runs each AsyncTask's background work inline on the calling thread, so the parsers
        // finish during launch.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains the main looper so posted results reach the spinners and the map before the test
        // reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String shown(Spinner spinner) {
        String items = "";
        for (int i = 0; i < spinner.getCount(); i++) {
            // Joins each item's toString() followed by ';', so items a and b give "a;b;" in
            // adapter order.
            items += spinner.getItemAtPosition(i) + ";";
        }
        return items;
    }

    @Test
    public void statesSpinnerShowsEachStateInKeyOrder() {
        Spinner states = launch().findViewById(R.id.spEstados);
        assertEquals("São Paulo;Rio de Janeiro;Minas Gerais;", shown(states));
    }

    @Test
    public void citiesSpinnerShowsPromptThenEachCity() {
        Spinner cities = launch().findViewById(R.id.spCidades);
        // The first item is the prompt CIDADE, so the spinner holds one entry more than there are
        // cities.
        assertEquals("CIDADE;São Paulo;Rio de Janeiro;Belo Horizonte;", shown(cities));
    }

    @Test
    public void agentsGetMarkersAndTheCameraFitsThem() {
        MainActivity activity = launch();
        ((MapView) activity.findViewById(R.id.mapView)).getMapAsync(googleMap -> map = googleMap);

        assertEquals(3, map.markers.size());
        Marker se = map.markers.get(0);
        assertEquals(-23.5503, se.getPosition().latitude, 0);
        assertEquals(-46.6339, se.getPosition().longitude, 0);
        assertEquals("Agente Sé", se.options.title);
        assertEquals("Praça da Sé, s/n", se.options.snippet);
        assertEquals(R.mipmap.ic_marker, se.options.icon.resourceId);
        for (Marker marker : map.markers) {
            assertEquals(marker.options.title, activity.markerAgent.get(marker).getName());
        }

        // The bounds span the minimum and maximum of the marker coordinates. The north-east corner
        // takes the largest latitude and longitude, which need not belong to one agent.
        LatLngBounds bounds = map.camera.bounds;
        assertEquals(-23.5503, bounds.southwest.latitude, 0);
        assertEquals(-46.6339, bounds.southwest.longitude, 0);
        assertEquals(-19.9320, bounds.northeast.latitude, 0);
        assertEquals(-43.1822, bounds.northeast.longitude, 0);
        assertEquals(10, map.camera.padding);
        assertEquals(13.0f, map.maxZoomPreference, 0);
    }
}
