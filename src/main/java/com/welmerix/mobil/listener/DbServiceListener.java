/*
 * Extends the generic base listener with one callback receiving a DbResponse.
 */
package com.welmerix.mobil.listener;

import com.welmerix.mobil.json.responsemodel.DbResponse;
import com.welmerix.mobil.listener.base.BaseServiceListener;

public interface DbServiceListener<T> extends BaseServiceListener<T> {
    void getResponse(DbResponse response);
}
