/*
 * A coroutine with no result that passes any exception ending its job to the context's exception
 * handling, then reports it as handled by returning true.
 */
package unnamed;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;

import kotlinx.coroutines.AbstractCoroutine;
import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;

public class ErrorTask extends AbstractCoroutine<Unit> {
    public ErrorTask(CoroutineContext coroutineContext, boolean active) {
        super(coroutineContext, true, active);
    }

    @Override
    public boolean handleJobException(Throwable th) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), th);
        return true;
    }
}
