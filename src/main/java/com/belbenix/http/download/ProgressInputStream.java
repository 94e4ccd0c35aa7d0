/*
 * Wraps an input stream and, after each read that returns data, reports the running byte count to
 * a ProgressCallback as a fraction of a length fixed at construction. When that length is
 * negative, no count is kept and every read reports -1 for all three values. Reads that hit end of
 * stream report nothing.
 */
package com.belbenix.http.download;

import java.io.IOException;
import java.io.InputStream;

/**
 * 回调进度inputstream
 */
class ProgressInputStream extends InputStream {

    private final InputStream stream;

    /**
     * Expected byte count; a negative value selects the unknown-length mode in both read methods.
     */
    private long total;

    private long totalRead;

    private final ProgressCallback listener;

    ProgressInputStream(InputStream stream, ProgressCallback listener, long totalLength) {
        this.stream = stream;
        this.listener = listener;
        this.total = totalLength;
    }

    @Override
    public int read() throws IOException {
        int value = stream.read();

        if (total < 0) {
            //如果文件大小无效，返回-1和无效的进度值
            listener.onProgressChanged(-1L, -1L, -1f);
            return value;
        }

        // EOF, we have a value < 0.
        if (value >= 0)
        {
            totalRead++;
            //注意在这里我只传递了float类型（1.0f）。
            //如果文件大小已经超过int范围需要自己处理
            listener.onProgressChanged(totalRead, total, totalRead * 1.0f / total);
        }

        return value;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int read = stream.read(buffer, offset, length);

        if (total < 0) {
            listener.onProgressChanged(-1L, -1L, -1f);
            return read;
        }

        // EOF, we have a value < 0.
        if (read >= 0)
        {
            // Adds the count actually returned, not the requested length, so reading 512 of 2048
            // bytes reports 0.25.
            totalRead += (long)read;
            listener.onProgressChanged(totalRead, total, totalRead * 1.0f / total);
        }

        return read;
    }

    @Override
    public void close() throws IOException {
        // Closes the wrapped stream only when one was given.
        if(stream != null){
            stream.close();
        }
    }
}
