/*
 * Decodes a login response from JSON into LoginResponse using default Gson binding and a per-call
 * Gson instance.
 */
package com.welmerix.mobil.json.parser;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welmerix.mobil.json.responsemodel.LoginResponse;

import java.lang.reflect.Type;

public class LoginModelParser {

    private static final String LOG_TAG = "LoginModelParser";

    public LoginResponse parseLoginResponse(String response) {

        LoginResponse loginResponse = null;
        Type collectionType;

        try {

            collectionType = new TypeToken<LoginResponse>() {
            }.getType();
            loginResponse = new Gson().fromJson(response, collectionType);
        } catch (Exception jexception) {
            Log.e(LOG_TAG, "JSON " + jexception.getMessage());
        }

        return loginResponse;
    }
}
