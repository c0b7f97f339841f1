/*
 * Starts a suspend block as a coroutine, with or without a receiver. Each method builds a
 * continuation that reports to completion and lets SuspendBase intercept it. It then resumes that
 * continuation with a successful Unit, which runs the block up to its first suspension.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CoroutineStartKt {
    public static final <T> void startCoroutine(Function1<? super Continuation<? super T>, ? extends Object> block, Continuation<? super T> completion) {
        Intrinsics.checkNotNullParameter(block, "<this>");
        Intrinsics.checkNotNullParameter(completion, "completion");
        Continuation continuationIntercepted = SuspendBase.intercepted(SuspendBase.createCoroutine(block, completion));
        Result.ResultCompanion companion = Result.Companion;
        continuationIntercepted.resumeWith(Result.success(Unit.instance));
    }

    public static final <R, T> void startCoroutineWithReceiver(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, Continuation<? super T> completion) {
        Intrinsics.checkNotNullParameter(block, "<this>");
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Same flow as startCoroutine, except that the receiver is bound into the created
        // coroutine and passed to the block with the continuation.
        Continuation continuationIntercepted = SuspendBase.intercepted(SuspendBase.createCoroutineWithReceiver(block, receiver, completion));
        Result.ResultCompanion companion = Result.Companion;
        continuationIntercepted.resumeWith(Result.success(Unit.instance));
    }
}
