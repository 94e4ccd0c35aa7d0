// Stand-in for the Facebook SDK's ShareDialog: no Facebook here, so no content can be shown; a share asked anyway is reported cancelled.
package com.facebook.share.widget;

import android.app.Activity;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
    private final Activity activity;
    private FacebookCallback<?> callback;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<?> callback, int requestCode) {
        this.callback = callback;
        callbackManager.registerCallback(requestCode, callback);
    }

    /**
     * This returns false for every content type, whereas the Facebook SDK checks whether it can
     * show that content.
     */
    public static boolean canShow(Class<?> contentType) {
        return false;
    }

    public static void show(Activity activity, ShareLinkContent content) {
        new ShareDialog(activity).show(content);
    }

    public void show(ShareLinkContent content) {
        Log.w("ShareDialog", "cannot share " + content.getContentUrl() + " from " + activity.getLocalClassName());
        if (callback != null) {
            callback.onCancel();
        }
    }
}
