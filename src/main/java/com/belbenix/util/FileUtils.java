/*
 * Gives the folder for cached video: "video-cache" under the external cache directory, or under
 * the internal one when there is no external one; the folder is not created here.
 */
package com.belbenix.util;

import android.content.Context;

import java.io.File;

public class FileUtils {

    /** 视频缓存目录: 优先外部缓存目录，没有时用内部缓存目录 */
    public static File getVideoCacheDir(Context context) {
        File cacheDir = context.getExternalCacheDir();
        return new File(cacheDir != null ? cacheDir : context.getCacheDir(), "video-cache");
    }
}
