/*
 * Extends the generic base listener with one callback that receives a FormResponse.
 */
package com.welmerix.mobil.listener;

import com.welmerix.mobil.json.responsemodel.FormResponse;
import com.welmerix.mobil.listener.base.BaseServiceListener;

public interface FormServiceListener<T> extends BaseServiceListener<T> {
    void getResponse(FormResponse response);
}
