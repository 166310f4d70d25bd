package com.welmerix.mobil.listener.model;

import java.util.EventObject;

/**
 * One server reply as handed to onPostCommit: the raw body and the method path the request was
 * tagged with. The source is the task that made the request.
 */
public class ResponseEventModel<T> extends EventObject {

    private final String methodName;
    private final T responseData;

    public ResponseEventModel(Object source, String methodName, T responseData) {
        super(source);
        this.methodName = methodName;
        this.responseData = responseData;
    }

    /**
     * The bare method path (for example "version/v2"), which the services compare with the
     * HttpLink getters.
     */
    public String getMethodName() {
        return methodName;
    }

    public T getResponseData() {
        return responseData;
    }
}
