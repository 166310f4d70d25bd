package com.welmerix.mobil.component.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that drops repeated taps. A click is passed on to {@link #onOneShotClick(View)}
 * only when at least the given number of milliseconds has passed since the last click this
 * instance passed on. One instance set on several views shares one such window.
 */
public abstract class OneShotClickListener implements View.OnClickListener {

    private final long minIntervalMillis;

    /**
     * Time of the last click passed on, or 0 before the first.
     */
    private long lastClickTime;

    public OneShotClickListener(long minIntervalMillis) {
        this.minIntervalMillis = minIntervalMillis;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < minIntervalMillis) {
            return;
        }
        lastClickTime = now;
        onOneShotClick(v);
    }

    public abstract void onOneShotClick(View v);
}
