package unnamed;

import com.kwai.koom.javaoom.monitor.OOMHprofUploader;

/**
 * Stand-in for KOOM's OOM monitor config (KOOM is not served): whether the monitor runs, its heap
 * (share of the max heap) and thread thresholds, its loop interval, and its two listeners.
 */
public final class OomMonitorConfig {
    private final boolean enabled;
    private final float heapThreshold;
    private final int threadThreshold;
    private final long loopInterval;
    private final OOMHprofUploader heapDumpListener;
    private final ReportListener reportListener;

    OomMonitorConfig(Builder builder) {
        enabled = builder.enabled;
        heapThreshold = builder.heapThreshold;
        threadThreshold = builder.threadThreshold;
        loopInterval = builder.loopInterval;
        heapDumpListener = builder.heapDumpListener;
        reportListener = builder.reportListener;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public float getHeapThreshold() {
        return heapThreshold;
    }

    public int getThreadThreshold() {
        return threadThreshold;
    }

    public long getLoopInterval() {
        return loopInterval;
    }

    public OOMHprofUploader getHeapDumpListener() {
        return heapDumpListener;
    }

    public ReportListener getReportListener() {
        return reportListener;
    }

    public static final class Builder {
        private boolean enabled;
        private float heapThreshold = 0.8f;
        private int threadThreshold = 450;
        private long loopInterval = 15_000L;
        private OOMHprofUploader heapDumpListener;
        private ReportListener reportListener;

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setHeapThreshold(float heapThreshold) {
            this.heapThreshold = heapThreshold;
            return this;
        }

        public Builder setThreadThreshold(int threadThreshold) {
            this.threadThreshold = threadThreshold;
            return this;
        }

        public Builder setLoopInterval(long loopInterval) {
            this.loopInterval = loopInterval;
            return this;
        }

        public Builder setHeapDumpListener(OOMHprofUploader heapDumpListener) {
            this.heapDumpListener = heapDumpListener;
            return this;
        }

        public Builder setReportListener(ReportListener reportListener) {
            this.reportListener = reportListener;
            return this;
        }

        public OomMonitorConfig build() {
            return new OomMonitorConfig(this);
        }
    }
}
