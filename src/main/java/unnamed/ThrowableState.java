/*
 * Holds a Throwable together with a flag that records, once and atomically, that the failure was
 * handled. The flag is a volatile int: isHandled reads it, and markHandled moves it from 0 to 1
 * through a field updater, so across threads only the first markHandled on an unhandled state
 * returns true.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class ThrowableState {
    /**
     * The updater finds the field by its name, so renaming _handled, or changing it from a
     * volatile int, makes class initialisation fail.
     */
    public static final AtomicIntegerFieldUpdater _handled$FU = AtomicIntegerFieldUpdater.newUpdater(ThrowableState.class, "_handled");
    public final Throwable cause;
    private volatile int _handled;

    public ThrowableState(Throwable cause, boolean handled) {
        this.cause = cause;
        this._handled = handled ? 1 : 0;
    }

    public ThrowableState(Throwable cause, boolean handled, int mask, DefaultConstructorMarker marker) {
        // Mask bit 2 means the handled argument was omitted, giving the default false; other mask
        // bits are ignored.
        this(cause, (mask & 2) != 0 ? false : handled);
    }

    public final boolean isHandled() {
        return this._handled != 0;
    }

    public final boolean markHandled() {
        // Returns false when the state was already handled, whether from the constructor or from
        // an earlier call.
        return _handled$FU.compareAndSet(this, 0, 1);
    }

    @Override
    public String toString() {
        return kotlinx.coroutines.DebugStringsKt.getClassSimpleName(this) + "[" + this.cause + ']';
    }
}
