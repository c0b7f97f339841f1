/*
 * Resumes a dispatched task's continuation with the result the task holds, by one of three routes:
 * handing the task to its coroutine dispatcher, running it through the current thread's unconfined
 * event loop, or calling resumeWith directly. dispatch picks the route. The dispatcher and
 * event-loop routes both end in resumeWithMode, which turns the task's stored state into a success
 * or failure Result. Modes are compared as raw ints: 1 and 2 count as cancellable, only 2 as
 * reusable, and 4 as undispatched.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.UndispatchedCoroutine;

public final class DispatchedTaskKt {

    public static final <T> void dispatch(DispatchedTask<? super T> task, int mode) {
        // invalid mode value for this method
        if (DebugKt.getAssertionsEnabled() && mode == -1) {
            throw new AssertionError();
        }
        Task4<? super T> delegate = task.getDelegate();
        // mode 4: undispatched
        boolean undispatched = mode == 4;
        // The dispatcher route needs both the requested mode and the task's resumeMode to agree on
        // cancellability. For example, mode 1 with resumeMode 2 qualifies, while mode 0 with
        // resumeMode 1 falls through to a direct resume.
        if (!undispatched && delegate instanceof DispatchedContinuation
                && isCancellableMode(mode) == isCancellableMode(task.resumeMode)) {
            // dispatch directly using this instance's Runnable implementation
            CoroutineDispatcher dispatcher = ((DispatchedContinuation) delegate).dispatcher;
            CoroutineContext context = delegate.getContext();
            // When the dispatcher reports that no dispatch is needed, the task still runs on this
            // thread, but through resumeUnconfined rather than a plain resumeWith.
            if (dispatcher.isDispatchNeeded(context)) {
                dispatcher.dispatch(context, task);
            } else {
                resumeUnconfined(task);
            }
        } else {
            // delegate is not a DispatchedContinuation or undispatched mode was requested
            resumeWithMode(task, delegate, undispatched);
        }
    }

    public static final void resumeUnconfined(DispatchedTask<?> task) {
        EventLoop eventLoop = TraceHook.INSTANCE.getEventLoop();
        if (eventLoop.isUnconfinedLoopActive()) {
            // unconfined loop is active -- hand the continuation over to it
            eventLoop.dispatchUnconfined(task);
        } else {
            // Otherwise, execute unconfined loop itself
            eventLoop.incrementUseCount(true);
            try {
                resumeWithMode(task, task.getDelegate(), true);
                while (eventLoop.processUnconfinedEvent()) {}
            } catch (Throwable e) {
                task.handleFatalException(e, null);
            } finally {
                eventLoop.decrementUseCount(true);
            }
        }
    }

    /**
     * With useMode true, delegate is cast to DispatchedContinuation, so true may only be passed
     * with such a delegate. That route also installs the continuation's thread context elements
     * around the resume.
     */
    public static final <T> void resumeWithMode(DispatchedTask<? super T> task, Task4<? super T> delegate, boolean useMode) {
        Object state = task.takeState();
        Throwable exception = task.getExceptionalResult(state);
        Object value;
        if (exception != null) {
            value = ResultKt.createFailure(exception);
        } else {
            value = task.getSuccessfulResult(state);
        }
        Object result = Result.constructorImpl(value);
        if (useMode) {
            DispatchedContinuation dispatched = (DispatchedContinuation) delegate;
            Task4 continuation = dispatched.continuation;
            Object countOrElement = dispatched.countOrElement;
            CoroutineContext context = continuation.getContext();
            Object oldValue = ThreadContextKt.updateThreadContext(context, countOrElement);
            UndispatchedCoroutine undispatchedCompletion;
            if (oldValue != ThreadContextKt.NO_THREAD_ELEMENTS) {
                // Only if some values were replaced look for an undispatched completion
                undispatchedCompletion = CoroutineContextKt.updateUndispatchedCompletion(continuation, context, oldValue);
            } else {
                undispatchedCompletion = null;
            }
            try {
                dispatched.continuation.resumeWith(result);
            } finally {
                // The saved thread context is restored unless an undispatched completion was found
                // and its clearThreadContext returns false.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    ThreadContextKt.restoreThreadContext(context, oldValue);
                }
            }
        } else {
            delegate.resumeWith(result);
        }
    }

    public static final boolean isCancellableMode(int mode) {
        // Mode 2 is both cancellable and reusable, while 0 and 4 are neither.
        return mode == 1 || mode == 2;
    }

    public static final boolean isReusableMode(int mode) {
        return mode == 2;
    }
}
