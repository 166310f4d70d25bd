/*
 * Builds an ErrorModel from a JSON object by copying its result, message and error members as
 * strings; any member that is absent or JSON null is left unset on the model. ErrorModelParser
 * registers this class so Gson uses it whenever it reads an ErrorModel.
 */
package com.welmerix.mobil.error;

import android.util.Log;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class ErrorModelDeserializer implements JsonDeserializer<ErrorModel> {

    private static final String LOG_TAG = "ErrorModelDeserializer";

    @Override
    public ErrorModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

            ErrorModel errModel = new ErrorModel();

            Log.v(LOG_TAG, "TEST ERROR PARSER starting");

            // The input must be a JSON object, or getAsJsonObject throws. Each member is checked
            // for both missing and JSON null before getAsString, which throws if the member is an
            // array or object.
            if (json.getAsJsonObject().get("result") != null && !json.getAsJsonObject().get("result").isJsonNull()) {
                errModel.setResult(json.getAsJsonObject().get("result").getAsString());
            }

            if (json.getAsJsonObject().get("message") != null && !json.getAsJsonObject().get("message").isJsonNull()) {
                errModel.setMessage(json.getAsJsonObject().get("message").getAsString());
            }
            if (json.getAsJsonObject().get("error") != null && !json.getAsJsonObject().get("error").isJsonNull()) {
                errModel.setError(json.getAsJsonObject().get("error").getAsString());
            }

            Log.v(LOG_TAG, "ERROR DESERIALIZER " + errModel.getResult() + " " + errModel.getMessage() + " " + errModel.getError());

        return errModel;
    }
}
