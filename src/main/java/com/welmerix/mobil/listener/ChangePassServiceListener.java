/*
 * Extends the generic base listener with one callback that receives a ChangePassResponse.
 */
package com.welmerix.mobil.listener;

import com.welmerix.mobil.json.responsemodel.ChangePassResponse;
import com.welmerix.mobil.listener.base.BaseServiceListener;

public interface ChangePassServiceListener<T> extends BaseServiceListener<T> {
    void getResponse(ChangePassResponse response);
}
