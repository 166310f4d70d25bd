/*
 * Stand-in for Twitter Kit's TwitterAuthToken. No sign-in can happen here, so none is made.
 */
package com.twitter.sdk.android.core;

public class TwitterAuthToken {
}
