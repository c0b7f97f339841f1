package unnamed;

import java.io.IOException;

public final class StreamResetException extends IOException {
    public final ErrorCode errorCode;

    public StreamResetException(ErrorCode errorCode) {
        // The message is built before xc1.OooO0Oo sees errorCode, so a null errorCode appears as
        // "null".
        super("stream was reset: " + errorCode);
        xc1.OooO0Oo(errorCode, "errorCode");
        this.errorCode = errorCode;
    }
}
