/*
 * Downloads the default word list CSV on a background thread behind a spinner, then logs the
 * parsed rows. downloadCSVFile starts DownloadFileAsync with the link, and doInBackground stores
 * the parsed list in the outer modelList field. onPostExecute dismisses the dialog and calls
 * showModels, which logs the count and each English word. The result travels through that shared
 * field rather than the task's return value, which is always null.
 */
package com.welmerix.mobil.util;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.welmerix.mobil.activity.BaseActivity;
import com.welmerix.mobil.sql.model.WordTableModel;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

public class DownloadUtil {

    private static final String LOG_TAG = "DownloadUtil";
    /**
     * Owner of the spinner, passed to the ProgressDialog constructor.
     */
    private BaseActivity activity;
    private ProgressDialog mProgressDialog;
    private CSVReader csvReader;
    /**
     * Written on the worker thread and read on the main thread from onPostExecute on. It is null
     * until a download succeeds and is reset to null on failure.
     */
    private List<WordTableModel> modelList;

    public DownloadUtil(BaseActivity baseActivity) {
        activity = baseActivity;
    }

    /**
     * Fetches the default list no matter what the device language is. Each call starts a new task,
     * which overwrites the shared dialog and list fields.
     */
    public void downloadCSVFile() {
        String link = HttpLink.getWordListCsv();
        new DownloadFileAsync().execute(link);
    }

    private class DownloadFileAsync extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showDialog();
        }

        /**
         * Worker thread. modelList is written here and read on the main thread in onPostExecute.
         * An exception is logged and leaves modelList null. The method always returns null.
         */
        @Override
        protected String doInBackground(String... aurl) {

            try {
                URL url = new URL(aurl[0]);
                InputStream input = url.openStream();

                Log.d(LOG_TAG, " " + input.available());

                if (input == null) {
                    Log.d(LOG_TAG, " input stream is null");
                }
                input.close();

                csvReader = new CSVReader(url.openStream());
                modelList = csvReader.readAsModel();
            } catch (Exception e) {
                Log.d(LOG_TAG, "Error in csv download.");
                modelList = null;
            }
            return null;
        }

        /**
         * Runs on the main thread for each publishProgress call. The first value must parse as an
         * integer, or parseInt throws NumberFormatException.
         */
        @Override
        protected void onProgressUpdate(String... progress) {
             Log.d("ANDRO_ASYNC", progress[0]);
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String unused) {
            dismissDialog();

            // Only logs, because showModels repeats the null check. A failed download ends with
            // two log lines and no exception.
            if (modelList == null) {
                Log.d(LOG_TAG, " model list is null");
            }

            showModels();
        }

        private void createDialog() {
            mProgressDialog = new ProgressDialog(activity);
            mProgressDialog.setCancelable(false);
            // Fixed message text, unlike DownloadCSVAsyncTask, which reads it from
            // R.string.loading.
            mProgressDialog.setMessage("Yükleniyor.");
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setProgress(0);
        }

        private void showDialog() {
            createDialog();
            mProgressDialog.show();
        }

        private void dismissDialog() {
            mProgressDialog.dismiss();
        }

        /**
         * Returns the outer modelList, so it shows the latest completed download, or null before
         * one finishes.
         */
        public List<WordTableModel> getWordTableList() {
            return modelList;
        }
    }

    /**
     * Public, so it can run before a download ends, in which case it logs that the list is null.
     */
    public void showModels() {
        if (modelList != null) {
            Log.d(LOG_TAG, " " + modelList.size());
            for (WordTableModel model : modelList) {
                Log.d(LOG_TAG, model.getEnWord());
            }
        } else {
            Log.d(LOG_TAG, "Word table model is null");
        }
    }
}
