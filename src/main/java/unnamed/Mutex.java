/*
 * Implements a suspending mutual-exclusion lock whose whole state lives in the atomically updated
 * field _state. That state is an EmptyHolder carrying the owner or the noOwner marker, a
 * LockedQueue once a locker has had to queue behind the holder, or an OpDescriptor while a
 * multi-step transition is in flight; a thread that meets a descriptor performs it and then
 * rereads. emitSuspend locks, trying tryLock before suspending in lockSuspend, and emit unlocks,
 * handing ownership directly to the first queued waiter that can be resumed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlinx.coroutines.internal.AtomicOp;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class Mutex implements Emitter2 {

    /**
     * Every transition is a compare-and-set from the state just read; a failed set makes the
     * caller loop and reread.
     */
    public static final AtomicReferenceFieldUpdater STATE_UPDATER;
    public volatile Object _state;

    /**
     * Starts either in the state tryLock(null) produces when it takes the lock, or in the plain
     * unlocked state.
     */
    public Mutex(boolean locked) {
        this._state = locked ? MutexUtils.emptyLocked() : MutexUtils.emptyUnlocked();
    }

    /**
     * Unlocks: a null owner skips the owner check, while a non-null owner must match the recorded
     * holder. Example: after tryLock("A"), emit("B") throws IllegalStateException and emit("A")
     * swaps the state back to unlocked.
     */
    @Override
    public void emit(Object owner) {
        while (true) {
            Object topState = _state;
            if (topState instanceof EmptyHolder) {
                // With no owner given, only an already unlocked state is rejected.
                if (owner == null) {
                    boolean noOwnerViolated = ((EmptyHolder) topState).value ==
                        MutexUtils.noOwner();
                    if (noOwnerViolated) {
                        throw new IllegalStateException("Mutex is not locked".toString());
                    }
                } else {
                    boolean ownerMismatch = ((EmptyHolder) topState).value != owner;
                    if (ownerMismatch) {
                        String message =
                            "Mutex is locked by " + ((EmptyHolder) topState).value + " but expected " + owner;
                        throw new IllegalStateException(message.toString());
                    }
                }
                // A lost race means the state changed since it was read, so the loop rereads it.
                if (STATE_UPDATER.compareAndSet(
                    this,
                    topState,
                    MutexUtils.emptyUnlocked()
                )) {
                    return;
                }
            } else if (topState instanceof OpDescriptor) {
                ((OpDescriptor) topState).perform(this);
            } else if (topState instanceof LockedQueue) {
                if (owner != null) {
                    boolean ownerMismatch = ((LockedQueue) topState).owner != owner;
                    if (ownerMismatch) {
                        String message =
                            "Mutex is locked by " + ((LockedQueue) topState).owner + " but expected " + owner;
                        throw new IllegalStateException(message.toString());
                    }
                }
                // Takes the first queued waiter, or null when the queue is empty.
                WaiterNode removedItem = ((LockedQueue) topState).next();
                if (removedItem == null) {
                    // With nobody waiting, a LockAttempt descriptor is installed and performed; a
                    // non-null result from perform means the queue could not be removed, so the
                    // loop goes round again.
                    AtomicOp<Mutex> nextState = new LockAttempt((LockedQueue) topState);
                    if (STATE_UPDATER.compareAndSet(
                        this,
                        topState,
                        nextState
                    ) && nextState.perform(this) == null) {
                        return;
                    }
                } else {
                    // tryResume fails when the waiter was already taken or its continuation
                    // refused the resume; the loop then rereads the state and tries again.
                    boolean resumed = ((LockWaiter) removedItem).tryResume();
                    // Ownership passes straight to the resumed waiter without an unlocked state in
                    // between; a null waiter owner is recorded as the nullOwner marker.
                    if (resumed) {
                        ((LockedQueue) topState).owner =
                            ((LockWaiter) removedItem).owner != null ? ((LockWaiter) removedItem).owner : MutexUtils.nullOwner();
                        ((LockWaiter) removedItem).resumeWaiter();
                        return;
                    }
                }
            } else {
                // Any other state object breaks the three-state invariant.
                String message = "Illegal state " + topState;
                throw new IllegalStateException(message.toString());
            }
        }
    }

    /**
     * Returns Unit at once when tryLock succeeds, otherwise suspends; the coroutine-suspended
     * marker is passed up so the caller suspends, and any other result is reported as Unit.
     */
    @Override
    public Object emitSuspend(Object value, Continuation<? super Unit> continuation) {
        if (tryLock(value)) {
            return Unit.INSTANCE;
        } else {
            Object suspendedResult = lockSuspend(value, continuation);
            return suspendedResult ==
                CoroutineIntrinsics.getCoroutineSuspended() ? suspendedResult : Unit.INSTANCE;
        }
    }

    public final Object lockSuspend(Object owner, Continuation<? super Unit> continuation) {
        // Wraps the intercepted continuation so it can be resumed with a cancellation handler and
        // have listeners attached.
        CancellableScope scope =
            FlowUtils.toStream(ContinuationHelper.intercepted(continuation));
        // Built up front and replaced only when a queued node has to be abandoned.
        LockWaiter waiter = new LockContinuation(owner, scope);

        while (true) {
            Object topState = _state;
            if (topState instanceof EmptyHolder) {
                // Locked without a queue: convert to a LockedQueue carrying the same owner so this
                // waiter can queue, then retry whether or not the set succeeded.
                if (((EmptyHolder) topState).value != MutexUtils.noOwner()) {
                    STATE_UPDATER.compareAndSet(
                        this,
                        topState,
                        new LockedQueue(((EmptyHolder) topState).value)
                    );
                    continue;
                } else {
                    // Unlocked: take the lock directly, storing the emptyLocked marker for a null
                    // owner.
                    Object emptyHolder = owner == null ? MutexUtils.emptyLocked() : new EmptyHolder(
                        owner
                    );
                    if (!STATE_UPDATER.compareAndSet(this, topState, emptyHolder)) {
                        continue;
                    }

                    // Releases the lock for this owner when the resumed continuation is cancelled.
                    final class LockReleaseHandler extends Lambda implements Function1 {
                        public final Object owner;

                        @Override
                        public Object invoke(Object t) {
                            invoke((Throwable) t);
                            return Unit.INSTANCE;
                        }

                        public final void invoke(Throwable cause) {
                            Mutex.this.emit(owner);
                        }

                        public LockReleaseHandler(Object owner) {
                            super(1);
                            this.owner = owner;
                        }
                    }
                    // Resumes immediately; if this resumption is cancelled, the handler unlocks
                    // for this owner.
                    scope.resume(Unit.INSTANCE, new LockReleaseHandler(owner));
                }
            } else if (topState instanceof LockedQueue) {
                // Reentry by the queue's current owner is rejected rather than deadlocking.
                boolean alreadyLocked = ((LockedQueue) topState).owner == owner;
                if (alreadyLocked) {
                    String message = "Already locked by " + owner;
                    throw new IllegalStateException(message.toString());
                }

                ((LockedQueue) topState).addLast(waiter);
                // If the state moved after enqueuing, the node may sit in a queue that was already
                // released; winning tryTake claims it so no unlocker can resume it, and a fresh
                // waiter retries. Losing means an unlocker already claimed it and will resume it.
                if (_state != topState && waiter.tryTake()) {
                    waiter = new LockContinuation(owner, scope);
                    continue;
                }

                // Registers the waiter with the scope so a cancelled wait can dispose of it, which
                // calls cancelWaiter.
                FlowUtils.attachListener(scope, waiter);
            } else {
                if (!(topState instanceof OpDescriptor)) {
                    String message = "Illegal state " + topState;
                    throw new IllegalStateException(message.toString());
                }
                ((OpDescriptor) topState).perform(this);
                continue;
            }

            // Reached after an immediate resume or after queuing; a suspended result is reported
            // to the debug probe before being returned.
            Object scopeResult = scope.getResult();
            if (scopeResult == CoroutineIntrinsics.getCoroutineSuspended()) {
                CoroutineDebug.probeCoroutineSuspended(continuation);
            }

            return scopeResult == CoroutineIntrinsics.getCoroutineSuspended() ? scopeResult : Unit.INSTANCE;
        }
    }

    /**
     * Never suspends and performs any descriptor it meets first. Example: with no waiters,
     * tryLock("A") returns true and a second tryLock("A") returns false, but once a LockedQueue
     * owned by "A" exists, tryLock("A") throws.
     */
    public boolean tryLock(Object owner) {
        while (true) {
            Object topState = _state;
            if (topState instanceof EmptyHolder) {
                if (((EmptyHolder) topState).value != MutexUtils.noOwner()) {
                    return false;
                }

                Object newState = owner == null ? MutexUtils.emptyLocked() : new EmptyHolder(owner);
                if (STATE_UPDATER.compareAndSet(this, topState, newState)) {
                    return true;
                }
            } else if (topState instanceof LockedQueue) {
                boolean alreadyLocked = ((LockedQueue) topState).owner == owner;
                if (alreadyLocked) {
                    String message = "Already locked by " + owner;
                    throw new IllegalStateException(message.toString());
                }

                return false;
            } else {
                if (!(topState instanceof OpDescriptor)) {
                    String message = "Illegal state " + topState;
                    throw new IllegalStateException(message.toString());
                }

                ((OpDescriptor) topState).perform(this);
            }
        }
    }

    /**
     * Helps any pending descriptor finish so it prints a settled holder value or queue owner.
     */
    @Override
    public String toString() {
        Object topState;
        while (true) {
            topState = _state;
            if (topState instanceof EmptyHolder) {
                return "Mutex[" + ((EmptyHolder) topState).value + ']';
            }

            if (!(topState instanceof OpDescriptor)) {
                break;
            }

            ((OpDescriptor) topState).perform(this);
        }

        if (!(topState instanceof LockedQueue)) {
            String message = "Illegal state " + topState;
            throw new IllegalStateException(message.toString());
        }

        return "Mutex[" + ((LockedQueue) topState).owner + ']';
    }

    static {
        // Bound reflectively to the volatile _state field by name, so the field name must match
        // for class initialisation to succeed.
        STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            Mutex.class,
            Object.class,
            "_state"
        );
    }

    /**
     * Used by emit to unlock when the queue has no waiters: prepare succeeds only if the queue can
     * be removed, and complete replaces this descriptor with the unlocked state on success or with
     * the queue on failure.
     */
    public static final class LockAttempt extends AtomicOp<Mutex> {

        public final LockedQueue queue;

        public LockAttempt(LockedQueue queue) {
            this.queue = queue;
        }

        @Override
        public Object prepare(Mutex affected) {
            return queue.tryRemove() ? null : MutexUtils.failedAttempt();
        }

        @Override
        public void complete(Mutex affected, Object failure) {
            // Expects this descriptor as the current value, so only the first helper to complete
            // it changes the state.
            Mutex.STATE_UPDATER.compareAndSet(
                affected,
                this,
                failure == null ? MutexUtils.emptyUnlocked() : queue
            );
        }
    }

    public static final class LockedQueue extends QueueBase {

        /**
         * Volatile because emit writes the new owner on handoff while lockers read it for the
         * reentry check.
         */
        public volatile Object owner;

        @Override
        public String toString() {
            return "LockedQueue[" + owner + ']';
        }

        public LockedQueue(Object owner) {
            this.owner = owner;
        }
    }

    /**
     * Base for queued waiters: isTaken goes from 0 to 1 at most once, so of the unlocker resuming
     * a node and the locker abandoning it, exactly one wins.
     */
    public abstract class LockWaiter extends WaiterNode implements Disposable2 {

        public static final AtomicIntegerFieldUpdater TAKEN_UPDATER;
        private volatile int isTaken;
        public final Object owner;

        public final boolean tryTake() {
            return TAKEN_UPDATER.compareAndSet(this, 0, 1);
        }

        @Override
        public final void dispose() {
            cancelWaiter();
        }

        public abstract boolean tryResume();

        public abstract void resumeWaiter();

        static {
            TAKEN_UPDATER = AtomicIntegerFieldUpdater.newUpdater(
                LockWaiter.class,
                "isTaken"
            );
        }

        public LockWaiter(Object owner) {
            this.owner = owner;
            this.isTaken = 0;
        }
    }

    /**
     * Waiter backed by a suspended continuation.
     */
    public final class LockContinuation extends LockWaiter {

        public final Continuation<Unit> continuation;

        @Override
        public void resumeWaiter() {
            // Second step of the resume, called by emit only after tryResume returned true and the
            // queue owner was updated.
            continuation.completeResume(ResumeTokens.resumeToken);
        }

        @Override
        public boolean tryResume() {
            // Claims the node first, then offers Unit with a handler that unlocks for this
            // waiter's owner if the resumed continuation is cancelled; a null token means the
            // resume was refused.
            if (!tryTake()) return false;
            Object token = continuation.tryResume(
                Unit.INSTANCE,
                null,
                new LockCancelHandler(Mutex.this, this)
            );
            return token != null;
        }

        @Override
        public String toString() {
            return "LockCont[" + owner + ", " + continuation + "] for " + Mutex.this;
        }

        public LockContinuation(Object owner, Continuation<? super Unit> continuation) {
            super(owner);
            this.continuation = (Continuation<Unit>) continuation;
        }
    }
}
