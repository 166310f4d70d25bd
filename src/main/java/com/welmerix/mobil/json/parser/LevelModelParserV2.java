/*
 * Parses JSON into LevelResponseV2 with a fresh default Gson; it mirrors LevelModelParser's method
 * name but returns the V2 type.
 */
package com.welmerix.mobil.json.parser;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welmerix.mobil.json.responsemodel.LevelResponseV2;

import java.lang.reflect.Type;

public class LevelModelParserV2 {

    private static final String LOG_TAG = "LevelModelParserV2";

    public LevelResponseV2 parseLevelResponse(String response) {

        LevelResponseV2 levelResponseV2 = null;
        Type collectionType;

        try {

            collectionType = new TypeToken<LevelResponseV2>() {
            }.getType();
            levelResponseV2 = new Gson().fromJson(response, collectionType);
        } catch (Exception jexception) {
            Log.e(LOG_TAG, "JSON " + jexception.getMessage());
        }
        return levelResponseV2;
    }
}
