/*
 * Holds the three basic status fields of a reply (result, message and error) as Gson reads them.
 * The setters chain, and toString prints all three fields.
 */
package com.welmerix.mobil.json.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FormResponse {

    @Expose
    @SerializedName("result")
    private String result;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("error")
    private String error;

    public String getError() {
        return error;
    }

    public FormResponse setError(String error) {
        this.error = error;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public FormResponse setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getResult() {
        return result;
    }

    public FormResponse setResult(String result) {
        this.result = result;
        return this;
    }

    /**
     * String concatenation turns a null field into the text null. For example, a reply with only
     * result set prints as FormResponse{result='ok', message='null', error='null'}.
     */
    @Override
    public String toString() {
        return "FormResponse{" +
                "result='" + result + '\'' +
                ", message='" + message + '\'' +
                ", error='" + error + '\'' +
                '}';
    }
}
