/*
 * Stand-in for Twitter Kit's TwitterAuthClient: only the type. No sign-in can happen here.
 */
package com.twitter.sdk.android.core.identity;

public class TwitterAuthClient {
}
