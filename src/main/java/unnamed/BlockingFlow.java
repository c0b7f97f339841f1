/*
 * Turns a Kotlin suspending block into a cold flow: each collection passes the collector and
 * continuation straight to the block, so the block runs again for every collector.
 */
package unnamed;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.AbstractFlow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A flow that runs its block for every collector.
 */
public final class BlockingFlow<T> extends AbstractFlow<T> {
    public final Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object> block;

    public BlockingFlow(Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
        // The double cast drops the wildcard bounds so the block can be stored and invoked with
        // concrete argument types; the cast is unchecked.
        this.block = (Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object>) (Function2) block;
    }

    @Override
    public Object collectSafely(FlowCollector<? super T> collector, Continuation<? super Unit> $completion) {
        Object result = block.invoke(collector, $completion);
        // Passes the suspension marker through so the caller suspends; any other return means the
        // block finished, so the result becomes Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

}
