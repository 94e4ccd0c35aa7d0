// Stand-in for the NetEase QR scan module's DeviceUtil: dp to px and the screen size in px.
package com.netease.scan.zxing.util;

import android.content.Context;
import android.content.res.Resources;

public class DeviceUtil {
    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidthPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
