/*
 * Adapts a Kotlin no-argument block to Runnable; run invokes it on whatever thread calls run.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Runs a Kotlin block where a Runnable is wanted, e.g. one submitted to an executor.
 */
public final class FunctionRunnable implements Runnable {
    public final Function0 function;

    public FunctionRunnable(Function0 function) {
        this.function = function;
    }

    @Override
    public final void run() {
        // Whatever the block returns is dropped.
        this.function.invoke();
    }
}
