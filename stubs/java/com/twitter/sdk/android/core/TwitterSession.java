/*
 * Stand-in for Twitter Kit's TwitterSession. No sign-in can happen here, so none is made.
 */
package com.twitter.sdk.android.core;

public class TwitterSession {

    private TwitterAuthToken authToken;

    public TwitterAuthToken getAuthToken() {
        return authToken;
    }
}
