/*
 * Callback contract for a service call: onComplete gets the typed response event, onError the
 * error model.
 */
package com.welmerix.mobil.listener.base;

import com.welmerix.mobil.error.ErrorModel;
import com.welmerix.mobil.listener.model.ResponseEventModel;

import java.util.EventListener;

public interface BaseServiceListener<T> extends EventListener {
    void onComplete(ResponseEventModel<T> responseEventModel);

    void onError(ErrorModel errorModel);

}
