/*
 * Debounces clicks with one static timestamp shared by all callers. It returns true for a call
 * less than one second after the last accepted one, and such calls do not update the timestamp.
 */
package com.belbenix.util;

/**
 * 点击操作工具,防止连续点击
 *
 */

public class ClickUtil {

    private static long DELAY_TIME = 1 * 1000;

    private static long lastClickTime;

    public static boolean isFastDoubelClick() {

        long time = System.currentTimeMillis();

        long timeD = time - lastClickTime;

        if (timeD > 0 && timeD < DELAY_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

}
