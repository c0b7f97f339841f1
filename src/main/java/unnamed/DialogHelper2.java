/*
 * Helpers for running a channel's "undelivered element" handler. Any exception the handler throws
 * is collected into an UndeliveredElementException instead of escaping. That exception is either
 * returned to the caller or passed to the coroutine context's exception handler.
 */
package unnamed;

import kotlin.ExceptionsKt;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.UndeliveredElementException;
import kotlin.Unit;

public final class DialogHelper2 {

    /**
     * The returned function ignores the cancellation cause. It only runs the handler on the bound
     * element and reports failures through the given context.
     */
    public static final <E> Function1<Throwable, Unit> bindCancellationFun(final Function1<? super E, Unit> onUndelivered, final E element, final CoroutineContext context) {
        return (Function1) (new Function1() {
            @Override
            public Object invoke(Object cause) {
                // This bridge casts the argument to Throwable and always returns
                // Unit.INSTANCE.
                this.invoke((Throwable) cause);

                return Unit.INSTANCE;
            }

            public final void invoke(Throwable cause) {
                DialogHelper2.callUndeliveredElement(onUndelivered, element, context);
            }
        });
    }

    public static final <E> UndeliveredElementException callUndeliveredElementCatchingException(Function1<? super E, Unit> onUndeliveredElement, E element, UndeliveredElementException undeliveredException) {
        try {
            onUndeliveredElement.invoke(element);
        } catch (Throwable e) {
            // When there is no earlier exception, or the earlier one wraps this same throwable, a
            // fresh wrapper is returned.
            if (undeliveredException == null || undeliveredException.getCause() == e) {
                return new UndeliveredElementException("Exception in undelivered element handler for " + element, e);
            }
            // Otherwise the new failure is attached to the existing exception as suppressed, so
            // one exception can carry several handler failures.
            ExceptionsKt.addSuppressed(undeliveredException, e);
        }

        return undeliveredException;
    }

    public static UndeliveredElementException callUndeliveredElementCatchingException$default(Function1 onUndeliveredElement
            , Object element, UndeliveredElementException undeliveredException, int mask, Object marker) {
        // When bit 2 is set in the mask, the earlier exception argument is treated as null.
        if ((mask & 2) != 0) undeliveredException = (UndeliveredElementException) null;

        return callUndeliveredElementCatchingException(onUndeliveredElement, element, undeliveredException);
    }

    public static final <E> void callUndeliveredElement(Function1<? super E, Unit> onUndeliveredElement, E element, CoroutineContext context) {
        UndeliveredElementException ex = callUndeliveredElementCatchingException(
                onUndeliveredElement, element, (UndeliveredElementException) null);
        // Failures are reported, not thrown, so the caller continues after a failing handler.
        if (ex != null) CoroutineExceptionHandlerKt.handleCoroutineException(context, (Throwable) ex);
    }
}
