/*
 * Runs a repeating callback on the main thread: tick invokes the current callback and posts
 * message 1 to the main-looper handler after intervalMillis, and the handler's receipt of message
 * 1 calls tick again, so the loop runs until cancel removes the pending message. The first tick
 * runs on whichever thread calls it, later ones on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import kotlin.Unit;

public final class Heartbeat {
    public static final HeartbeatHandler handler = new HeartbeatHandler(Looper.getMainLooper());

    public static ResultProducer<Unit> callback = HeartbeatCallback.INSTANCE;
    /**
     * Read at each scheduling, so a change applies from the next tick on.
     */
    public static long intervalMillis = 2000;
    public static final Heartbeat INSTANCE = new Heartbeat();

    public final void tick() {
        callback.invoke();
        handler.sendEmptyMessageDelayed(1, intervalMillis);
    }

    public final void cancel() {
        Handler heartbeatHandler = handler;
        if (heartbeatHandler.hasMessages(1)) {
            heartbeatHandler.removeMessages(1);
        }
    }

    public final void setCallback(ResultProducer<Unit> beat) {
        callback = beat;
    }

    public static final class HeartbeatHandler extends Handler {
        public HeartbeatHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Heartbeat.INSTANCE.tick();
            }
        }
    }
}
