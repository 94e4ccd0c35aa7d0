/*
 * Downloads one URL per call with a shared OkHttpClient and writes the body into a folder under
 * external storage. It reports progress, success or failure through OnDownloadListener. get lazily
 * creates the single instance, and download enqueues the request. The OkHttp callback then streams
 * the body in 2048-byte chunks to a file named after the URL's last path segment.
 */
package com.belbenix.util;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {

    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    /**
     * Creates the instance on the first call; later calls return the same object and client.
     */
    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }

        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * @param url          下载连接
     * @param saveDir      储存下载文件的外部存储目录
     * @param listener     下载监听
     */
    public void download(final String url, final String saveDir, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        // enqueue runs asynchronously and OkHttp calls back on its own worker thread, so listener
        // methods must not touch views directly.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 下载失败
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    if (!response.isSuccessful()) {
                        listener.onDownloadFailed();
                        return;
                    }
                    // 储存下载文件的目录
                    String savePath = isExistDir(saveDir);
                    // contentLength is -1 when the length is unknown. In that case no progress is
                    // reported, only the final success.
                    long total = response.body().contentLength();
                    File file = new File(savePath, getNameFromUrl(url));
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Percent from bytes so far: 1024 of 4096 gives 25. It is reported
                            // after every chunk, so the same percent may repeat.
                            int progress = (int) (sum * 1.0f / total * 100);
                            // 下载中
                            listener.onDownloading(progress);
                        }
                    }
                    fos.flush();
                    // 下载完成
                    listener.onDownloadSuccess(file);
                } catch (Exception e) {
                    // Reached on any failure while creating the folder or file or while writing.
                    // An exception thrown by the listener's own success call also lands here.
                    listener.onDownloadFailed();
                } finally {
                    // Close errors are swallowed separately, so a failing input close does not
                    // stop the file stream from closing.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    /**
     * 判断下载目录是否存在
     */
    private String isExistDir(String saveDir) throws IOException{
        // saveDir is taken as relative to the external storage root.
        File downloadFile = new File(Environment.getExternalStorageDirectory(), saveDir);
        // mkdirs returns false when the folder already exists or cannot be made. createNewFile
        // then creates nothing if the path already exists.
        if(!downloadFile.mkdirs()){
            downloadFile.createNewFile();
        }
        return downloadFile.getAbsolutePath();
    }

    /**
     * 从下载连接中解析出文件名
     */
    private String getNameFromUrl(String url){
        // Keeps everything after the last slash, query string included: a/b/app.apk gives app.apk.
        // With no slash, the whole url is returned.
        return url.substring(url.lastIndexOf("/")+1);
    }

    /**
     * Callbacks arrive on OkHttp's worker thread. Progress runs from 0 to 100 only when the body
     * length is known.
     */
    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * @param progress
         * 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed();
    }
}
