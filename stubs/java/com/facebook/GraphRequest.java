/*
 * Stand-in for the Facebook SDK's GraphRequest: there is no Graph API here and nobody is signed
 * in, so executeAsync() sends nothing and the callback is never called.
 */
package com.facebook;

import android.os.Bundle;

import org.json.JSONObject;

public class GraphRequest {

    /** Called with the response of a request. */
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    /** Called with the JSON object of a "me" request. */
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters,
                        HttpMethod httpMethod, Callback callback) {
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, "me", null, null, null);
    }

    public void setParameters(Bundle parameters) {
    }

    /** Sends nothing: there is no Graph API here. */
    public void executeAsync() {
    }
}
