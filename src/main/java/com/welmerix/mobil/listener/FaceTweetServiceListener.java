/*
 * Extends the generic base listener with one callback that receives a FaceTweetResponse.
 */
package com.welmerix.mobil.listener;

import com.welmerix.mobil.json.responsemodel.FaceTweetResponse;
import com.welmerix.mobil.listener.base.BaseServiceListener;

public interface FaceTweetServiceListener<T> extends BaseServiceListener<T> {
    void getResponse(FaceTweetResponse response);
}
