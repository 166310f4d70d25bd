/*
 * Stand-in for Firebase's FirebaseRemoteConfigSettings: the stand-in remote config has no settings.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

    public static class Builder {

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
