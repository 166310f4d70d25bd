/*
 * Parses a JSON response string into SettingResponse with Gson's default reflective mapping,
 * creating Gson on each call.
 */
package com.welmerix.mobil.json.parser;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welmerix.mobil.json.responsemodel.SettingResponse;

import java.lang.reflect.Type;

public class SettingModelParser {

    private static final String LOG_TAG = "SettingModelParser";

    public SettingResponse parseSettingResponse(String response) {

        SettingResponse settingResponse = null;
        Type collectionType;

        try {

            collectionType = new TypeToken<SettingResponse>() {
            }.getType();
            settingResponse = new Gson().fromJson(response, collectionType);
        } catch (Exception jexception) {
            Log.e(LOG_TAG, "JSON " + jexception.getMessage());
        }
        return settingResponse;
    }
}
