/*
 * Deserializes JSON text into a RegisterResponse through a TypeToken type and a newly created
 * default Gson.
 */
package com.welmerix.mobil.json.parser;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welmerix.mobil.json.responsemodel.RegisterResponse;

import java.lang.reflect.Type;

public class RegisterModelParser {

    private static final String LOG_TAG = "RegisterModelParser";

    public RegisterResponse parseRegisterResponse(String response) {

        RegisterResponse registerResponse = null;
        Type collectionType;

        try {

            collectionType = new TypeToken<RegisterResponse>() {
            }.getType();
            registerResponse = new Gson().fromJson(response, collectionType);
        } catch (Exception jexception) {
            Log.e(LOG_TAG, "JSON " + jexception.getMessage());
        }

        return registerResponse;
    }
}
