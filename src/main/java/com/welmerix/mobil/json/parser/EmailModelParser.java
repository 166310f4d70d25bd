/*
 * Parses two kinds of email responses, EmailResponse and EmailControlResponse, from JSON text. The
 * two methods are independent: each builds its own type token and Gson, and they share only the
 * log tag.
 */
package com.welmerix.mobil.json.parser;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welmerix.mobil.json.responsemodel.EmailControlResponse;
import com.welmerix.mobil.json.responsemodel.EmailResponse;

import java.lang.reflect.Type;

public class EmailModelParser {

    private static final String LOG_TAG = "EmailModelParser";

    public EmailResponse parseEmailResponse(String response) {

        EmailResponse emailResponse = null;
        Type collectionType;

        try {

            collectionType = new TypeToken<EmailResponse>() {
            }.getType();
            emailResponse = new Gson().fromJson(response, collectionType);
        } catch (Exception jexception) {
            Log.e(LOG_TAG, "JSON " + jexception.getMessage());
        }
        return emailResponse;
    }

    /**
     * Same pattern as parseEmailResponse, but targeting EmailControlResponse; it needs no prior
     * call to the other method.
     */
    public EmailControlResponse parseEmailControlResponse(String response) {

        EmailControlResponse emailControlResponse = null;
        Type collectionType;

        try {

            collectionType = new TypeToken<EmailControlResponse>() {
            }.getType();
            emailControlResponse = new Gson().fromJson(response, collectionType);
        } catch (Exception jexception) {
            Log.e(LOG_TAG, "JSON " + jexception.getMessage());
        }
        return emailControlResponse;
    }
}
