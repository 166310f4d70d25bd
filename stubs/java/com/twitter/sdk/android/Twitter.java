/*
 * Stand-in for Twitter Kit's Twitter entry point: there is no Twitter sign-in here, so the session
 * manager never has a session, and the API client's calls fail.
 */
package com.twitter.sdk.android;

import com.twitter.sdk.android.core.SessionManager;
import com.twitter.sdk.android.core.TwitterApiClient;
import com.twitter.sdk.android.core.TwitterSession;

public final class Twitter {

    private static final SessionManager SESSION_MANAGER = new SessionManager();

    private Twitter() {
    }

    public static SessionManager getSessionManager() {
        return SESSION_MANAGER;
    }

    public static TwitterApiClient getApiClient(TwitterSession session) {
        return new TwitterApiClient();
    }
}
