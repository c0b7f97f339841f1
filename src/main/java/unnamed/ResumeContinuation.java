/*
 * Coroutine that hands its final result to a wrapped Continuation. dispatchResult resumes that
 * continuation through its interceptor as a cancellable start, while resumeWithValue resumes it
 * without interception. Both first pass the raw state through ResultKt2.resultOrThrow. The super
 * call starts the job active and attached to the parent job found in the context.
 */
package unnamed;

import kotlinx.coroutines.AbstractCoroutine;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

/**
 * Coroutine that hands its result back to the wrapped continuation.
 *
 * @param <T>
 */
public class ResumeContinuation<T> extends AbstractCoroutine<T> implements StackFrame2 {
  public final Continuation<T> continuation;

  public ResumeContinuation(CoroutineContext context, Continuation<? super T> continuation) {
    super(context, true, true);
    this.continuation = (Continuation<T>) continuation;
  }

  @Override
  public void dispatchResult(Object result) {
    Continuation<T> intercepted = ContinuationHelper.intercepted(this.continuation);
    StartKt.startCoroutineCancellable(intercepted, ResultKt2.resultOrThrow(result, this.continuation), null, 2, null);
  }

  @Override
  public final StackTraceElement getStackTraceElement() {
    return null;
  }

  @Override
  public final StackFrame2 getCallerFrame() {
    // The debug stack chain continues into the wrapped continuation only when that continuation is
    // itself a StackFrame2.
    return continuation instanceof StackFrame2 ? (StackFrame2) continuation : null;
  }

  @Override
  public final boolean isCancellable() {
    return true;
  }

  @Override
  public void resumeWithValue(Object result) {
    this.continuation.resumeWith(ResultKt2.resultOrThrow(result, this.continuation));
  }

  public final RequestHandle getParentJob() {
    ExceptionHandlingJob handlingJob = getHandlingJob();
    return handlingJob != null ? handlingJob.getParent() : null;
  }
}
