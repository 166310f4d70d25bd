/*
 * Stand-in for the Facebook SDK's LoginManager: no sign-in can happen here. A login request
 * reports a cancel to the registered callback (on the main thread, as a real result arrives
 * later), and logOut() does nothing.
 */
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /** Reports a cancel, because nobody can sign in here. */
    public void logInWithPublishPermissions(Activity activity, Collection<String> permissions) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onCancel();
            }
        });
    }

    /** Does nothing: nobody is signed in. */
    public void logOut() {
    }
}
