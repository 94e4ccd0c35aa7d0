/*
 * Measures and empties the app's internal and external cache directories. getTotalCacheSize sums
 * getFolderSize over both roots and turns the byte count into text through getFormatSize.
 * clearAllCache runs deleteDir on the same two roots, which removes their contents but keeps the
 * roots themselves. When there is no external cache directory (null), it counts as zero bytes and
 * is skipped when clearing.
 */
package com.belbenix.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 缓存大小与清除: 内部缓存目录和外部缓存目录
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    /**
     * Works recursively: a file contributes its length and a directory the sum of its children.
     * Null or missing entries add 0, as does a directory whose listFiles returns null.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /** 删除目录中的内容，目录本身保留 */
    private static void deleteDir(File dir) {
        if (dir == null) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File child : files) {
                // Children are emptied first because File.delete fails on a non-empty directory.
                // The delete result is ignored, so an entry that cannot be removed is simply left
                // behind.
                deleteDir(child);
                child.delete();
            }
        }
    }

    /**
     * Each step divides by 1024 and stops at the first unit whose value is below 1024, e.g. 1023
     * gives 1023B and 1536 gives 1.50KB. Locale.US keeps the decimal separator a dot.
     */
    private static String getFormatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        double kb = size / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024);
    }
}
