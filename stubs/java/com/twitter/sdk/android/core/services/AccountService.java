/*
 * Stand-in for Twitter Kit's AccountService: there is no Twitter API and no session here, so
 * verifyCredentials reports a failure.
 */
package com.twitter.sdk.android.core.services;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.User;

public class AccountService {

    public void verifyCredentials(Boolean includeEntities, Boolean skipStatus, Callback<User> callback) {
        callback.failure(new TwitterException("No Twitter session here."));
    }
}
