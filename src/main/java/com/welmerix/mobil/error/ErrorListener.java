/*
 * Callback that hands an ErrorModel to whoever listens for error events.
 */
package com.welmerix.mobil.error;

import java.util.EventListener;

public interface ErrorListener extends EventListener {
    void onError(ErrorModel errorModel);
}
