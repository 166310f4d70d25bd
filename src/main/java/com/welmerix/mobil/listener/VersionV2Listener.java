/*
 * Extends the generic base listener with one callback that receives a VersionV2Response.
 */
package com.welmerix.mobil.listener;

import com.welmerix.mobil.json.responsemodel.VersionV2Response;
import com.welmerix.mobil.listener.base.BaseServiceListener;

public interface VersionV2Listener<T> extends BaseServiceListener<T> {
    void getVersionV2Response(VersionV2Response response);
}
