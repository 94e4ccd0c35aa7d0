/*
 * Forwards lifecycle points to Umeng: Activity resume and pause for session timing, page start and
 * end for fragment pages, and profile sign-off on logout. A fragment page is named by its
 * context's class, so the start and end calls only pair up when they get the same context.
 */
package com.belbenix.util;

import android.app.Activity;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * 友盟统计: 页面时长与账号登出
 */
public class UmengUtils {

    public static void onResumeToActivity(Activity activity) {
        MobclickAgent.onResume(activity);
    }

    public static void onPauseToActivity(Activity activity) {
        MobclickAgent.onPause(activity);
    }

    /** Fragment 以所在页面名记为子页面 */
    public static void onResumeToFragment(Context context) {
        MobclickAgent.onPageStart(context.getClass().getSimpleName());
    }

    public static void onPauseToFragment(Context context) {
        MobclickAgent.onPageEnd(context.getClass().getSimpleName());
    }

    public static void onLogout() {
        MobclickAgent.onProfileSignOff();
    }
}
