/*
 * Displays the bundled index.html asset in a WebView, filling in BaseActivity's hooks for the
 * layout id, the context, view setup and crash handling, with an empty Facebook SDK hook.
 * initViews binds the WebView first, then reads the asset into a string through StreamToString and
 * loads it. A read failure only prints a stack trace, and no page is loaded.
 */
package com.welmerix.mobil.activity;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmerix.mobil.R;
import com.welmerix.mobil.exception.ExceptionHandler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public class UserAgreementActivity extends BaseActivity {

    static final private String LOG_TAG = "User Agreement Activity";

    @BindView(R.id.user_agreement_screen_webview)
    WebView webView;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_user_agreement;
    }


    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected void initializeFacebookSDK() {
    }

    @Override
    protected void initViews() {
        // Binding must come before the asset load, since webView is null until this call.
        ButterKnife.bind(this);

        AssetManager assetManager = getBaseContext().getAssets();
        InputStream inputStream = null;
        try {
            inputStream = assetManager.open("index.html", AssetManager.ACCESS_STREAMING);
            String content = StreamToString(inputStream);
            inputStream.close();

            // With a null base URL the page loads as about:blank, so relative references inside it
            // do not resolve to the assets folder.
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void exceptionHandler() {
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler((this)));
    }

    /**
     * Returns an empty string for null input; otherwise it decodes the stream as UTF-8 in
     * 1024-char chunks. For example, a 2500-char page takes reads of 1024, 1024 and 452 before -1.
     * Closing the stream is left to the caller.
     */
    public static String StreamToString(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        Writer writer = new StringWriter();

        char[] buffer = new char[1024];
        Reader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        int n;
        while ((n = reader.read(buffer)) != -1) {
            writer.write(buffer, 0, n);
        }
        return writer.toString();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Log.d(LOG_TAG, "onBackPressed");

        backToSettings();
    }
}
