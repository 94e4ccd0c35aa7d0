/*
 * Wraps the Facebook SDK ShareDialog for link sharing. The constructor binds the given callback to
 * the dialog through the CallbackManager under SHARE_REQUEST_CODE. share builds a ShareLinkContent
 * and shows it when the SDK can show link content.
 */
package com.belbenix.util;

import android.app.Activity;
import android.net.Uri;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

public class FaceBookShareUtils {
    public static final int SHARE_REQUEST_CODE = 0x111;
    private CallbackManager callBackManager;
    private ShareDialog shareDialog;
    private Activity mActivity;
    private ShareLinkContent.Builder shareLinkContentBuilder;

    public FaceBookShareUtils(Activity activity, CallbackManager callBackManager, FacebookCallback facebookCallback) {
        mActivity = activity;
        this.callBackManager = callBackManager;
        shareDialog = new ShareDialog(mActivity);
        shareDialog.registerCallback(callBackManager, facebookCallback, SHARE_REQUEST_CODE);
        shareLinkContentBuilder = new ShareLinkContent.Builder();
    }

    public void share(String title, String imageUrl, String contentDescription, String contentUrl) {
        // Without an image address nothing is shared and the callback is never called.
        if (imageUrl == null || imageUrl.equals("")) {
            return;
        }
        shareLinkContentBuilder.setContentTitle(title)
                .setImageUrl(Uri.parse(imageUrl))
                .setContentDescription(contentDescription)
                .setContentUrl(Uri.parse(contentUrl));
        ShareLinkContent shareLinkContent = shareLinkContentBuilder.build();


        // When the dialog cannot show link content, the call returns without any callback.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            shareDialog.show(shareLinkContent);
        }

    }
}
