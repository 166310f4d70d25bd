/*
 * Reads a JSON response into FaceTweetResponse using Gson's default reflection-based mapping and a
 * new Gson instance on each call.
 */
package com.welmerix.mobil.json.parser;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welmerix.mobil.json.responsemodel.FaceTweetResponse;

import java.lang.reflect.Type;

public class FaceTweetModelParser {

    private static final String LOG_TAG = "FaceTweetModelParser";

    public FaceTweetResponse parseFaceTweetResponse(String response) {

        FaceTweetResponse faceTweetResponse = null;
        Type collectionType;

        try {

            collectionType = new TypeToken<FaceTweetResponse>() {
            }.getType();
            faceTweetResponse = new Gson().fromJson(response, collectionType);
        } catch (Exception jexception) {
            Log.e(LOG_TAG, "JSON " + jexception.getMessage());
        }
        return faceTweetResponse;
    }
}
