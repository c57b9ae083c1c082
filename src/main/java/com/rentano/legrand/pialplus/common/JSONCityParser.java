/*
 * Parses a JSON object of cities on a background thread, then on the UI thread fills a spinner
 * with them. The "data" object is read as id-to-name pairs. A fixed entry with id "0" and name
 * "CIDADE" always comes first, followed by one Cidade for each key. On failure a toast is shown
 * and the spinner keeps its current adapter.
 */
package com.rentano.legrand.pialplus.common;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.rentano.legrand.pialplus.R;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONCityParser extends AsyncTask<Void, Void, Boolean> {
    String jsonData;
    Spinner spCidades;

    ArrayList<Cidade> listaCidades = new ArrayList<>();
    Context cntx;
    private JSONObject jo;

    public JSONCityParser(Context context, String json, Spinner sp) {
        cntx = context;
        jsonData = json;
        spCidades = sp;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        return parse();
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);

        if (aBoolean) {
            ArrayAdapter adapter = new ArrayAdapter(cntx, R.layout.custom_spinner_item, listaCidades);
            spCidades.setAdapter(adapter);

        } else {
            Toast.makeText(cntx, "Falha ao processar lista de cidades.", Toast.LENGTH_SHORT).show();
        }
    }

    private Boolean parse() {
        try {
            JSONObject jsonObjMain = new JSONObject(jsonData);
            // "data" must be a JSON object, not an array; otherwise JSONException ends the parse
            // with false.
            jo = jsonObjMain.getJSONObject("data");

            listaCidades.clear();

            // This fixed entry takes spinner position 0, ahead of the real cities.
            Cidade c = new Cidade("0", "CIDADE");
            listaCidades.add(c);

            Iterator<String> keys = jo.keys();
            while (keys.hasNext()) {
                String s = keys.next();
                try {
                    // Any value type is turned into text with toString, so a number value of 42
                    // becomes the name "42".
                    String nome = jo.get(s).toString();
                    c = new Cidade(s, nome);
                    listaCidades.add(c);
                } catch (JSONException ex) {
                    // unreadable entries are skipped
                }
            }

            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }
}
