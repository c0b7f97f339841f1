/*
 * Registers scheduled thread pools and, on one shared background timer, calls purge on each so
 * cancelled tasks are removed from their queues. Class initialisation reads the rx2.purge-enabled
 * and rx2.purge-period-seconds system properties through PurgeConfig, then starts the timer.
 * createScheduler builds single-thread pools and registers them when purging is on, and PurgeTask
 * walks the registry each period, dropping shut-down executors and purging the rest.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Keeps track of created ScheduledThreadPoolExecutors and periodically
 * purges their internal queues.
 */
public final class SchedulerPurger {

    /**
     * Used as a concurrent set: only the keys are read, and the value is the same executor.
     */
    public static final Map<ScheduledThreadPoolExecutor, Object> purgeRegistry = new ConcurrentHashMap<ScheduledThreadPoolExecutor, Object>();

    public static final boolean purgeEnabled;
    public static final int purgePeriodSeconds;

    public static final AtomicReference<ScheduledExecutorService> scheduler = new AtomicReference<ScheduledExecutorService>();

    static {
        Properties properties = System.getProperties();

        PurgeConfig config = new PurgeConfig();
        config.load(properties);

        purgeEnabled = config.enabled;
        purgePeriodSeconds = config.periodSeconds;

        // Must come after the two assignments: start reads purgeEnabled and purgePeriodSeconds,
        // which would still be false and 0 if it ran earlier, and no timer would start.
        start();
    }

    public static void start() {
        startPurge(purgeEnabled);
    }

    public static ScheduledExecutorService createScheduler(ThreadFactory threadFactory) {
        ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(1, threadFactory);
        register(purgeEnabled, scheduledExecutorService);
        return scheduledExecutorService;
    }

    public static void register(boolean purge, ScheduledExecutorService scheduledExecutorService) {
        if (purge) {
            // Only ScheduledThreadPoolExecutor offers purge, so other implementations are skipped;
            // pools from Executors.newScheduledThreadPool are of that type.
            if (scheduledExecutorService instanceof ScheduledThreadPoolExecutor) {
                ScheduledThreadPoolExecutor service = (ScheduledThreadPoolExecutor) scheduledExecutorService;
                purgeRegistry.put(service, scheduledExecutorService);
            }
        }
    }

    public static void startPurge(boolean purge) {
        if (purge) {
            // Loops until one purge scheduler is installed; a thread that loses the race shuts
            // down its own pool, then sees the winner on the next pass and stops.
            for (; ; ) {
                ScheduledExecutorService current = scheduler.get();

                if (current != null) {
                    break;
                }

                ScheduledExecutorService next = Executors.newScheduledThreadPool(1, new RxThreadFactory("RxSchedulerPurge"));
                // current is always null at this point, so this succeeds only if no other thread
                // installed a scheduler first.
                if (scheduler.compareAndSet(current, next)) {
                    PurgeTask purgeTask = new PurgeTask();
                    // The first purge runs after one period and then once every period;
                    // scheduleAtFixedRate rejects a period of zero or less with
                    // IllegalArgumentException, so the configured value must be positive.
                    next.scheduleAtFixedRate(purgeTask, purgePeriodSeconds, purgePeriodSeconds, TimeUnit.SECONDS);
                    break;
                } else {
                    next.shutdownNow();
                }
            }
        }
    }

    public static final class PurgeTask implements Runnable {

        @Override
        public void run() {
            // Works on a copy of the keys taken at the start of the run, so executors added or
            // removed meanwhile do not affect this pass.
            List<ScheduledThreadPoolExecutor> list = new ArrayList<ScheduledThreadPoolExecutor>(purgeRegistry.keySet());
            for (ScheduledThreadPoolExecutor exec : list) {
                if (exec.isShutdown()) {
                    // Shut-down executors are dropped instead of purged, so the registry stops
                    // holding them.
                    purgeRegistry.remove(exec);
                } else {
                    exec.purge();
                }
            }
        }
    }

    public static final class PurgeConfig {
        public boolean enabled;
        public int periodSeconds;

        public void load(Properties properties) {
            if (properties.containsKey("rx2.purge-enabled")) {
                enabled = Boolean.parseBoolean(properties.getProperty("rx2.purge-enabled"));
            } else {
                // An absent key means purging is enabled.
                enabled = true;
            }

            // The period is read only when purging is enabled; otherwise, or when the value is
            // absent or not an integer such as "abc", it falls back to 1 second.
            if (enabled && properties.containsKey("rx2.purge-period-seconds")) {
                try {
                    periodSeconds = Integer.parseInt(properties.getProperty("rx2.purge-period-seconds"));
                } catch (NumberFormatException e) {
                    periodSeconds = 1;
                }
            } else {
                periodSeconds = 1;
            }
        }
    }
}
