/*
 * Shows no layout of its own; on creation it starts LanguageActivity in a new task and finishes
 * itself, so back navigation does not return here.
 */
package com.welmerix.mobil.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        goNextActivity();
    }

    private void goNextActivity() {
        Intent intent = new Intent(this,LanguageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
