/*
 * Stand-in for Twitter Kit's User model: the account fields read after a sign-in, which cannot
 * happen here.
 */
package com.twitter.sdk.android.core.models;

public class User {

    public String screenName;
    public String name;
    public String location;
    public String description;
    public String email;
    public long id;
}
