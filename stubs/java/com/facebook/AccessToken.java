/*
 * Stand-in for the Facebook SDK's AccessToken: no sign-in can happen here, so there is never a
 * current token.
 */
package com.facebook;

public final class AccessToken {

    private String token;

    /** Always null: nobody is signed in to Facebook here. */
    public static AccessToken getCurrentAccessToken() {
        return null;
    }

    public String getToken() {
        return token;
    }
}
