/*
 * Extends the generic base listener with one callback that receives a ForgotResponse.
 */
package com.welmerix.mobil.listener;

import com.welmerix.mobil.json.responsemodel.ForgotResponse;
import com.welmerix.mobil.listener.base.BaseServiceListener;

public interface ForgotServiceListener<T> extends BaseServiceListener<T> {
    void getResponse(ForgotResponse response);
}
