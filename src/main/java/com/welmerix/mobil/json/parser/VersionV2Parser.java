/*
 * Parses JSON text into VersionV2Response with a new default Gson; unlike the sibling parsers, it
 * writes no log line on failure.
 */
package com.welmerix.mobil.json.parser;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welmerix.mobil.json.responsemodel.VersionV2Response;

import java.lang.reflect.Type;

public class VersionV2Parser {

    private static final String LOG_TAG = "VersionV2Parser";

    public VersionV2Response parseVersionV2Response(final String response) {

        // A null input also returns null, since Gson's fromJson returns null for a null string.
        VersionV2Response versionV2Response = null;
        Type collectionType;
        try {
            collectionType = new TypeToken<VersionV2Response>() {
            }.getType();
            versionV2Response = new Gson().fromJson(response, collectionType);
        } catch (Exception jexception) {
            // parse failures are ignored and yield null
        }
        return versionV2Response;
    }
}
