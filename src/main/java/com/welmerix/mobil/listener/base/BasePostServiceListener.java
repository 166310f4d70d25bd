/*
 * Abstract post listener that keeps a context, a service URI and a list of service listeners,
 * seeded with the listener passed to the constructor. Subclasses must still implement onPostCommit
 * and setError.
 */
package com.welmerix.mobil.listener.base;

import android.content.Context;
import android.util.Log;

import com.welmerix.mobil.error.ErrorListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BasePostServiceListener<T> implements BasePostListener<T> {
    private static final String LOG_TAG = "BasePostServiceListener";
    protected Context context;
    private ErrorListener errorListener = null;
    private List<ErrorListener> errorListeners = new CopyOnWriteArrayList<>();
    /**
     * Copy-on-write, so the list can be iterated while listeners are added, without locking.
     */
    private List<BaseServiceListener<T>> listeners = new CopyOnWriteArrayList<>();
    private String serviceUri = "";
    private BaseServiceListener<T> serviceListener;

    public BasePostServiceListener(Context context, BaseServiceListener<T> serviceListener, String serviceUri) {
        this.context = context;
        this.serviceUri = serviceUri;
        this.serviceListener = serviceListener;
        addListener(this.serviceListener);
    }

    public void setOnServiceErrorClientListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public synchronized void addErrorListener(BaseServiceListener<T> listener) {
        Log.v(LOG_TAG," service error listener");
    }

    /**
     * Appends without a duplicate check, so adding the same listener twice keeps two entries.
     */
    public synchronized void addListener(BaseServiceListener<T> listener) {
        Log.v(LOG_TAG," service error");
        listeners.add(listener);
    }

    public String getServiceUri() {
        return serviceUri;
    }
}
