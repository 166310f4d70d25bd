/*
 * Maps JSON text onto ChangeMailResponse with Gson's default reflective binding, using a new Gson
 * per call.
 */
package com.welmerix.mobil.json.parser;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welmerix.mobil.json.responsemodel.ChangeMailResponse;

import java.lang.reflect.Type;

public class ChangeMailModelParser {

    private static final String LOG_TAG = "ChangeMailModelParser";

    public ChangeMailResponse parseChangeMailResponse(String response) {

        ChangeMailResponse changeMailResponse = null;
        Type collectionType;

        try {

            collectionType = new TypeToken<ChangeMailResponse>() {
            }.getType();
            changeMailResponse = new Gson().fromJson(response, collectionType);
        } catch (Exception jexception) {
            Log.e(LOG_TAG, "JSON " + jexception.getMessage());
        }

        return changeMailResponse;
    }
}
