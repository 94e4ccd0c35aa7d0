/*
 * Resource, sizing and app-state helpers. Most take the context from APP.getContext, so they need
 * no Activity but only see application-level resources and theme.
 */
package com.belbenix.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.belbenix.app.APP;

import java.util.List;

public class UIUtils {

    /** 全局的 application context */
    public static Context getContext() {
        return APP.getContext();
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    public static Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(getContext(), id);
    }

    public static String getString(int id) {
        return getContext().getString(id);
    }

    public static View inflate(int layoutId) {
        return View.inflate(getContext(), layoutId, null);
    }

    public static int dip2px(int dip) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 1.5 gives 15,
        // and at 1.75 it gives 17.5 + 0.5 = 18.
        return (int) (dip * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getWindowWidth() {
        // This is the current display width in pixels, so it changes with rotation.
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    /** 当前应用的 versionCode */
    public static String getVersionCode(Context context) {
        return String.valueOf(StringUtils.getVersionCode(context));
    }

    /**
     * 应用状态: 1 在前台, 2 在后台运行, 3 没有运行
     */
    public static int getAppSatus(Context context, String pageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Scans up to 20 recent tasks. A match in the first task means foreground and a match
        // further down means background. Since Android 5.0 this list holds only the caller's own
        // tasks.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(20);
        if (list == null || list.isEmpty()) {
            return 3;
        }
        if (list.get(0).topActivity.getPackageName().equals(pageName)) {
            return 1;
        }
        for (ActivityManager.RunningTaskInfo info : list) {
            if (info.topActivity.getPackageName().equals(pageName)) {
                return 2;
            }
        }
        return 3;
    }

    /** 应用是否在前台 */
    public static boolean isAppRunning() {
        // Checks against this app's own package name.
        return getAppSatus(getContext(), getContext().getPackageName()) == 1;
    }

    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Focus is requested first so the keyboard has a target, and then the soft input mode asks
        // the window to show the keyboard.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
