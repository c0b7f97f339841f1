/*
 * Cancellation callback for a mutex waiter: when invoked with a throwable, it ignores the cause
 * and releases the mutex for the waiter's owner by calling emit with that owner.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class LockCancelHandler extends Lambda implements Function1 {

    public final Mutex mutex;
    public final Mutex.LockContinuation lockContinuation;

    @Override
    public Object invoke(Object t) {
        invoke((Throwable) t);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable cause) {
        mutex.emit(lockContinuation.owner);
    }

    public LockCancelHandler(Mutex mutex, Mutex.LockContinuation lockContinuation) {
        super(1);
        this.mutex = mutex;
        this.lockContinuation = lockContinuation;
    }
}
