/*
 * One shared instance holds an open flag and a static code. getInstance copies a view's code
 * unless it is 0, so after EMAIL_SWITCH and then NONE, getCode still returns 1.
 */
package com.welmerix.mobil.util.model;

public class WatchSettingError {

    private final static WatchSettingError instance = new WatchSettingError();
    private boolean isOpen;
    private static int code = 0;

    private WatchSettingError() {
    }

    public static WatchSettingError getInstance(WatchSettingView view) {
        if (view.getCode() != 0) code = view.getCode();
        return instance;
    }

    public boolean isOpening() {
        return isOpen;
    }

    public void setIsOpening(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public int getCode() {
        return code;
    }
}
