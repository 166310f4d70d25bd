/*
 * Stand-in for the Facebook SDK's GraphResponse. No Graph API request is sent here (see
 * GraphRequest), so no response is ever made.
 */
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {

    private JSONObject jsonObject;

    public JSONObject getJSONObject() {
        return jsonObject;
    }

    /** Always null: no request is sent, so no request fails. */
    public Object getError() {
        return null;
    }
}
