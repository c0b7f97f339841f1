package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs the wrapped handler at most once, no matter how many threads call it or how often.
 */
public final class InvokeOnceHandler extends AbstractHelper {
    private volatile int _invoked = 0;

    public final Function1<Throwable, Unit> handler;

    public static final AtomicIntegerFieldUpdater UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(InvokeOnceHandler.class, "_invoked");


    public InvokeOnceHandler(Function1<? super Throwable, Unit> handler) {
        this.handler = (Function1<Throwable, Unit>) handler;
    }

    @Override
    public void invokeOnce(Throwable cause) {
        // only the first caller flips the flag and runs the handler
        if (UPDATER.compareAndSet(this, 0, 1))
            handler.invoke(cause);
    }

    @Override
    public Object invoke(Object p) {
        // p must be a Throwable or null, or the cast throws. Later calls still return
        // Unit.INSTANCE.
        invokeOnce((Throwable) p);
        return Unit.INSTANCE;
    }
}
