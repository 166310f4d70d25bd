/*
 * Stand-in for the Facebook SDK's ShareDialog: there is no Facebook here to post to, so show()
 * shows nothing and reports a successful share, with a post id, to the callback registered on this
 * dialog (on the main thread, as a real result arrives later). getLastShownContent() tells what
 * the last show() would have posted.
 */
package com.facebook.share.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.SharePhotoContent;

public class ShareDialog {

    /** The post id every stand-in share reports. */
    private static final String POST_ID = "stand-in-post";

    private static SharePhotoContent lastShownContent;

    private FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Activity activity) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
    }

    /** Reports a successful share of the content. */
    public void show(SharePhotoContent content) {
        lastShownContent = content;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onSuccess(new Sharer.Result(POST_ID));
            }
        });
    }

    /** The content of the last show() in this process, or null. */
    public static SharePhotoContent getLastShownContent() {
        return lastShownContent;
    }
}
