/*
 * Parses a JSON response into DbResponse through a plain Gson instance created per call.
 */
package com.welmerix.mobil.json.parser;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welmerix.mobil.json.responsemodel.DbResponse;

import java.lang.reflect.Type;

public class DbModelParser {

    private static final String LOG_TAG = "DbModelParser";

    public DbResponse parseDbResponse(String response) {

        DbResponse dbResponse = null;
        Type collectionType;

        try {

            collectionType = new TypeToken<DbResponse>() {
            }.getType();
            dbResponse = new Gson().fromJson(response, collectionType);
        } catch (Exception jexception) {
            Log.e(LOG_TAG, "JSON " + jexception.getMessage());
        }

        return dbResponse;
    }
}
