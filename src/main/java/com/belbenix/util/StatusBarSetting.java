/*
 * Sets the status bar colour, or makes it transparent, on Android 5.0 and later. On older releases
 * the colour is left alone, but setTranslucent still applies its layout flags.
 */
package com.belbenix.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色 / 透明状态栏(Android 5.0 以上)
 */
public class StatusBarSetting {

    public static void setColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The translucent flag must be cleared and the bar-background flag added, or
            // setStatusBarColor has no effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /** 内容延伸到状态栏下，状态栏透明 */
    public static void setTranslucent(Activity activity) {
        setColor(activity, Color.TRANSPARENT);
        // With these flags the content is laid out under the status bar, so the layout itself has
        // to leave room for the bar.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
