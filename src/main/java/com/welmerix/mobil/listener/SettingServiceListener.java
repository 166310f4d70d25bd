/*
 * Extends the generic base listener with six callbacks that all receive a SettingResponse, so an
 * implementer can tell which settings change replied only by which method is invoked.
 */
package com.welmerix.mobil.listener;

import com.welmerix.mobil.json.responsemodel.SettingResponse;
import com.welmerix.mobil.listener.base.BaseServiceListener;

public interface SettingServiceListener<T> extends BaseServiceListener<T> {
    void getFrequency(SettingResponse response);

    void getChangeLevel(SettingResponse response);

    void getAudioNotification(SettingResponse response);

    void getChangeMail(SettingResponse response);

    void getMobileNotification(SettingResponse response);

    void getMailNotification(SettingResponse response);

}
