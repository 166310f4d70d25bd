/*
 * Stand-in for Twitter Kit's TwitterLoginButton: a plain button that can be inflated from a layout.
 * No sign-in can happen here: a click starts nothing, and no activity result belongs to it.
 */
package com.twitter.sdk.android.core.identity;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.Button;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterLoginButton extends Button {

    public TwitterLoginButton(Context context) {
        super(context);
    }

    public TwitterLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TwitterLoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(Callback<TwitterSession> callback) {
    }

    /** Does nothing: no result here comes from a Twitter sign-in. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
