/*
 * Static helpers that start an activity from an explicit or given Intent, optionally adding
 * extras. Other variants first check that some activity can handle the intent, or finish the
 * calling activity.
 */
package com.belbenix.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class ToActivityUtil {


    public static void startActivityIntentSafe(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        // Starts the activity only when at least one activity matches with MATCH_DEFAULT_ONLY;
        // otherwise nothing happens and no error is raised.
        boolean activities = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
        boolean isIntentSafe = activities;
        if (isIntentSafe) {
            context.startActivity(intent);
        }
    }

    /**
     * Loops over values, so keys must have at least as many entries; each key and value pair
     * becomes an int extra.
     */
    public static void toNextActivity(Context context, Class<?> c, String[] keys, int[] values ){
        Intent intent = new Intent(context, c);
        for(int i = 0; i < values.length; i++){
            intent.putExtra(keys[i],values[i]);
        }
        context.startActivity(intent);

    }
    public static void toNextActivity(Context context, Class<?> c){
        Intent intent = new Intent(context, c);
        context.startActivity(intent);
    }
    public static void toNextActivity(Context context, Class<?> c, String[][] datas ){
        Intent intent = new Intent(context, c);
        // Each row must hold at least two entries: row[0] is the key and row[1] is the String
        // value.
        for(String[] data:datas){
            intent.putExtra(data[0],data[1]);
        }
        context.startActivity(intent);

    }

    /**
     * context must be an Activity or the cast throws; finish runs after the start is requested.
     */
    public static void toNextActivityAndFinish(Context context, Class<?> c){
        Intent intent = new Intent(context, c);
        context.startActivity(intent);
        ((Activity)context).finish();

    }
    public static void finish(Activity context){
        context.finish();

    }

}
