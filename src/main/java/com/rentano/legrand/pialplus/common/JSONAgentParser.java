/*
 * Parses a JSON list of agents on a background thread, then on the UI thread draws a Google map
 * marker for each agent that has coordinates and fits the camera to those markers. doInBackground
 * calls parse, which fills listAgents from the "data" array, and onPostExecute reads that list
 * afterwards, so the two share it in AsyncTask order. Each created marker is stored in the
 * marker-to-agent map the caller passed in, so the caller can find an agent from its marker. If
 * parsing fails, a short toast is shown and the map is not touched.
 */
package com.rentano.legrand.pialplus.common;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.rentano.legrand.pialplus.R;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONAgentParser extends AsyncTask<Void, Void, Boolean> {
    String jsonData;
    GoogleMap gmap;
    /**
     * The constructor replaces this empty map with its argument, so markers are recorded in the
     * caller's map and not in one owned here.
     */
    Map<Marker, Agent> markAgent = new HashMap<>();
    ArrayList<Agent> listAgents = new ArrayList<>();
    Context cntx;

    public JSONAgentParser(Context context, String json, GoogleMap googleMap, Map<Marker, Agent> markerAgentMap){
        cntx = context;
        jsonData = json;
        gmap = googleMap;
        markAgent = markerAgentMap;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        // This runs off the UI thread, so only parsing happens here; the map and toast calls wait
        // for onPostExecute.
        return parse();
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);

        LatLng latLng = new LatLng(0, 0);
        ArrayList<Marker> markers = new ArrayList<>();

        if (aBoolean) {
            // Removes every existing marker before adding the new set, so markers from earlier
            // data are not left on the map.
            gmap.clear();

            for (Agent agent : listAgents) {
                // Agents whose latitude or longitude is exactly 0 get no marker, and that includes
                // values that were missing or unreadable.
                if (agent.getLat() != 0 && agent.getLon() != 0) {
                    markers.add(createMarker(agent));
                }
            }
            if (markers.size() > 0) {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (Marker marker : markers) {
                    builder.include(marker.getPosition());
                }

                LatLngBounds bounds = builder.build();
                // The 10-pixel padding keeps markers off the edges of the map view.
                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, 10);
                // With one marker the bounds shrink to a single point; capping zoom at 13 stops
                // the camera from zooming in further than that level.
                gmap.setMaxZoomPreference(13.0f);
                gmap.moveCamera(cu);
            }

        } else {
            Toast.makeText(cntx, "Falha no parse.", Toast.LENGTH_SHORT).show();

        }
    }

    protected Marker createMarker(Agent agent) {

        Marker m = gmap.addMarker(new MarkerOptions()
                .position(new LatLng(agent.getLat(), agent.getLon()))
                .anchor(0.5f, 0.5f)
                .title(agent.getName())
                .snippet(agent.getAddress())
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_marker)));

        // Records the marker against its agent in the shared map so the agent can be found from
        // the marker later.
        markAgent.put(m, agent);

        return m;
    }

    private Boolean parse() {
        try {
            JSONObject jsonObjMain = new JSONObject(jsonData);
            // A missing or non-array "data" throws here, so the whole parse returns false.
            JSONArray jsonArray = jsonObjMain.getJSONArray("data");

            listAgents.clear();

            for (int i = 0; i < jsonArray.length(); i++) {
                // An element that is not a JSON object throws and ends the whole parse, not just
                // that entry.
                JSONObject jo = jsonArray.getJSONObject(i);
                Log.e("JSONARRAY", jo.toString());

                Agent a = new Agent();
                // Missing text fields become empty strings, except site, which defaults to
                // "teste"; the neighborhood key is looked up as "Neighborhood" with a capital N.
                a.setId(jo.optString("nid", ""));
                a.setTitle(jo.optString("title", ""));
                a.setName(jo.optString("name", ""));
                a.setSite(jo.optString("site", "teste"));

                a.setAddress(jo.optString("address", ""));

                a.setNeighborhood(jo.optString("Neighborhood", ""));
                a.setState(jo.optString("state", ""));
                a.setCity(jo.optString("city", ""));

                a.setEmail(jo.optString("email", ""));
                a.setPhone(jo.optString("phone", ""));

                // Coordinates go through getDblByStr, so a missing or non-numeric value yields 0
                // and the agent is later left off the map.
                a.setLat(getDblByStr(jo, "lat"));
                a.setLon(getDblByStr(jo, "lon"));

                listAgents.add(a);
            }

            return true;

        } catch (JSONException e) {
            // Malformed JSON falls through to return false, which makes onPostExecute show the
            // failure toast.
            e.printStackTrace();
        }

        return false;
    }

    // Missing keys, the literal "null" and non-numeric strings are read as 0
    private double getDblByStr(JSONObject jsonObject, String s) {
        double d = 0;
        try {
            // getString throws JSONException on a missing key and parseDouble throws
            // NumberFormatException on a non-numeric string; the catch turns both into 0.
            if (jsonObject.getString(s) != null && !jsonObject.getString(s).equals("null")) {
                d = Double.parseDouble(jsonObject.getString(s));
            }
        } catch (JSONException | NumberFormatException e) {
            d = 0;
        }

        return d;
    }

}
