/*
 * Reads three bundled raw JSON resources and hands each to its parser task. The state and city
 * spinners are filled from onCreate, but agents are parsed only in onMapReady, once the map view
 * delivers its GoogleMap. markerAgent is shared with the agent parser so each marker can be traced
 * back to its Agent.
 */
package com.rentano.legrand.pialplus;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;
import com.rentano.legrand.pialplus.common.Agent;
import com.rentano.legrand.pialplus.common.JSONAgentParser;
import com.rentano.legrand.pialplus.common.JSONCityParser;
import com.rentano.legrand.pialplus.common.JSONStateParser;

import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/**
 * Fills the state and city spinners and the agents' map from the JSON that the app ships in
 * res/raw.
 */
public class MainActivity extends Activity implements OnMapReadyCallback {
    /**
     * Passed to JSONAgentParser. The test expects one entry per marker, keyed by that marker.
     */
    Map<Marker, Agent> markerAgent = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        new JSONStateParser(this, readRaw(R.raw.estados), findViewById(R.id.spEstados)).execute();
        new JSONCityParser(this, readRaw(R.raw.cidades), findViewById(R.id.spCidades)).execute();
        ((MapView) findViewById(R.id.mapView)).getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        new JSONAgentParser(this, readRaw(R.raw.agentes), googleMap, markerAgent).execute();
    }

    private String readRaw(int id) {
        // The \\A delimiter (start of input) makes next() return the whole stream as one string.
        // An empty resource would make next() throw NoSuchElementException.
        return new Scanner(getResources().openRawResource(id), "UTF-8").useDelimiter("\\A").next();
    }
}
