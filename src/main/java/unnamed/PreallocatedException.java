/*
 * Hands out one shared instance whose stack trace holds no frames; when
 * LightweightThrowable.runningInSurefire is set, obtain creates a new instance on each call
 * instead.
 */
package unnamed;

public final class PreallocatedException extends LightweightThrowable {

    public static final PreallocatedException INSTANCE;

    static {
        PreallocatedException preallocatedException = new PreallocatedException();
        INSTANCE = preallocatedException;
        preallocatedException.setStackTrace(LightweightThrowable.EMPTY_STACK);
    }

    public static PreallocatedException obtain() {
        if (LightweightThrowable.runningInSurefire) {
            return new PreallocatedException();
        }
        return INSTANCE;
    }
}
