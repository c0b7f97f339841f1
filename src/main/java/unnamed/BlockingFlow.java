package unnamed;

/**
 * A flow that runs its block for every collector.
 */
public final class BlockingFlow<T> extends o000O0o<T> {
    public final nb0<t60<? super T>, lm<? super vy3>, Object> block;

    public BlockingFlow(nb0<? super t60<? super T>, ? super lm<? super vy3>, ? extends Object> block) {
        // The cast goes through raw nb0 to drop the wildcards, and it has no runtime check.
        this.block = (nb0<t60<? super T>, lm<? super vy3>, Object>) (nb0) block;
    }

    @Override
    public Object OooO0OO(t60<? super T> collector, lm<? super vy3> $completion) {
        // The block runs afresh for each collector; nothing is shared between collections.
        Object result = block.invoke(collector, $completion);
        return result == zc1.OooO0Oo() ? result : vy3.OooO00o;
    }

}
