/*
 * Extends the generic base listener with one callback that receives an AppVersionResponse.
 */
package com.welmerix.mobil.listener;

import com.welmerix.mobil.json.responsemodel.AppVersionResponse;
import com.welmerix.mobil.listener.base.BaseServiceListener;

public interface VersionServiceListener<T> extends BaseServiceListener<T> {
    void getAppVersionResponse(AppVersionResponse response);
}
