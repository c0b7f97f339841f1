package unnamed;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A flow that runs its block for every collector.
 */
public final class BlockingFlow<T> extends o000O0o<T> {
    public final Function2<t60<? super T>, Continuation<? super Unit>, Object> block;

    public BlockingFlow(Function2<? super t60<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
        // The cast goes through raw nb0 to drop the wildcards, and it has no runtime check.
        this.block = (Function2<t60<? super T>, Continuation<? super Unit>, Object>) (Function2) block;
    }

    @Override
    public Object OooO0OO(t60<? super T> collector, Continuation<? super Unit> $completion) {
        // The block runs afresh for each collector; nothing is shared between collections.
        Object result = block.invoke(collector, $completion);
        return result == zc1.OooO0Oo() ? result : Unit.INSTANCE;
    }

}
