/*
 * Turns a JSON response string into an AppVersionResponse, using a new default Gson on each call
 * and a TypeToken for the target type.
 */
package com.welmerix.mobil.json.parser;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welmerix.mobil.json.responsemodel.AppVersionResponse;

import java.lang.reflect.Type;

public class AppVersionModelParser {

    private static final String LOG_TAG = "AppVersionModelParser";

    public AppVersionResponse parseAppVersionResponse(String response) {

        AppVersionResponse appVersionResponse = null;
        Type collectionType;

        try {

            collectionType = new TypeToken<AppVersionResponse>() {
            }.getType();
            appVersionResponse = new Gson().fromJson(response, collectionType);
        } catch (Exception jexception) {
            Log.e(LOG_TAG, "JSON " + jexception.getMessage());
        }

        return appVersionResponse;
    }
}
