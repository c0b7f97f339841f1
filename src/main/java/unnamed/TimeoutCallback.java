/*
 * Callback given a millisecond value and a cancellable coroutine continuation typed on Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

public interface TimeoutCallback {
    void onTimeout(long timeMillis, CancellableContinuation<? super Unit> continuation);
}
