package unnamed;

import kotlin.Unit;

/**
 * Callback that reports a timeout with a millisecond value and a continuation.
 */
public interface TimeoutCallback {
    void onTimeout(long timeMillis, dc<? super Unit> continuation);
}
