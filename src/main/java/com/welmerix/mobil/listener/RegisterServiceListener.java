/*
 * Extends the generic base listener with one callback that receives a RegisterResponse.
 */
package com.welmerix.mobil.listener;

import com.welmerix.mobil.json.responsemodel.RegisterResponse;
import com.welmerix.mobil.listener.base.BaseServiceListener;

public interface RegisterServiceListener<T> extends BaseServiceListener<T> {
    void getResponse(RegisterResponse response);
}
