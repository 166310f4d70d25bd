/*
 * Builds a FormResponse from JSON text using an unconfigured Gson created for each call.
 */
package com.welmerix.mobil.json.parser;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welmerix.mobil.json.responsemodel.FormResponse;

import java.lang.reflect.Type;

public class FormModelParser {

    private static final String LOG_TAG = "FormModelParser";

    public FormResponse parseFormResponse(String response) {

        FormResponse formResponse = null;
        Type collectionType;

        try {

            collectionType = new TypeToken<FormResponse>() {
            }.getType();
            formResponse = new Gson().fromJson(response, collectionType);
        } catch (Exception jexception) {
            Log.e(LOG_TAG, "JSON " + jexception.getMessage());
        }

        return formResponse;
    }
}
