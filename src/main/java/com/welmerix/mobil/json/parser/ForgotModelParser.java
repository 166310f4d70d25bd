/*
 * Converts a JSON string into a ForgotResponse with a default Gson, resolving the target type
 * through a TypeToken.
 */
package com.welmerix.mobil.json.parser;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welmerix.mobil.json.responsemodel.ForgotResponse;

import java.lang.reflect.Type;

public class ForgotModelParser {

    private static final String LOG_TAG = "ForgotModelParser";

    public ForgotResponse parseForgotResponse(String response) {

        ForgotResponse forgotResponse = null;
        Type collectionType;

        try {

            collectionType = new TypeToken<ForgotResponse>() {
            }.getType();
            forgotResponse = new Gson().fromJson(response, collectionType);
        } catch (Exception jexception) {
            Log.e(LOG_TAG, "JSON " + jexception.getMessage());
        }
        return forgotResponse;
    }
}
