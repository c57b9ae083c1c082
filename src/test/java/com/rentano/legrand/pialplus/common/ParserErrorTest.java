/*
 * Feeds each parser input it cannot use and checks that the views stay as they were: a spinner
 * gets no adapter, the map keeps its existing marker and gets no camera move, and each parser
 * shows its own failure toast. A second test checks that agents with a missing, empty or "null"
 * latitude, or a zero longitude, give no marker, no markerAgent entry, no camera move and no zoom
 * cap.
 */
package com.rentano.legrand.pialplus.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.Spinner;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ParserErrorTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Built directly, this GoogleMap keeps the markers, camera update and zoom cap it receives so
     * the assertions can read them.
     */
    private final GoogleMap map = new GoogleMap();
    private final Map<Marker, Agent> markerAgent = new HashMap<>();

    @Before
    public void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private static void finish() {
        // Runs the posted results so the spinner, map and toast are updated before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unreadableJsonLeavesTheViewsAndShowsEachParsersToast() {
        Spinner states = new Spinner(context);
        // "{}" is valid JSON, yet it still ends in the state parser's failure toast.
        new JSONStateParser(context, "{}", states).execute();
        finish();
        assertNull(states.getAdapter());
        assertEquals("Falha no parse de estados, verifique o log.", ShadowToast.getTextOfLatestToast());

        Spinner cities = new Spinner(context);
        new JSONCityParser(context, "not json", cities).execute();
        finish();
        assertNull(cities.getAdapter());
        assertEquals("Falha ao processar lista de cidades.", ShadowToast.getTextOfLatestToast());

        // This marker is placed beforehand so the test can show that a failed agent parse leaves
        // the map's markers alone: the count stays 1.
        map.addMarker(new MarkerOptions());
        // Here data is an object rather than the array the agents normally come in, and the parse
        // fails.
        new JSONAgentParser(context, "{\"data\": {}}", map, markerAgent).execute();
        finish();
        assertEquals(1, map.markers.size());
        assertNull(map.camera);
        assertEquals("Falha no parse.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void agentsWithoutCoordinatesGetNoMarkerAndTheCameraStays() {
        String json = "{\"data\": ["
                + "{\"name\": \"sem lat\", \"lon\": \"-46.6\"},"
                + "{\"name\": \"lat null\", \"lat\": \"null\", \"lon\": \"-46.6\"},"
                + "{\"name\": \"lat vazia\", \"lat\": \"\", \"lon\": \"-46.6\"},"
                + "{\"name\": \"lon zero\", \"lat\": \"-23.5\", \"lon\": \"0\"}]}";
        new JSONAgentParser(context, json, map, markerAgent).execute();
        finish();
        assertTrue(map.markers.isEmpty());
        assertTrue(markerAgent.isEmpty());
        // With no usable agent, the camera is never moved and no zoom cap is set.
        assertNull(map.camera);
        assertNull(map.maxZoomPreference);
    }
}
