/*
 * Parses a JSON response into LevelResponse; LevelModelParserV2 does the same for LevelResponseV2
 * under an identical method name.
 */
package com.welmerix.mobil.json.parser;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welmerix.mobil.json.responsemodel.LevelResponse;

import java.lang.reflect.Type;

public class LevelModelParser {

    private static final String LOG_TAG = "LevelModelParser";

    public LevelResponse parseLevelResponse(String response) {

        LevelResponse levelResponse = null;
        Type collectionType;

        try {

            collectionType = new TypeToken<LevelResponse>() {
            }.getType();
            levelResponse = new Gson().fromJson(response, collectionType);
        } catch (Exception jexception) {
            Log.e(LOG_TAG, "JSON " + jexception.getMessage());
        }
        return levelResponse;
    }
}
