/*
 * Holds two coroutine marker symbols and a seconds-to-microseconds conversion that saturates at
 * the bounds.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;

public final class TaskEndReasons {
    public static final Symbol REMOVED_TASK = new Symbol("REMOVED_TASK");
    public static final Symbol CLOSED_EMPTY = new Symbol("CLOSED_EMPTY");
    
    public final static long secondsToMicros(long $this$secondsToMicros) {
        // Zero and negative inputs give 0, and inputs from 9223372036854 upward give
        // Long.MAX_VALUE instead of overflowing; for example, 5 gives 5,000,000.
        if ($this$secondsToMicros <= 0L) {
            return 0L;
        }
        else {
            return ($this$secondsToMicros < 9223372036854L ? $this$secondsToMicros * 1000000L : 9223372036854775807L);
        }
    }
    
    public final static Symbol getRemovedTask() {
        return REMOVED_TASK;
    }
    
    public final static Symbol getClosedEmpty() {
        return CLOSED_EMPTY;
    }
}
