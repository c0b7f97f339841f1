/*
 * Suspends a coroutine until every ValueProvider in deferreds finishes, then resumes it with their
 * values as a list in array order, or with the first failure seen. Each provider is started and
 * given an AwaitAllNode as its completion handler; successful nodes share notCompletedCount,
 * decremented atomically through counterUpdater, and the node that brings it to zero builds the
 * list. One DisposeHandlersOnCancel shared by all nodes removes every registered handler once the
 * continuation is cancelled or a failure has resumed it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.JobNode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class AwaitAll2<T> {
    /**
     * Field updater over notCompletedCount, letting concurrent completion handlers decrement it
     * without a lock; the field must stay a volatile int for this to work.
     */
    public static final AtomicIntegerFieldUpdater counterUpdater = AtomicIntegerFieldUpdater.newUpdater(AwaitAll2.class,
            "notCompletedCount");
    public final ValueProvider[] deferreds;
    public volatile int notCompletedCount;

    public AwaitAll2(ValueProvider[] deferreds) {
        this.deferreds = deferreds;
        // Starts at the number of providers; with three providers it goes 3, 2, 1, 0 and only the
        // third success resumes the caller.
        this.notCompletedCount = deferreds.length;
    }

    public static final ValueProvider[] getDeferreds(AwaitAll2 awaitAll) {
        return awaitAll.deferreds;
    }

    public final Object await(Continuation<? super List<? extends T>> continuation) {
        CancelScope cont = new CancelScope<>(ContinuationHelper.intercepted(continuation), 1);
        cont.initCancellability();
        int length = getDeferreds(this).length;
        AwaitAllNode[] nodes = new AwaitAll2.AwaitAllNode[length];
        int i = 0;
        for (int index = 0; index < length; index++) {
            Job deferred = getDeferreds(this)[index];
            deferred.start();
            AwaitAllNode node = new AwaitAllNode(cont);
            // invokeOnCompletion may run the node at once for a provider that has already
            // finished, before its disposer is set, which is why completion is checked again after
            // the loop.
            node.setHandle(deferred.invokeOnCompletion(node));
            Unit unit = Unit.INSTANCE;
            nodes[index] = node;
        }

        DisposeHandlersOnCancel unRegisterFunc = new DisposeHandlersOnCancel(nodes);
        // Disposers are attached only after all handles exist, so disposeAll never meets a node
        // whose handle is unset.
        for (; i < length; i++) {
            nodes[i].setDisposer(unRegisterFunc);
        }

        // If a handler already resumed the continuation during registration, its own disposer was
        // still null, so the handlers are removed here instead.
        if (cont.isCompleted()) {
            unRegisterFunc.disposeAll();
        } else {
            cont.invokeOnCancellation(unRegisterFunc);
        }

        // While results are pending this is the suspension marker, and the caller is resumed later
        // through the continuation.
        Object result = cont.getResult();
        if (result == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
            DebugProbes.probeCoroutineSuspended(continuation);
        }

        return result;
    }

    public final class DisposeHandlersOnCancel extends AbstractDelegate {
        public final AwaitAllNode[] nodes;

        public DisposeHandlersOnCancel(AwaitAllNode[] nodes) {
            this.nodes = nodes;
        }

        @Override
        public void invoke(Throwable cause) {
            disposeAll();
        }

        public final void disposeAll() {
            AwaitAllNode[] allNodes = this.nodes;
            for (AwaitAllNode node : allNodes) {
                node.getHandle().dispose();
            }
        }

        @Override
        public Object invoke(Object cause) {
            invoke((Throwable) cause);
            return Unit.INSTANCE;
        }

        @Override
        public String toString() {
            return "DisposeHandlersOnCancel[" + this.nodes + "]";
        }
    }

    public final class AwaitAllNode extends JobNode {
        public Disposable2 handle;
        public final CancellableContinuation<List<? extends T>> continuation;
        private volatile Object _disposer;

        public AwaitAllNode(CancellableContinuation<? super List<? extends T>> continuation) {
            this.continuation = (CancellableContinuation<List<? extends T>>) (CancellableContinuation) continuation;
            this._disposer = null;
        }

        @Override
        public void invoke(Throwable cause) {
            if (cause != null) {
                // tryResumeWithException yields a token only for the first resumer, so later
                // failures, or a failure after cancellation, are dropped.
                Object token = continuation.tryResumeWithException(cause);
                if (token != null) {
                    continuation.completeResume(token);
                    DisposeHandlersOnCancel handler = getDisposer();
                    if (handler != null) {
                        // Removes the remaining handlers so the other providers no longer call
                        // into a continuation that has already been resumed.
                        handler.disposeAll();
                    }
                }
            } else {
                AwaitAll2<T> awaitAll = AwaitAll2.this;
                if (AwaitAll2.counterUpdater.decrementAndGet(awaitAll) == 0) {
                    Continuation resumed = this.continuation;
                    ValueProvider[] allDeferreds = AwaitAll2.getDeferreds(AwaitAll2.this);
                    // Reached only after every node has been invoked without a cause.
                    Collection values = new ArrayList<>(allDeferreds.length);
                    for (ValueProvider deferred : allDeferreds) {
                        values.add(deferred.getValue());
                    }
                    Result.Companion companion = Result.Companion;
                    resumed.resumeWith(Result.success(values));
                }
            }
        }

        public final Disposable2 getHandle() {
            Disposable2 current = this.handle;
            if (current != null) {
                return current;
            }
            // Throws when read before setHandle; the return after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("handle");
            return null;
        }

        public final DisposeHandlersOnCancel getDisposer() {
            return (DisposeHandlersOnCancel) this._disposer;
        }

        public final void setDisposer(DisposeHandlersOnCancel disposer) {
            this._disposer = disposer;
        }

        public final void setHandle(Disposable2 handle) {
            this.handle = handle;
        }

        @Override
        public Object invoke(Object cause) {
            invoke((Throwable) cause);
            return Unit.INSTANCE;
        }
    }
}
