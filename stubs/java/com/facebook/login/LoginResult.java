/*
 * Stand-in for the Facebook SDK's LoginResult. No sign-in can happen here, so no login ever
 * succeeds and none is made.
 */
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {

    private AccessToken accessToken;

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
