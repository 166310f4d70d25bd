/*
 * Lists setting switches with codes 0 to 3; WatchSettingError ignores NONE's 0.
 */
package com.welmerix.mobil.util.model;

public enum WatchSettingView {
    NONE(0),
    EMAIL_SWITCH(1),
    MOBILE_SWITCH(2),
    AUDIO_SWITCH(3);

    private int code;

    WatchSettingView(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
