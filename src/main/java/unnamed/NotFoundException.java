/*
 * A single shared ReaderException instance whose stack trace is cleared once and returned by
 * getInstance, so nothing is allocated per failure.
 */
package unnamed;

import com.google.zxing.ReaderException;

public final class NotFoundException extends ReaderException {
    public static final NotFoundException PREALLOCATED = new NotFoundException();

    public static NotFoundException getInstance() {
        return PREALLOCATED;
    }

    static {
        PREALLOCATED.setStackTrace(ReaderException.EMPTY_STACK_TRACE);
    }
}
