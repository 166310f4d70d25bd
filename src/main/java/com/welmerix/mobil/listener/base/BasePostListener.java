/*
 * Callback contract for a post request: onPostCommit gets the typed response event, setError the
 * failure's error model.
 */
package com.welmerix.mobil.listener.base;

import com.welmerix.mobil.error.ErrorModel;
import com.welmerix.mobil.listener.model.ResponseEventModel;

import java.util.EventListener;

public interface BasePostListener<T> extends EventListener {

    void onPostCommit(ResponseEventModel<T> responseEventModel);

    void setError(ErrorModel errorModel);

}
