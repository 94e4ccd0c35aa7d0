/*
 * Wraps android.util.Log in static methods that do nothing and return -1 when the public isPrint
 * flag is false; otherwise they return what Log returns. The String-message overloads also skip a
 * null message. The Object-varargs overloads join their arguments through getLogMessage, and the
 * Throwable overloads pass the message straight through. The Object-tag overloads use the class
 * simple name of the tag object as the tag. The single-argument i overloads log under the shared
 * defaultTag, which setTag changes.
 */
package com.belbenix.util;

import android.util.Log;


public class LogUtil {

    /**
     * Shared by all callers; setTag changes it, and only the one-argument i overloads read it.
     */
    private static String defaultTag = "TAG";
    /**
     * Read on every call, so setting it to false silences all later output at once.
     */
    public static boolean isPrint = true;

    private LogUtil() {
    }

    public static void setTag(String tag) {
        defaultTag = tag;
    }

    public static int i(Object tag) {
        if (isPrint && tag != null) {
            return Log.i(defaultTag, tag.toString());
        }
        return -1;
    }

    /**
     * A String argument resolves to this overload rather than to i(Object).
     */
    public static int i(String tag) {
        if (isPrint && tag != null)
            return Log.i(defaultTag, tag);
        return -1;
    }

    public static int v(String tag, String msg) {
        if (isPrint && msg != null)
            return Log.v(tag, getLogMessage(msg));
        return -1;
    }

    public static int d(String tag, String msg) {
        if (isPrint && msg != null)
            return Log.d(tag, getLogMessage(msg));
        return -1;
    }

    /**
     * Two String arguments select this overload over i(String, Object...); getLogMessage given one
     * String returns it unchanged.
     */
    public static int i(String tag, String msg) {
        if (isPrint && msg != null)
            return Log.i(tag, getLogMessage(msg));
        return -1;

    }

    public static int w(String tag, String msg) {
        if (isPrint && msg != null)
            return Log.w(tag, getLogMessage(msg));
        return -1;

    }

    // Long messages are split into chunks so that Logcat does not truncate them
    public static int e(String tag, String msg) {
        // The chunk length shrinks as the tag grows. tag must be non-null, because its length is
        // read before isPrint is checked. With tag "Net", chunks are 1998 characters, so a
        // 4000-character message logs 1998, then 1998, then the last 4, and only that final call's
        // result is returned.
        int segmentSize = 2001-tag.length();
        while(isPrint && msg != null && msg.length()>segmentSize) {
            Log.e(tag,msg.substring(0,segmentSize));
            msg = msg.substring(segmentSize);
        }
        if (isPrint && msg != null)
            return Log.e(tag, msg);
        return -1;

    }



    public static int v(String tag, Object... message) {
        if (isPrint)
            return Log.v(tag, getLogMessage(message));
        return -1;
    }

    public static int d(String tag, Object... message) {
        if (isPrint)
            return Log.d(tag, getLogMessage(message));
        return -1;
    }

    public static int i(String tag, Object... message) {
        if (isPrint)
            return Log.i(tag, getLogMessage(message));
        return -1;

    }

    public static int w(String tag, Object... message) {
        if (isPrint)
            return Log.w(tag, getLogMessage(message));
        return -1;

    }

    public static int e(String tag, Object... message) {
        if (isPrint)
            return Log.e(tag, getLogMessage(message));
        return -1;

    }

    /**
     * Joins the toString of each non-null argument with no separator, so ("count=", null, 5) gives
     * "count=5". A null or empty array gives "".
     */
    private static String getLogMessage(Object... message) {

        String msg = "";
        if (message != null && message.length > 0) {
            StringBuilder builder = new StringBuilder();
            for (Object object : message) {
                if (object != null) {
                    builder.append(object.toString());
                }
            }
            msg = builder.toString();
        }
        return msg;
    }

    /**
     * The Throwable overloads skip getLogMessage and pass msg and tr unchanged.
     */
    public static int v(String tag, String msg, Throwable tr) {
        if (isPrint && msg != null)
            return Log.v(tag, msg, tr);
        return -1;
    }

    public static int d(String tag, String msg, Throwable tr) {
        if (isPrint && msg != null)
            return Log.d(tag, msg, tr);
        return -1;
    }

    public static int i(String tag, String msg, Throwable tr) {
        if (isPrint && msg != null)
            return Log.i(tag, msg, tr);
        return -1;

    }

    public static int w(String tag, String msg, Throwable tr) {
        if (isPrint && msg != null)
            return Log.w(tag, msg, tr);

        return -1;
    }

    public static int e(String tag, String msg, Throwable tr) {
        if (isPrint && msg != null)
            return Log.e(tag, msg, tr);
        return -1;

    }

    /**
     * Reached only for non-String tags, since a String tag selects v(String, String). Passing an
     * instance of a class named MainActivity tags the line "MainActivity". tag must be non-null
     * while isPrint is true; msg is not null-checked here.
     */
    public static int v(Object tag, String msg) {
        if (isPrint) {
            String name = tag.getClass().getSimpleName();
            return Log.v(name, msg);
        }
        return -1;
    }

    public static int d(Object tag, String msg) {
        if (isPrint) {
            String name = tag.getClass().getSimpleName();
            return Log.d(name, msg);
        }

        return -1;
    }

    public static int i(Object tag, String msg) {
        if (isPrint) {
            String name = tag.getClass().getSimpleName();
            return Log.i(name, msg);
        }
        return -1;
    }

    public static int w(Object tag, String msg) {
        if (isPrint) {
            String name = tag.getClass().getSimpleName();
            return Log.w(name, msg);
        }
        return -1;
    }

    public static int e(Object tag, String msg) {
        if (isPrint) {
            String name = tag.getClass().getSimpleName();
            return Log.e(name, msg);
        }
        return -1;
    }

}
