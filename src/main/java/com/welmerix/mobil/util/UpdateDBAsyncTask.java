/*
 * Replaces every stored word row with a given list in the background while the calling activity
 * shows a loading progress. onPreExecute shows the progress, and doInBackground clears the table
 * and inserts the list through the shared SQLiteHelper. onPostExecute then hides the progress and
 * calls the IUpdateTask delegate.
 */
package com.welmerix.mobil.util;

import android.content.Context;
import android.os.AsyncTask;

import com.welmerix.mobil.R;
import com.welmerix.mobil.activity.BaseActivity;
import com.welmerix.mobil.sql.SQLiteHelper;
import com.welmerix.mobil.sql.model.AdvancedModel;
import com.welmerix.mobil.sql.model.BeginnerModel;
import com.welmerix.mobil.sql.model.BusinessModel;
import com.welmerix.mobil.sql.model.IntermediateModel;
import com.welmerix.mobil.sql.model.WordTableModel;

import java.util.List;

public class UpdateDBAsyncTask extends AsyncTask<List<WordTableModel>, Void, Void> {
    private static final String LOG_TAG = "UPDATE_ASYNC_TASK";

    private Context context;
    private BaseActivity activity;
    private IUpdateTask delegate;
    private static final String DATABASE_NAME = "db_word.db";

    private SQLiteHelper sqLiteHelper;

    /**
     * Called after the progress is dismissed, also when clearing the table failed and nothing was
     * inserted.
     */
    public interface IUpdateTask {
        void isCompleted();
    }

    /**
     * The one activity serves both as the BaseActivity for progress calls and as the Context for
     * strings and the helper.
     */
    public UpdateDBAsyncTask(BaseActivity context, IUpdateTask loaderTask) {
        this.activity = context;
        this.context = context;
        this.delegate = loaderTask;
        sqLiteHelper = SQLiteHelper.getInstance(this.context);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.showProgress(context.getString(R.string.loading));
    }

    @Override
    protected Void doInBackground(List<WordTableModel>... params) {
        // Only the first list passed to execute is used.
        updateDB(params[0]);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        activity.dismissProgress();
        delegate.isCompleted();
    }

    /**
     * Clears all rows before inserting. If deleteAllRow throws, the method returns false and
     * inserts nothing.
     */
    private boolean updateDB(List<WordTableModel> objectList) {
        try {
            sqLiteHelper.deleteAllRow();
        } catch (Exception e) {
            return false;
        }

        // Elements that are not one of the four listed model types are skipped. Each matched type
        // goes through the same insertWordData call.
        for (WordTableModel wordTableModel : objectList) {
            if (wordTableModel instanceof BeginnerModel) {
                sqLiteHelper.insertWordData(wordTableModel);
            } else if (wordTableModel instanceof IntermediateModel) {
                sqLiteHelper.insertWordData(wordTableModel);
            } else if (wordTableModel instanceof AdvancedModel) {
                sqLiteHelper.insertWordData(wordTableModel);
            } else if (wordTableModel instanceof BusinessModel) {
                sqLiteHelper.insertWordData(wordTableModel);
            }
        }
        return true;
    }
}
