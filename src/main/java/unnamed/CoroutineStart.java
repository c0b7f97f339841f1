/*
 * Selects how a coroutine body is started. Each invoke overload switches on the mode and hands the
 * block, an optional receiver and the completion continuation to the matching kotlinx.coroutines
 * start helper. DEFAULT starts the block through a cancellable dispatch. ATOMIC starts it without
 * a cancellation check. UNDISPATCHED runs it on the calling thread until its first suspension.
 * LAZY starts nothing, so the caller must start it later.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.intrinsics.CancellableKt;
import kotlinx.coroutines.intrinsics.UndispatchedKt;
import kotlin.NoWhenBranchMatchedException;

public enum CoroutineStart {
   DEFAULT,
   LAZY,
   ATOMIC,
   UNDISPATCHED;

   public final boolean isLazy() {
      return this == LAZY;
   }

   /**
    * Receiver form: the block runs with receiver as its receiver and reports its outcome to
    * completion.
    */
   public final <R, T> void invoke(Function2<? super R, ? super Continuation<? super T>, ?> block, R receiver, Continuation<? super T> completion) {
      switch(this) {
         case DEFAULT:
            CancellableKt.startCoroutineCancellable(block, receiver, completion, null);
            break;
         case ATOMIC:
            ContinuationKt.startCoroutine(block, receiver, completion);
            break;
         case UNDISPATCHED:
            UndispatchedKt.startCoroutineUndispatched(block, receiver, completion);
            break;
         case LAZY:
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

   }

   public final <T> void invoke(Function1<? super Continuation<? super T>, ?> block, Continuation<? super T> completion) {
      switch(this) {
         case DEFAULT:
            CancellableKt.startCoroutineCancellable(block, completion);
            break;
         case ATOMIC:
            ContinuationKt.startCoroutine(block, completion);
            break;
         case UNDISPATCHED:
            UndispatchedKt.startCoroutineUndispatched(block, completion);
            break;
         case LAZY:
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

   }
}
