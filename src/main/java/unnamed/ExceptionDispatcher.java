/*
 * Sends a coroutine exception to every ExceptionHandler obtained from ServiceLoaders.load(), then
 * passes it to the current thread's uncaught-exception handler.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;

public final class ExceptionDispatcher {
    /**
     * Built once at class initialization, so the handler list is fixed from then on.
     */
    public static final List<ExceptionHandler> listeners = SequencesKt.toList(ve3.OooO0OO(ServiceLoaders.load()));

    public static final void reportException(CoroutineContext context, Throwable exception) {
        for (ExceptionHandler listener : listeners) {
            try {
                listener.handleException(context, exception);
            } catch (Throwable suppressed) {
                Thread currentThread = Thread.currentThread();
                Thread.UncaughtExceptionHandler exceptionHandler = currentThread.getUncaughtExceptionHandler();
                Throwable combined = CoroutineUtils.combineExceptions(exception, suppressed);
                exceptionHandler.uncaughtException(currentThread, combined);
            }
        }
        Thread currentThread = Thread.currentThread();
        // Failures while attaching the context's stack trace are caught here, so the
        // uncaught-handler call below still runs.
        try {
            Result.Companion companion = Result.Companion;
            ExceptionUtils.recoverStackTrace(exception, new ContextStackTrace(context));
            Result.success(Unit.INSTANCE);
        } catch (Throwable error) {
            Result.Companion companion = Result.Companion;
            Result.success(ResultKt.createFailure(error));
        }
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, exception);
    }
}
