/*
 * Callbacks for stream events: a stream reset, request headers, response headers and data bytes.
 * `DEFAULT` is a no-op listener that accepts every request and headers call by returning true. It
 * discards data by skipping exactly `byteCount` bytes.
 */
package unnamed;
import okio.BufferedSource;
import okhttp3.internal.http2.ErrorCode;

import java.io.IOException;
import java.util.List;
import okhttp3.internal.http2.Header;
import kotlin.jvm.internal.Intrinsics;

public interface FrameListener {
    /**
     * Built once, when the interface is initialized, as a fresh `NoOpListener` from
     * `Defaults.createDefault`.
     */
    public static final FrameListener DEFAULT = Defaults.createDefault();

    void onRstStream(
        int streamId,
        ErrorCode errorCode
    );

    boolean onRequest(
        int streamId,
        List<Header> requestHeaders
    );

    boolean onHeaders(
        int streamId,
        List<Header> responseHeaders,
        boolean inFinished
    );

    boolean onData(
        int streamId,
        BufferedSource source,
        int byteCount,
        boolean inFinished
    ) throws IOException;

    final class Defaults {
        public static final FrameListener createDefault() {
            return new FrameListener.Defaults.NoOpListener();
        }

        public Defaults() {
        }

        public static final class NoOpListener implements FrameListener {
            @Override
            public boolean onData(int streamId,
                                  BufferedSource source,
                                  int byteCount,
                                  boolean inFinished) throws IOException {
                // A null source throws `NullPointerException` here, before any bytes are consumed.
                Intrinsics.checkNotNullParameter(source, "source");
                // The payload bytes are still unread in `source`. Skipping them keeps the next
                // read aligned on the next frame rather than midway through this payload.
                source.skip((long)byteCount);
                return true;
            }

            @Override
            public void onRstStream(int streamId, ErrorCode errorCode) {
                // The error code is only null-checked, and the reset is otherwise ignored.
                Intrinsics.checkNotNullParameter(errorCode, "errorCode");
            }

            @Override
            public boolean onRequest(int streamId,
                                     List<Header> requestHeaders) {
                Intrinsics.checkNotNullParameter(requestHeaders, "requestHeaders");
                return true;
            }

            @Override
            public boolean onHeaders(int streamId,
                                     List<Header> responseHeaders,
                                     boolean inFinished) {
                Intrinsics.checkNotNullParameter(responseHeaders, "responseHeaders");
                return true;
            }
        }
    }
}
