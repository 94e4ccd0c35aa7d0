/*
 * Shares a web page through WechatShareManager. Each public method creates a new manager for the
 * given activity, has it build page content from the title, description, link and image URL, and
 * sends that content with a scene number. The two public methods differ only in that number.
 */
package com.belbenix.util;

import android.app.Activity;
import android.content.pm.PackageManager;

public class ShareManager {

    public static void shareToWechat(Activity activity, String title, String description, String url, String imageUrl){
        WechatShareManager mWechatShareManager = new WechatShareManager(activity);
        // The result is cast to ShareContentWebpage, so getShareContentWebpag must return that
        // type or the cast throws.
        WechatShareManager.ShareContentWebpage shareContentWebpage = (WechatShareManager.ShareContentWebpage) mWechatShareManager.getShareContentWebpag(title, description, url, imageUrl);
        // 0: share to a friend's chat
        mWechatShareManager.shareByWebchat(shareContentWebpage, 0);
    }

    public static void shareToCircle(Activity activity, String title, String description, String url, String imageUrl){
        WechatShareManager mWechatShareManager = new WechatShareManager(activity);
        WechatShareManager.ShareContentWebpage shareContentWebpage =
                (WechatShareManager.ShareContentWebpage) mWechatShareManager.getShareContentWebpag(
                        title,
                        description,
                        url,
                        imageUrl
                );
        // 1: share to the moments timeline
        mWechatShareManager.shareByWebchat(shareContentWebpage, 1);
    }

    /**
     * Returns true when getPackageInfo finds the package com.tencent.mm; a failed lookup, or any
     * other exception, yields false.
     */
    private boolean isWebchatAvaliable(Activity activity) {
        try {
            PackageManager pm= activity.getPackageManager();
            pm.getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

}
