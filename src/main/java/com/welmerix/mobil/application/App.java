package com.welmerix.mobil.application;

import android.app.Application;

import com.welmerix.mobil.util.TextSizeUtil;

/**
 * The application object. The storage singletons, NotifyUtil and GraphicUtil read the instance
 * when their classes load, so it is set first thing in onCreate.
 */
public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
        TextSizeUtil.getInstance(getResources().getDisplayMetrics().density);
    }
}
