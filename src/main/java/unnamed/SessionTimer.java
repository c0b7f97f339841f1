/*
 * Keeps one process-wide CpuMonitor in a static field: start creates it only on the first call,
 * with that call's interval and ratio, and stop forwards to it when one exists.
 */
package unnamed;

public final class SessionTimer {
    public static CpuMonitor timer;
    public static final SessionTimer INSTANCE = new SessionTimer();

    public final void start(long intervalTime, float thresholdRatio) {
        if (timer == null) {
            timer = new CpuMonitor(intervalTime, thresholdRatio);
        }
        CpuMonitor cpuMonitor = timer;
        if (cpuMonitor != null) {
            cpuMonitor.release();
        }
    }
    public final void stop() {
        final IntervalSampler intervalSampler = timer;
        if (intervalSampler != null) {
            intervalSampler.stop();
        }
    }
}
