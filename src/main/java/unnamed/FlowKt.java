/*
 * Stateless static facade: each method hands its arguments to a helper in another class and
 * returns that result unchanged. The method names do not always match their targets, so check the
 * forwarded call before relying on a name.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

public final class FlowKt {
   /**
    * The context goes to FlowContextKt.flowOn; despite the parameter name, no capacity is
    * involved.
    */
   public static final <T> Flow<T> buffer(Flow<? extends T> $receiver, CoroutineContext capacity) {
      return FlowContextKt.flowOn($receiver, capacity);
   }

   /**
    * flow forwards to FlowKt2.channelFlow, while channelFlow below forwards to
    * FlowKt2.callbackFlow.
    */
   public static final <T> Flow<T> flow(Function2<? super ReadableList<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
      return FlowKt2.channelFlow(block);
   }

   public static final <T> Flow<T> catchErrors(Flow<? extends T> $receiver, Function3<? super FlowCollector<? super T>, ? super Throwable, ? super Continuation<? super Unit>, ? extends Object> catchError) {
      return FlowCatchKt.catchErrors($receiver, catchError);
   }

   /**
    * Collection goes through FlowCatchKt.collectSafely, and the completion is typed for a
    * Throwable rather than Unit.
    */
   public static final <T> Object collect(Flow<? extends T> $receiver, FlowCollector<? super T> action, Continuation<? super Throwable> $completion) {
      return FlowCatchKt.collectSafely($receiver, action, $completion);
   }

   public static final Object collectIgnoring(Flow<?> $receiver, Continuation<? super Unit> $completion) {
      return FlowCollectKt.collectIgnoring($receiver, $completion);
   }

   public static final void closeChannel(FlowCollector<?> $receiver) {
      // Passes the collector to ResultUnwrapper.throwCause; nothing here touches a channel.
      ResultUnwrapper.throwCause($receiver);
   }

   public static final <T> Object emitAll(FlowCollector<? super T> $receiver, ViewModelRef<? extends T> channel, Continuation<? super Unit> $completion) {
      return ChannelEmitKt.emitAll($receiver, channel, $completion);
   }

   public static final <T> Flow<T> channelFlow(Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
      return FlowKt2.callbackFlow(block);
   }

   public static final <T> Flow<T> flowOf(T value) {
      return FlowKt2.flowOf(value);
   }

   /**
    * Forwards to FlowTransformKt.onEach with the same block.
    */
   public static final <T> Flow<T> transformLatest(Flow<? extends T> $receiver, Function2<? super T, ? super Continuation<? super Unit>, ? extends Object> block) {
      return FlowTransformKt.onEach($receiver, block);
   }
}
