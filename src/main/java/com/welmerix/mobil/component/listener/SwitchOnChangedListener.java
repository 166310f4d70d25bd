package com.welmerix.mobil.component.listener;

import android.os.SystemClock;
import android.view.View;
import android.widget.CompoundButton;

/**
 * Checked-change listener that drops repeated changes. A change is passed on to
 * {@link #onSwitchChange(View, boolean)} only when at least the given number of milliseconds has
 * passed since the last change this instance passed on. Changes made in code with setChecked are
 * passed on the same way as taps.
 */
public abstract class SwitchOnChangedListener implements CompoundButton.OnCheckedChangeListener {

    private final long minIntervalMillis;

    /**
     * Time of the last change passed on, or 0 before the first.
     */
    private long lastChangeTime;

    public SwitchOnChangedListener(long minIntervalMillis) {
        this.minIntervalMillis = minIntervalMillis;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        long now = SystemClock.elapsedRealtime();
        if (lastChangeTime != 0 && now - lastChangeTime < minIntervalMillis) {
            return;
        }
        lastChangeTime = now;
        onSwitchChange(buttonView, isChecked);
    }

    public abstract void onSwitchChange(View v, boolean isChecked);
}
