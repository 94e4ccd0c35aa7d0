/*
 * Wraps an OkHttp request body to report upload progress. Content type and length come from the
 * wrapped body, and writeTo routes its bytes through a ProgressOutputStream over the real sink,
 * handing it the listener and the total length.
 */
package com.belbenix.http.download;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;

public class ProgressHelper {

    /** 包装请求体，写出时把已写字节数报给 listener */
    public static RequestBody withProgress(final RequestBody body, final ProgressUIListener listener) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                BufferedSink progressSink = Okio.buffer(Okio.sink(
                        new ProgressOutputStream(sink.outputStream(), listener, contentLength())));
                body.writeTo(progressSink);
                // The flush pushes bytes still held in the Okio buffer through the progress stream
                // to the real sink.
                progressSink.flush();
            }
        };
    }
}
