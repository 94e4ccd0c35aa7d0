/*
 * Static helpers that build an explicit Intent for an activity class and start it from a Context.
 * startActivityWithParam wraps a HashMap in a SerMap under bundle key "KEY", and getIntentParams
 * reads it back from the same key, so both sides must use this pair.
 */
package com.belbenix.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;

public class ActivityUtils {

    public static void startActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);

    }


    /**
     * The Context must be an Activity, or the cast throws ClassCastException;
     * startActivityAndFinish has the same requirement.
     */
    public static void startActivityWithResult(Context context, Class<?> cls, int requestCode) {
        Intent intent = new Intent(context, cls);
        ((Activity) context).startActivityForResult(intent, requestCode);

    }


    public static void startActivityAndFinish(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
        ((Activity) context).finish();
    }


    public static void startActivityWithParam(Context context, Class<?> cls, HashMap<String, Object> hashMap) {

        Intent intent = new Intent(context, cls);

        SerMap serMap = new SerMap();

        serMap.setMap(hashMap);

        // 创建Bundle对象
        Bundle bundle = new Bundle();

        bundle.putSerializable("KEY", serMap);

        // 将Bundle添加到Intent
        intent.putExtras(bundle);

        context.startActivity(intent);

    }


    /**
     * Returns null for a null bundle. A non-null bundle without "KEY" yields a null serMap, so
     * getMap throws NullPointerException.
     */
    public static HashMap<String, Object> getIntentParams(Bundle bundle) {
        if (bundle != null) {
            SerMap serMap = (SerMap) bundle.get("KEY");
            return serMap.getMap();
        }
        return null;
    }

}
