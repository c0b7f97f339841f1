/*
 * The default heartbeat callback: one shared zero-argument lambda whose invoke does nothing and
 * returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class HeartbeatCallback extends Lambda implements ResultProducer {
    public static final HeartbeatCallback INSTANCE = new HeartbeatCallback();

    public HeartbeatCallback() {
        super(0);
    }

    @Override
    public Object invoke() {
        doInvoke();
        return Unit.INSTANCE;
    }

    public final void doInvoke() {
    }
}
