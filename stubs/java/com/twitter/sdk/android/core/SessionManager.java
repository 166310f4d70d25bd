/*
 * Stand-in for Twitter Kit's SessionManager: no sign-in can happen here, so there is never an
 * active session.
 */
package com.twitter.sdk.android.core;

public class SessionManager {

    /** Always null: nobody is signed in to Twitter here. */
    public TwitterSession getActiveSession() {
        return null;
    }

    /** Does nothing: there is no session to clear. */
    public void clearActiveSession() {
    }
}
