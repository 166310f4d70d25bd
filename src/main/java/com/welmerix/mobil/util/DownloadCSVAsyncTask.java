/*
 * Downloads a word list CSV chosen by the device's primary language and hands the parsed rows to a
 * callback. onPreExecute shows a spinner on the main thread. doInBackground turns the language
 * into a link, opens the URL and parses it with CSVReader. onPostExecute dismisses the spinner and
 * passes the list to the delegate. Any exception in the background step yields a null list, so the
 * delegate must accept null.
 */
package com.welmerix.mobil.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.welmerix.mobil.R;
import com.welmerix.mobil.sql.model.WordTableModel;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

public final class DownloadCSVAsyncTask extends AsyncTask<Void, Void, List<WordTableModel>> {

    private static final String LOG_TAG = "DOWNLOAD_ASYNC_TASK";
    /**
     * Created in showDialog from onPreExecute and dismissed in onPostExecute, both of which run on
     * the main thread.
     */
    private ProgressDialog mProgressDialog;
    private CSVReader csvReader;
    private Context context;
    /**
     * Receives the result in onPostExecute, so it must be non-null by the time the task finishes
     * or that call throws.
     */
    private CsvTask delegate = null;

    public interface CsvTask {
        void getWordList(List<WordTableModel> modelList);
    }

    /**
     * The context must be able to host a dialog, since createDialog builds a ProgressDialog on it
     * and reads a string resource from it.
     */
    public DownloadCSVAsyncTask(Context context, CsvTask delegate) {
        this.context = context;
        this.delegate = delegate;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        showDialog();
    }

    @Override
    protected List<WordTableModel> doInBackground(Void... params) {

        try {
            // Example: a device whose primary language is "ar" resolves to
            // HttpLink.getWordListCsvAr().
            String link = getCsvLanguageLink(
                getLocaleLanguage(context)
            );

            URL url = new URL(link);
            InputStream input = url.openStream();

            Log.d(LOG_TAG, " " + input.available());

            if (input == null) {
                Log.d(LOG_TAG, " input stream is null");
            }
            input.close();

            // The reader gets its own stream from a second openStream call on the same URL.
            csvReader = new CSVReader(url.openStream());
            return csvReader.readAsModel();
        } catch (Exception e) {
            Log.d(LOG_TAG, "Error in csv download.");
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<WordTableModel> wordTableModelList) {
        super.onPostExecute(wordTableModelList);
        dismissDialog();
        // Runs after the dialog is dismissed, so the delegate gets the result with no spinner on
        // screen.
        delegate.getWordList(wordTableModelList);
    }

    /**
     * From API level N (24) the first entry of the locale list is used, and older versions read
     * the single locale field. Both give a lowercase code such as "tr".
     */
    private String getLocaleLanguage(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context
                .getResources()
                .getConfiguration()
                .getLocales()
                .get(0)
                .getLanguage();
        }

        return context
            .getResources()
            .getConfiguration()
            .locale
            .getLanguage();
    }

    /**
     * "tr" and any unlisted code, for example "en", both get the default HttpLink.getWordListCsv()
     * link. The fallback is logged at error level.
     */
    private String getCsvLanguageLink(String language) {
        String link;
        switch (language) {
            case FinalString.TR:
                link = HttpLink.getWordListCsv();
                break;

            case FinalString.AR:
                link = HttpLink.getWordListCsvAr();
                break;

            case FinalString.AZ:
                link = HttpLink.getWordListCsvAz();
                break;

            default:
                Log.e(LOG_TAG, "dil secilemedi default tr link");
                link = HttpLink.getWordListCsv();
        }

        return link;
    }

    private void createDialog() {
        mProgressDialog = new ProgressDialog(context);
        // Not cancelable, so the dialog stays up until dismissDialog runs in onPostExecute.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage(context.getString(R.string.loading));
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
}
