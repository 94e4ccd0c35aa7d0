// Stand-in for AndroidVideoCache's HttpProxyCacheServer: no local proxy; plays a fully cached file when the cache dir holds one, else the source URL.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Comparator;

public class HttpProxyCacheServer {
    private final File cacheRoot;

    private HttpProxyCacheServer(File cacheRoot) {
        this.cacheRoot = cacheRoot;
    }

    private File cacheFile(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            return new File(cacheRoot, String.format("%032x", new BigInteger(1, digest)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String getProxyUrl(String url) {
        File file = cacheFile(url);
        return file.isFile() ? Uri.fromFile(file).toString() : url;
    }

    /**
     * The listener is called at most once, straight away and only with 100, and only when a cache
     * file already exists. AndroidVideoCache instead reports percentages as the proxy downloads.
     */
    public void registerCacheListener(CacheListener listener, String url) {
        File file = cacheFile(url);
        if (file.isFile()) {
            listener.onCacheAvailable(file, url, 100);
        }
    }

    /** No listener is held, so there is none to drop. */
    public void unregisterCacheListener(CacheListener listener) {
    }

    public static final class Builder {
        private File cacheRoot;
        private int maxCacheFilesCount = Integer.MAX_VALUE;
        private long maxCacheSize = 512 * 1024 * 1024;

        public Builder(Context context) {
            cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        public Builder maxCacheFilesCount(int count) {
            maxCacheFilesCount = count;
            return this;
        }

        public Builder maxCacheSize(long size) {
            maxCacheSize = size;
            return this;
        }

        public Builder cacheDirectory(File dir) {
            cacheRoot = dir;
            return this;
        }

        /** Trims the cache to its limits, oldest files first, and makes the server. */
        public HttpProxyCacheServer build() {
            cacheRoot.mkdirs();
            File[] files = cacheRoot.listFiles();
            if (files != null) {
                Arrays.sort(files, new Comparator<File>() {
                    @Override
                    public int compare(File a, File b) {
                        return Long.compare(b.lastModified(), a.lastModified());
                    }
                });
                long size = 0;
                for (int i = 0; i < files.length; i++) {
                    size += files[i].length();
                    if (i >= maxCacheFilesCount || size > maxCacheSize) {
                        files[i].delete();
                    }
                }
            }
            return new HttpProxyCacheServer(cacheRoot);
        }
    }
}
