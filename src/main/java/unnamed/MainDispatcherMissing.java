/*
 * Coroutine dispatcher that holds an initialization failure and its optional message. dispatch,
 * isDispatchNeeded, limitedParallelism and onTimeout all route through throwInitError, so each one
 * throws. getImmediate returns the same object, which means immediate dispatch fails in the same
 * way. toString reports the cause when one is present.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.Unit;

// Stand-in main dispatcher used when the real one failed to initialize; every operation throws.
public final class MainDispatcherMissing extends CoroutineDispatcher implements TimeoutCallback {

    public final Throwable cause;
    public final String message;

    public MainDispatcherMissing(Throwable cause, String message) {
        this.cause = cause;
        this.message = message;
    }

    /**
     * Every path throws. With no cause, it runs MainDispatcherChecker.assertMainDispatcher and
     * then throws IllegalDispatchException. Otherwise it throws IllegalStateException with the
     * cause attached.
     */
    public final Void throwInitError() {
        if (cause == null) {
            MainDispatcherChecker.assertMainDispatcher();
            throw new IllegalDispatchException();
        }
        StringBuilder stringBuilder = new StringBuilder("Module with the Main dispatcher had failed to initialize");
        String suffix = "";
        // A message of "x" yields "Module with the Main dispatcher had failed to initialize. x". A
        // null message appends nothing.
        if (message != null) { suffix = ". " + message; }
        stringBuilder.append(suffix);
        throw new IllegalStateException(stringBuilder.toString(), cause);
    }

    @Override
    public void onTimeout(long timeMillis, Continuation continuation) {
        failScheduleResume(timeMillis, continuation);
    }

    public Void failScheduleResume(long timeMillis, Continuation<? super Unit> continuation) {
        throwInitError();
        // Never reached, because throwInitError never returns. It exists to satisfy the Void
        // return type.
        throw new IllegalDispatchException();
    }

    public Void failDispatch(CoroutineContext coroutineContext, Runnable runnable) {
        throwInitError();
        throw new IllegalDispatchException();
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        failDispatch(context, block);
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        throwInitError();
        // Never reached. It stands in for the boolean return the compiler requires.
        throw new IllegalDispatchException();
    }

    @Override
    public CoroutineDispatcher limitedParallelism(int parallelism) {
        throwInitError();
        throw new IllegalDispatchException();
    }

    @Override
    public String toString() {
        // With a null cause, this prints "Dispatchers.Main[missing]".
        return "Dispatchers.Main[missing" + (cause != null ? ", cause=" + cause : "") + ']';
    }

    @Override
    public CoroutineDispatcher getImmediate() {
        return this;
    }

}
