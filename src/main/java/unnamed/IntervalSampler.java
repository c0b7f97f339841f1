/*
 * Drives periodic sampling on a shared background looper: sampleRunnable calls refreshUsage and
 * reposts itself while the sampling flag is set. release and stop flip that flag atomically, so
 * repeated calls do nothing, and they post or remove the runnable.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Calls refreshUsage once per interval on a background thread while sampling runs. release sets
 * the sampling going (SessionTimer.start calls it on the sampler it made or kept) and stop ends
 * it; each does nothing when sampling is already in that state.
 */
public abstract class IntervalSampler {
    public static Handler samplerHandler;
    public final long intervalMillis;
    public final AtomicBoolean sampling = new AtomicBoolean(false);
    public final Runnable sampleRunnable = new Runnable() {
        @Override
        public void run() {
            refreshUsage();
            // The flag is checked after refreshUsage, so a stop during that call ends the cycle
            // without another post.
            if (sampling.get()) {
                getHandler().postDelayed(this, intervalMillis);
            }
        }
    };

    public IntervalSampler(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    /**
     * One background thread serves every sampler; it starts with the first one that runs.
     */
    public static synchronized Handler getHandler() {
        if (samplerHandler == null) {
            HandlerThread thread = new HandlerThread("interval_sampler");
            thread.start();
            samplerHandler = new Handler(thread.getLooper());
        }
        return samplerHandler;
    }

    public abstract void refreshUsage();

    public void release() {
        // getAndSet lets only the call that flips false to true post the runnable; the first
        // sample comes one interval later, not at once.
        if (sampling.getAndSet(true)) {
            return;
        }
        getHandler().removeCallbacks(sampleRunnable);
        getHandler().postDelayed(sampleRunnable, intervalMillis);
    }

    public void stop() {
        if (!sampling.getAndSet(false)) {
            return;
        }
        getHandler().removeCallbacks(sampleRunnable);
    }
}
