/*
 * Extends the generic base listener with one callback that receives a LevelResponseV2.
 */
package com.welmerix.mobil.listener;

import com.welmerix.mobil.json.responsemodel.LevelResponseV2;
import com.welmerix.mobil.listener.base.BaseServiceListener;

public interface LevelServiceListenerV2<T> extends BaseServiceListener<T> {
    void getResponse(LevelResponseV2 response);
}
