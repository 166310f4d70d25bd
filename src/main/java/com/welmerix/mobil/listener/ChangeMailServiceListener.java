/*
 * Extends the generic base listener with one callback that receives a ChangeMailResponse.
 */
package com.welmerix.mobil.listener;

import com.welmerix.mobil.json.responsemodel.ChangeMailResponse;
import com.welmerix.mobil.listener.base.BaseServiceListener;

public interface ChangeMailServiceListener<T> extends BaseServiceListener<T> {
    void getResponse(ChangeMailResponse response);
}
