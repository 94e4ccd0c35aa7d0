/*
 * Integer constants 0 to 5 naming the kinds of server host, plus an annotation kept only in
 * source.
 */
package com.belbenix.http;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class HostType {

    public static final int H5_HOST = 0;
    public static final int DEV_HOST = 1;
    public static final int GAMMA_HOST = 2;
    public static final int BETA_HOST = 3;
    public static final int PRODUCT_HOST = 4;
    public static final int FILE_HOST = 5;

    public static final int TYPE_COUNT = 4;

    /**
     * SOURCE retention drops this annotation at compile time, so it is absent from class files and
     * reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface HostTypeChecker {}
}
