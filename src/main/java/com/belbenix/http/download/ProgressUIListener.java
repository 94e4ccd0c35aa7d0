/*
 * Receives progress on the writing thread and computes an average speed since the first callback.
 * It then posts the values to the main thread, where onUIProgressChanged receives them.
 */
package com.belbenix.http.download;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 在主线程回调的进度监听
 */
public abstract class ProgressUIListener implements ProgressCallback {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private long startTime;

    @Override
    public void onProgressChanged(final long totalSize, final long totalLength, final float progress) {
        long now = SystemClock.elapsedRealtime();
        // The first callback fixes startTime, so its elapsed time is 0 and the 1 ms floor applies:
        // 8192 bytes gives 8192 * 1000 / 1 = 8,192,000 B/s.
        if (startTime == 0) {
            startTime = now;
        }
        // speed: 已发送字节 / 已用秒数
        final float speed = totalSize * 1000f / Math.max(1, now - startTime);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onUIProgressChanged(totalSize, totalLength, progress, speed);
            }
        });
    }

    /**
     * @param numBytes   已发送字节
     * @param totalBytes 总字节，未知时为 -1
     * @param percent    进度 0~1，未知时为 -1
     * @param speed      字节/秒
     */
    public abstract void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed);
}
