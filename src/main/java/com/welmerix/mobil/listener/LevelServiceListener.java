/*
 * Extends the generic base listener with one callback that receives a LevelResponse.
 */
package com.welmerix.mobil.listener;

import com.welmerix.mobil.json.responsemodel.LevelResponse;
import com.welmerix.mobil.listener.base.BaseServiceListener;

public interface LevelServiceListener<T> extends BaseServiceListener<T> {
    void getResponse(LevelResponse response);
}
