/*
 * Mirrors the input wrapper for writes. Each write first passes the bytes to the wrapped stream,
 * then reports the running count against a fixed expected total. A negative total makes every
 * write report -1 for all three values instead.
 */
package com.belbenix.http.download;

import java.io.IOException;
import java.io.OutputStream;

class ProgressOutputStream extends OutputStream {

    private final OutputStream  stream;

    private final ProgressCallback listener;

    private long                        total;

    private long                        totalWritten;

    ProgressOutputStream(OutputStream stream, ProgressCallback listener, long totalLength){
        this.stream = stream;
        this.listener = listener;
        this.total = totalLength;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        stream.write(buffer, offset, length);

        if (total < 0) {
            listener.onProgressChanged(-1L, -1L, -1f);
            return;
        }

        // The count added depends on the buffer size. With an 8192-byte buffer, a 100-byte write
        // adds 100 and a full 8192-byte write adds 8192.
        if (length < buffer.length) {
            //可能是缓冲区大小大于了剩余的长度，则只增加参数长度
            totalWritten += length;
        }else{
            //缓冲区全部被填满则增加缓冲区的长度
            totalWritten += buffer.length;
        }

        listener.onProgressChanged(totalWritten, total, totalWritten * 1.f / total);
    }

    @Override
    public void write(int oneByte) throws IOException {
        stream.write(oneByte);

        if (total < 0) {
            listener.onProgressChanged(-1L, -1L, -1f);
            return;
        }

        // A single-byte write always adds exactly one.
        totalWritten++;

        listener.onProgressChanged(totalWritten, total, totalWritten * 1.f / total);
    }

    @Override
    public void close() throws IOException {
        if(stream != null){
            stream.close();
        }
    }

    @Override
    public void flush() throws IOException {
        // Flush and close delegate only when the wrapped stream is non-null.
        if(stream != null){
            stream.flush();
        }
    }
}
