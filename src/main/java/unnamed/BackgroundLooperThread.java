/*
 * Runs one shared background thread with its own message loop, created and started when the class
 * loads. The static block starts the thread before building the handler, because the looper exists
 * only once the thread runs.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

public final class BackgroundLooperThread extends HandlerThread {
    public static final BackgroundLooperThread INSTANCE = new BackgroundLooperThread();
    public static final Handler handler;

    static {
        INSTANCE.start();
        handler = new Handler(INSTANCE.getLooper());
    }

    public BackgroundLooperThread() {
        // Priority 10 is the Android background thread priority.
        super("LoopThread", 10);
    }

    public final Handler getHandler() {
        return handler;
    }
}
