package unnamed;

import java.io.IOException;
import okhttp3.internal.http2.ErrorCode;
import kotlin.jvm.internal.Intrinsics;

public final class StreamResetException extends IOException {
    public final ErrorCode errorCode;

    public StreamResetException(ErrorCode errorCode) {
        // The message is built before Intrinsics.checkNotNullParameter sees errorCode, so a null errorCode appears as
        // "null".
        super("stream was reset: " + errorCode);
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        this.errorCode = errorCode;
    }
}
