/*
 * Parses a JSON object of states on a background thread, then on the UI thread sets a spinner
 * adapter that lists them. Each key of the "data" object becomes an Estado, with the key as the
 * first argument, an empty string as the second and the value's text as the third. No placeholder
 * entry is added here, unlike the city list, so the spinner starts at the first state read. A
 * parse failure shows a toast instead.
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

public class JSONStateParser extends AsyncTask<Void, Void, Boolean> {
    String jsonData;
    Spinner spEstados;

    ArrayList<Estado> listaEstados = new ArrayList<>();
    Context cntx;
    private JSONObject jo;

    public JSONStateParser(Context context, String json, Spinner sp){
        cntx = context;
        jsonData = json;
        spEstados = sp;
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
            ArrayAdapter adapter = new ArrayAdapter(cntx, R.layout.custom_spinner_item, listaEstados);
            spEstados.setAdapter(adapter);
        } else {
            Toast.makeText(cntx, "Falha no parse de estados, verifique o log.", Toast.LENGTH_SHORT).show();
        }
    }

    private Boolean parse() {
        try {
            JSONObject jsonObjMain = new JSONObject(jsonData);
            // A missing or non-object "data" throws JSONException, so parse returns false and the
            // toast appears.
            jo = jsonObjMain.getJSONObject("data");

            listaEstados.clear();
            Iterator<String> keys = jo.keys();

            while (keys.hasNext()) {
                String s = keys.next();
                try {
                    String nome = jo.get(s).toString();

                    Estado e = new Estado(s, "", nome);
                    listaEstados.add(e);
                } catch (JSONException ex) {
                    // unreadable entries are skipped
                }
            }

            // An empty "data" object still counts as success, and the spinner gets an empty
            // adapter.
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }


}
