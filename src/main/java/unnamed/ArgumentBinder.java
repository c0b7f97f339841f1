/*
 * Keeps thread-context elements paired with saved values in two parallel arrays of a fixed
 * capacity, then restores them all in reverse order of addition. addArgument fills the next slot
 * of both arrays, and bindAll walks from the last slot down to slot zero, passing each saved value
 * back to its element.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;
import kotlin.jvm.internal.Intrinsics;

public final class ArgumentBinder {
    public final Object[] values;
    public final ThreadContextElement[] bindings;
    public int argCount;
    public final CoroutineContext owner;

    /**
     * argCount is the shared write index for both arrays, so a value and its element always land
     * at the same slot; adding more than capacity entries throws ArrayIndexOutOfBoundsException.
     */
    public final void addArgument(final ThreadContextElement<?> element, Object value) {
        this.values[this.argCount] = value;
        this.bindings[this.argCount++] = element;
    }

    /**
     * Walks the whole array length rather than argCount, so every slot must be filled before this
     * runs, or checkNotNull throws on the first empty one; with capacity 3, slots 2, 1, 0 are
     * restored in that order.
     */
    public final void bindAll(final CoroutineContext context) {
        int i = this.bindings.length - 1;
        if (i >= 0) {
            int i2;
            do {
                i2 = i - 1;
                ThreadContextElement element = this.bindings[i];
                Intrinsics.checkNotNull(element);
                element.restoreThreadContext(context, this.values[i]);
                i = i2;
            } while(i2 >= 0);
        }

    }

    public ArgumentBinder(final CoroutineContext owner, int capacity) {
        this.owner = owner;
        this.values = new Object[capacity];
        this.bindings = new ThreadContextElement[capacity];
    }
}
