package com.welmerix.mobil.error;

import com.welmerix.mobil.util.FinalString;

/**
 * A failed request as the listeners receive it: the result, message and error keys of the error
 * body, each a String or null.
 */
public class ErrorModel {

    /** The error for a request that got no usable reply: the server could not be reached or read. */
    public static ErrorModel serverError() {
        return new ErrorModel().setMessage(FinalString.ERROR_SERVER).setError(FinalString.ERROR_TRUE);
    }

    private String result;
    private String message;
    private String error;

    public String getResult() {
        return result;
    }

    public ErrorModel setResult(String result) {
        this.result = result;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public ErrorModel setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getError() {
        return error;
    }

    public ErrorModel setError(String error) {
        this.error = error;
        return this;
    }

    @Override
    public String toString() {
        return "ErrorModel{" +
                "result='" + result + '\'' +
                ", message='" + message + '\'' +
                ", error='" + error + '\'' +
                '}';
    }
}
