package com.welmerix.mobil.exception;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Process-wide handler for uncaught exceptions. It opens {@link ExceptionActivity} with a report
 * (the stack trace and the device) under the extra "error", then ends the process so the app is
 * not left in the crashed state.
 */
public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

    private static final String LOG_TAG = "ExceptionHandler";

    private final Activity activity;

    public ExceptionHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        StringWriter stackTrace = new StringWriter();
        exception.printStackTrace(new PrintWriter(stackTrace));

        String report = "CAUSE OF ERROR\n\n" + stackTrace
                + "\nDEVICE\n\n" + Build.MANUFACTURER + " " + Build.MODEL
                + ", Android " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ")\n";
        Log.e(LOG_TAG, report);

        Intent intent = new Intent(activity, ExceptionActivity.class);
        intent.putExtra("error", report);
        // The crashed task is replaced, so Back does not return to the broken screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);

        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
    }
}
