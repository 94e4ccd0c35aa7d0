/*
 * Compares two dates in "yyyy-MM-dd" form. Each method returns false when either string fails to
 * parse. isDateOneBigger is true when the first date is not earlier than the second, and
 * isDate2Bigger is true when it is not later, so equal dates give true from both.
 */
package com.belbenix.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {



    /**
     * 比较两个用'yyyy-MM-dd'自定义格式的时间格式的时间，第一个不早于第二个时返回true
     */
    public static boolean isDateOneBigger(String str1, String str2) {
        boolean isBigger = false;
        // A new formatter per call, since SimpleDateFormat keeps state while parsing and is not
        // thread-safe.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = df.parse(str1);
            dt2 = df.parse(str2);
        } catch (ParseException e) {
            e.printStackTrace();
            return isBigger;
        }
        if (dt1.getTime() > dt2.getTime()) {
            isBigger = true;
        } else if (dt1.getTime() < dt2.getTime()) {
            isBigger = false;
        }else if (dt1.getTime() == dt2.getTime()){
            isBigger = true;
        }

        return isBigger;
    }


    public static boolean isDate2Bigger(String str1, String str2) {

        boolean isBigger = false;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = df.parse(str1);
            dt2 = df.parse(str2);


        } catch (ParseException e) {
            e.printStackTrace();
            return isBigger;
        }
        if (dt1.getTime() > dt2.getTime()) {
            isBigger = false;
        } else if (dt1.getTime() <= dt2.getTime()) {
            isBigger = true;
        }
        return isBigger;

    }



}
