/*
 * Checks whether WeChat (package com.tencent.mm) is installed by looking up its package info. A
 * NameNotFoundException means it is absent.
 */
package com.belbenix.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtils {

    /** 是否安装了微信 */
    public static boolean isWeChatAvaliable(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
