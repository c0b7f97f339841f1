/*
 * Wraps a ResponseBody so that every read of its content passes through a counting source, which
 * reports the running byte total, the declared length and end of stream to an optional
 * ProgressListener. The content type and length come straight from the wrapped body.
 */
package com.mobile.youzan.zcpconfig;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okhttp3.MediaType;
import com.youzan.mobile.zanlog.upload.ProgressListener;
import okhttp3.ResponseBody;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    public ResponseBody body;
    public ProgressListener listener;

    public ProgressResponseBody(ResponseBody body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Each call builds a new counting source around body.source(), so the byte count starts
        // again at zero.
        return Okio.buffer(source(body.source()));
    }

    public final Source source(Source source) {
        return new ForwardingSource(source) {

            private long bytesRead = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {

                long read = super.read(sink, byteCount);

                // A read returns -1 at end of stream, and that value must not be added: reads of
                // 8192 bytes and then -1 leave bytesRead at 8192 and report done as true.
                bytesRead += read != -1 ? read : 0;

                if (listener != null) {
                    // contentLength() is -1 when the wrapped body does not know its length, so
                    // listeners must handle an unknown total.
                    listener.update(bytesRead, contentLength(), read == -1);
                }

                return read;
            }
        };
    }

}
