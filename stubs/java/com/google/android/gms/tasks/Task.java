/*
 * Stand-in for Play services' Task: the result of an asynchronous call. The other stand-ins
 * complete it with complete(...); each listener then runs on the main thread, as with the real
 * Task, including a listener added after completion.
 */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {

    private final List<OnCompleteListener<TResult>> listeners = new ArrayList<>();
    private boolean complete;
    private boolean successful;
    private TResult result;

    public synchronized Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        if (complete) {
            post(listener);
        } else {
            listeners.add(listener);
        }
        return this;
    }

    public synchronized boolean isSuccessful() {
        return successful;
    }

    public synchronized TResult getResult() {
        return result;
    }

    /** Completes this task, successfully with the result or unsuccessfully, and runs the listeners. */
    public synchronized void complete(boolean successful, TResult result) {
        this.complete = true;
        this.successful = successful;
        this.result = result;
        for (OnCompleteListener<TResult> listener : listeners) {
            post(listener);
        }
        listeners.clear();
    }

    private void post(OnCompleteListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
    }
}
