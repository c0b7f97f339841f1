/*
 * Converts between coroutine completion states and result values. A ThrowableState becomes a
 * failure, a kotlin.Result.Failure becomes a ThrowableState, and other states pass through. When
 * CoroutineDebugFlags enables stack trace recovery and the continuation is a CoroutineStackFrame,
 * the throwable first goes through recoverStackTrace.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.internal.StackTraceRecoveryKt;

public final class ResultKt2 {

    /**
     * For a ThrowableState, the cause becomes a failure value via ResultKt.createFailure; any
     * other state is passed to Result.success as it is.
     */
    public static final <T> Object resultOrThrow(final Object state, Continuation<? super T> uCont) {
        Object value;
        if (state instanceof ThrowableState) {
            Throwable cause = ((ThrowableState) state).cause;
            // 开启堆栈恢复时补全协程调用栈
            value = Result.success(ResultKt.createFailure(
                    CoroutineDebugFlags.getStackTraceRecovery() && uCont instanceof CoroutineStackFrame
                            ? StackTraceRecoveryKt.recoverStackTrace(cause, uCont) : cause));
        } else {
            value = Result.success(state);
        }
        return value;
    }

    public static final <T> Object resultOrFailure(final Object state, CancellableContinuation<?> caller) {
        // When the result is a failure, the state is wrapped as a ThrowableState;
        // otherwise it is returned unchanged.
        Throwable it = state instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) state).exception : null;
        if (it != null) {
            ThrowableState completed;
            if (CoroutineDebugFlags.getStackTraceRecovery() && caller instanceof CoroutineStackFrame) {
                completed = new ThrowableState(StackTraceRecoveryKt.recoverStackTrace(it, caller), false, 2, null);
            } else {
                completed = new ThrowableState(it, false, 2, null);
            }

            return completed;
        } else {
            return state;
        }
    }

    /**
     * A success with a non-null handle is wrapped in CompletedWithCancellation together with the
     * handle; a success without a handle is returned unchanged.
     */
    public static final <T> Object resultWithHandler(final Object state, Function1<? super Throwable, Unit> handle) {
        Throwable it = state instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) state).exception : null;
        return it == null ? (handle != null ? (Object) (new CompletedWithCancellation(state, handle)) : state) : new ThrowableState(it, false, 2, null);
    }

    /**
     * If bit 0 of mask is set, the given handle is replaced by null before delegating.
     */
    public static Object resultWithHandler(final Object state, Function1 handle, int mask, Object marker) {
        if ((mask & 1) != 0) {
            handle = null;
        }

        return resultWithHandler(state, handle);
    }

}
