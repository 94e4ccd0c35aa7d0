/*
 * Reports screenshots by watching the external image table of MediaStore. startListen registers a
 * content observer on the main looper. Each change makes handleMediaChange query the newest image
 * by DATE_ADDED. Its path is reported when it contains "screenshot" in any case, the image was
 * added within MAX_AGE_SECONDS of now, and the path differs from the last one reported. stopListen
 * unregisters the observer and does nothing when not listening.
 */
package com.belbenix.listener;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.Locale;

/**
 * 监听媒体库新增图片，路径中含 screenshot 且是刚生成的图片时视为截屏，在主线程回调 onShot(图片路径)
 */
public class ScreenShotListenManager {

    /** 图片生成时间与当前时间相差不超过 10 秒才算本次截屏 */
    private static final long MAX_AGE_SECONDS = 10;

    private final Context mContext;
    private OnScreenShotListener mListener;
    /**
     * Path last reported. A later change whose newest image is still this one is ignored, so
     * repeated changes while it stays newest report it only once.
     */
    private String mLastPath;
    private ContentObserver mExternalObserver;

    private ScreenShotListenManager(Context context) {
        mContext = context;
    }

    public static ScreenShotListenManager newInstance(Context context) {
        return new ScreenShotListenManager(context);
    }

    public void setListener(OnScreenShotListener listener) {
        mListener = listener;
    }

    public void startListen() {
        mExternalObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange) {
                handleMediaChange();
            }
        };
        mContext.getContentResolver().registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, mExternalObserver);
    }

    public void stopListen() {
        if (mExternalObserver != null) {
            mContext.getContentResolver().unregisterContentObserver(mExternalObserver);
            mExternalObserver = null;
        }
    }

    private void handleMediaChange() {
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED};
        Cursor cursor = null;
        try {
            cursor = mContext.getContentResolver().query(uri, projection, null, null,
                    MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(0);
            long dateAdded = cursor.getLong(1);
            // DATE_ADDED counts seconds, so now is converted to seconds. For example, an image
            // added at 1000 passes at 1008 (difference 8) and fails at 1011.
            long now = System.currentTimeMillis() / 1000;
            if (path != null && path.toLowerCase(Locale.US).contains("screenshot")
                    && Math.abs(now - dateAdded) <= MAX_AGE_SECONDS && !path.equals(mLastPath)) {
                mLastPath = path;
                if (mListener != null) {
                    mListener.onShot(path);
                }
            }
        } catch (SecurityException e) {
            // 没有读取存储权限时收不到截屏
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public interface OnScreenShotListener {
        void onShot(String imagePath);
    }
}
