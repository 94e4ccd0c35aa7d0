/*
 * Stores and reads string values in a DiskLruCache under the app's cache directory, keyed by
 * SignUtil.md5 of the caller's key. Each call opens the cache, saves or reads value index 0 of one
 * entry, and closes it again. Both public methods are synchronized on the class, so they never run
 * at the same time. Every exception is swallowed, so a failed save leaves no trace and a failed
 * get returns null.
 */
package com.belbenix.http.network;

import android.content.Context;

import com.belbenix.app.APP;
import com.belbenix.util.SignUtil;
import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;

public class CacheUtils {

    /** 保存键值对 */
    public static synchronized void save(String key, String value){
        String hashKey = null;
        try {
            Context context = APP.getContext();
            DiskLruCache diskLruCache = getDiskLruCache(context);
            /*
            传入name的字符串只能包含a-z0-9_-{}字符
         */
            hashKey = SignUtil.md5(key);
            DiskLruCache.Editor editor = diskLruCache.edit(hashKey);
            //索引0指的是这个条目所对应的第一个数据
            editor.set(0, value);
            // The value is written only on commit, and the cache is closed right after.
            editor.commit();
            //关闭流
            diskLruCache.close();
        } catch (Exception e) {
        }
    }


    /** 获取键值对信息 */
    public static synchronized String get(String key){
        String value = null;
        String hashKey = null;
        DiskLruCache diskLruCache = null;
        try {
            Context context = APP.getContext();
            diskLruCache = getDiskLruCache(context);
            hashKey = SignUtil.md5(key);
            // A missing entry gives a null snapshot, so value stays null.
            DiskLruCache.Snapshot snapShot = diskLruCache.get(hashKey);
            if (snapShot != null) {
                try {
                    //索引0指的是这个条目所对应的第一个数据
                    value = snapShot.getString(0);
                } finally {
                    snapShot.close();
                }
            }
            //关闭流
            diskLruCache.close();
        } catch (Exception e) {
        } finally {
            // Closes the cache on paths where an exception skipped the close inside the try.
            if (diskLruCache != null) {
                try {
                    diskLruCache.close();
                } catch (IOException e) {
                }
            }
        }
        return value;
    }

    /**
     * Returns null if opening fails. The caller's next call on it then throws, and its catch
     * absorbs the error.
     */
    private static DiskLruCache getDiskLruCache(Context context) {
        DiskLruCache diskLruCache = null;
        try {
            File cacheDir = context.getCacheDir();
            //参数1是缓存的路径参数2是应用的版本号参数3是同一个key可以对应多少个缓存文件一般传1参数四是能缓存的大小这里指定为5M
            diskLruCache = DiskLruCache.open(cacheDir, 1, 1, 5 * 1024 * 1024);
        } catch (IOException e) {
        }
        return diskLruCache;
    }
}
