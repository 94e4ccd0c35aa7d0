package com.belbenix.http.download;

/**
 * 进度回调
 */
interface ProgressCallback {

    /**
     *
     * @param totalSize 已经发送或接受的字节大小
     * @param totalLength   总字节大小，contentlength
     * @param progress 进度百分比，这边注意了，如果contentLength<0，进度值会为-1.如果文件大小已经超过int范围需要自己处理
     */
    void onProgressChanged(long totalSize, long totalLength, float progress);
}
