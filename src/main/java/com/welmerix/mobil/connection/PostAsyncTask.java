package com.welmerix.mobil.connection;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.welmerix.mobil.error.ErrorModel;
import com.welmerix.mobil.error.ErrorModelParser;
import com.welmerix.mobil.listener.base.BasePostListener;
import com.welmerix.mobil.listener.model.ResponseEventModel;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * POSTs one JSON body to uri + method path on a worker thread. On the main thread every added
 * listener then gets onPostCommit with the reply body and the bare method path, or setError with a
 * non-null ErrorModel when the request failed.
 */
public class PostAsyncTask<T> extends AsyncTask<String, Void, String> {

    private static final String LOG_TAG = "PostAsyncTask";

    private final String callerName;
    private final String postData;
    private final List<BasePostListener<T>> listeners = new CopyOnWriteArrayList<>();
    private String methodName;
    /**
     * Body of the last non-2xx reply, read by onPostExecute to build the ErrorModel.
     */
    private String errorBody;

    /**
     * The context is not needed for the request; callerName only tags the log lines.
     */
    public PostAsyncTask(Context context, String callerName, String postData) {
        this.callerName = callerName;
        this.postData = postData;
    }

    public void addServiceClientListener(BasePostListener<T> listener) {
        listeners.add(listener);
    }

    /**
     * params[0] is the service URI and params[1] the method path. Returns null on any failure.
     */
    @Override
    protected String doInBackground(String... params) {
        methodName = params[1];
        try {
            return readPostFeed(params[0], params[1]);
        } catch (IOException e) {
            Log.e(LOG_TAG, callerName + " request to " + params[1] + " failed: " + e);
            return null;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onPostExecute(String response) {
        if (response == null) {
            ErrorModel errorModel = new ErrorModelParser().parseErrorModel(errorBody);
            if (errorModel == null) {
                errorModel = ErrorModel.serverError();
            }
            for (BasePostListener<T> listener : listeners) {
                listener.setError(errorModel);
            }
            return;
        }
        ResponseEventModel<T> responseEventModel = new ResponseEventModel<>(this, methodName, (T) response);
        for (BasePostListener<T> listener : listeners) {
            listener.onPostCommit(responseEventModel);
        }
    }

    /**
     * POSTs postData as UTF-8 JSON to uri + methodName and returns the reply body. Throws when the
     * connection fails or the status is not 2xx; the error body is kept in errorBody.
     */
    public String readPostFeed(String uri, String methodName) throws IOException {
        Log.v(LOG_TAG, callerName + " posts to " + uri + methodName);
        HttpURLConnection connection = (HttpURLConnection) new URL(uri + methodName).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            connection.setRequestProperty("Accept", "application/json");
            OutputStream outputStream = connection.getOutputStream();
            outputStream.write(postData.getBytes(StandardCharsets.UTF_8));
            outputStream.close();

            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                InputStream errorStream = connection.getErrorStream();
                errorBody = errorStream == null ? null : IOUtils.toString(errorStream, StandardCharsets.UTF_8);
                throw new IOException("HTTP " + status);
            }
            return IOUtils.toString(connection.getInputStream(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
