// Stand-in for Umeng analytics' MobclickAgent: counts events, pages and sessions on the device and logs them (nothing is sent).
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {
    private static final Map<String, Integer> COUNTS = new HashMap<>();

    /**
     * Counts live only in memory and go to the log, where Umeng's agent uploads events. Event ids
     * and the fixed names share one map, so the third onEvent(ctx, "buy") logs "buy #3", and an
     * event id "resume" adds to onResume's count.
     */
    private static synchronized void record(String name, Object detail) {
        Integer count = COUNTS.get(name);
        COUNTS.put(name, count == null ? 1 : count + 1);
        Log.d("MobclickAgent", name + " #" + COUNTS.get(name) + (detail == null ? "" : " " + detail));
    }

    public static void onEvent(Context context, String eventId) {
        record(eventId, null);
    }

    public static void onEvent(Context context, String eventId, String label) {
        record(eventId, label);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        record(eventId, map);
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
        record(eventId, map + " value=" + value);
    }

    public static void onResume(Context context) {
        record("resume", context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        record("pause", context.getClass().getSimpleName());
    }

    public static void onPageStart(String page) {
        record("page_start", page);
    }

    public static void onPageEnd(String page) {
        record("page_end", page);
    }

    public static void onProfileSignIn(String userId) {
        record("sign_in", userId);
    }

    public static void onProfileSignOff() {
        record("sign_off", null);
    }
}
