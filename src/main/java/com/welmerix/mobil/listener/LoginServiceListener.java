/*
 * Extends the generic base listener with one callback that receives a LoginResponse.
 */
package com.welmerix.mobil.listener;

import com.welmerix.mobil.json.responsemodel.LoginResponse;
import com.welmerix.mobil.listener.base.BaseServiceListener;

public interface LoginServiceListener<T> extends BaseServiceListener<T> {
    void getResponse(LoginResponse response);
}
