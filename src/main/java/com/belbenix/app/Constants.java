package com.belbenix.app;

/**
 * Query-string pieces for NetworkServer and the sample names and comments util/DataControl draws from.
 */
public class Constants {
    public static final String CHARSET_UTF8 = "UTF-8";
    public static final String STRING_QUESTION = "?";
    public static final String STRING_AND = "&";
    public static final String STRING_EQUAL_EXPRESSION = "%s=%s";

    /** DataControl indexes these with (int) (Math.random() * 30). */
    public static final String[] USER_NAME = samples("User ");
    public static final String[] COMMENT_CONTENT = samples("Sample comment ");

    private static String[] samples(String prefix) {
        String[] a = new String[30];
        for (int i = 0; i < a.length; i++) {
            a[i] = prefix + (i + 1);
        }
        return a;
    }
}
