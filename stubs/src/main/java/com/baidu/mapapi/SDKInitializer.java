// Stand-in for the Baidu map SDK's SDKInitializer: records that the SDK was set up with the application context (no native map engine here).
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context applicationContext;

    public static void initialize(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
