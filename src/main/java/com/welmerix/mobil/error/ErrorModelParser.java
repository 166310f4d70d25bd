/*
 * Converts between JSON text and ErrorModel, building a new Gson on each call. Reading uses the
 * custom deserializer; writing uses the custom serializer with pretty printing.
 */
package com.welmerix.mobil.error;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ErrorModelParser {

    private static final String LOG_TAG = "ErrorModelParser";

    public ErrorModel parseErrorModel(String response) {

        Type collectionType;

        Log.v(LOG_TAG, "ERROR MODEL PARSER is starting.");
        try {
            Gson gson = new GsonBuilder().registerTypeAdapter(ErrorModel.class, new ErrorModelDeserializer()).create();
            collectionType = new TypeToken<ErrorModel>() {
            }.getType();
            // Any parse or shape failure is swallowed and null is returned, so callers must
            // null-check; a null response also yields null.
            return gson.fromJson(response, collectionType);
        } catch (Exception e) {
            return null;
        }
    }

    public String getErrModelJSONString(ErrorModel errorModel) {
        Gson gson = new GsonBuilder().registerTypeAdapter(ErrorModel.class, new ErrorModelSerializer()).setPrettyPrinting().create();
        return gson.toJson(errorModel);
    }
}
