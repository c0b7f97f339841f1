/*
 * Static helpers that link coroutine continuations to cleanup and choose a handle for a
 * continuation. The two attach methods register cancellation handlers that dispose a resource or
 * remove a list node. toStream reuses a handle claimed from a DispatchedTask when that handle can
 * be reset, and otherwise builds a new one.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;

public final class FlowUtils {
    public static final void attachCallback(CancellableContinuation<?> continuation, Disposable2 disposable2) {
        continuation.invokeOnCancellation(new DisposeHandler(disposable2));
    }

    public static final <T> ContinuationHandle<T> toStream(Continuation<? super T> continuation2) {
        if (!(continuation2 instanceof DispatchedTask)) {
            return new ContinuationHandle<>(continuation2, 1);
        }
        // a claimed handle is reused only if it can be reset
        ContinuationHandle<T> reusable = ((DispatchedTask) continuation2).claimReusable();
        if (reusable != null && !reusable.resetReusable()) {
            reusable = null;
        }
        // The new handle gets 2 on this path and 1 for a plain continuation, so the two paths pass
        // different values.
        return reusable == null ? new ContinuationHandle<>(continuation2, 2) : reusable;
    }

    public static final void attachListener(CancellableContinuation<?> continuation, ListNode listNode) {
        continuation.invokeOnCancellation(new RemoveNodeHandler(listNode));
    }
}
