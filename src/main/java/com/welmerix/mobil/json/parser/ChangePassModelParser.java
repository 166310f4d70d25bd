/*
 * Decodes a JSON string into ChangePassResponse using a TypeToken-derived type and a default Gson,
 * with no custom adapters.
 */
package com.welmerix.mobil.json.parser;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welmerix.mobil.json.responsemodel.ChangePassResponse;

import java.lang.reflect.Type;

public class ChangePassModelParser {

    private static final String LOG_TAG = "ChangePassModelParser";

    public ChangePassResponse parseChangePassResponse(String response) {
        ChangePassResponse changePassResponse = null;
        Type collectionType;

        try {
            collectionType = new TypeToken<ChangePassResponse>() {
            }.getType();
            changePassResponse = new Gson().fromJson(response, collectionType);
        } catch (Exception jexception) {
            Log.e(LOG_TAG, "JSON " + jexception.getMessage());
        }

        return changePassResponse;
    }
}
