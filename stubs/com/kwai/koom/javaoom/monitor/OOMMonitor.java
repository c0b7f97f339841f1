package com.kwai.koom.javaoom.monitor;

import android.os.Handler;
import android.os.HandlerThread;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.OomMonitorConfig;
import unnamed.PerformanceConfig;

/**
 * Stand-in for KOOM's OOM monitor (KOOM and its native heap dumper are not served). While its loop
 * runs it checks, every loop interval, the Java heap in use against the heap threshold and the
 * live thread count against the thread threshold. The first time either is reached it writes the
 * figures it read to a dump file (no hprof: the host can't dump a heap), tells the heap dump
 * listener, then writes the analysis report (JSON) and hands it to the report listener.
 */
public final class OOMMonitor {
    public static final OOMMonitor INSTANCE = new OOMMonitor();

    private PerformanceConfig commonConfig;
    private OomMonitorConfig config;
    private Handler handler;
    private volatile boolean looping;
    private volatile boolean reported;

    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            if (!looping) {
                return;
            }
            checkOnce();
            if (looping) {
                handler.postDelayed(this, config.getLoopInterval());
            }
        }
    };

    public synchronized void init(PerformanceConfig commonConfig, OomMonitorConfig config) {
        this.commonConfig = commonConfig;
        this.config = config;
    }

    public synchronized void startLoop(boolean clearQueue, boolean postAtFront, long delayMillis) {
        if (config == null || !config.getEnabled() || commonConfig == null) {
            return;
        }
        if (handler == null) {
            HandlerThread thread = new HandlerThread("oom-monitor");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        if (clearQueue) {
            handler.removeCallbacks(check);
        }
        looping = true;
        if (postAtFront && delayMillis <= 0) {
            handler.postAtFrontOfQueue(check);
        } else {
            handler.postDelayed(check, delayMillis);
        }
    }

    public synchronized void stopLoop() {
        looping = false;
        if (handler != null) {
            handler.removeCallbacks(check);
        }
    }

    private void checkOnce() {
        Runtime runtime = Runtime.getRuntime();
        long max = runtime.maxMemory();
        long used = runtime.totalMemory() - runtime.freeMemory();
        float heapRatio = max > 0 ? (float) used / max : 0f;
        int threads = Thread.activeCount();
        // Only heap and thread counts are checked, and one reading over a threshold is enough;
        // KOOM also tracks file descriptors and physical memory and waits for repeated readings
        // over the threshold.
        boolean overHeap = heapRatio >= config.getHeapThreshold();
        boolean overThreads = threads >= config.getThreadThreshold();
        if (reported || !(overHeap || overThreads)) {
            return;
        }
        reported = true;
        try {
            File dir = commonConfig.getFileProvider().invoke("oom");
            long now = System.currentTimeMillis();
            JSONObject report = new JSONObject()
                    .put("time", now)
                    .put("reason", overHeap ? "heap" : "thread")
                    .put("heapUsed", used)
                    .put("heapMax", max)
                    .put("heapRatio", (double) heapRatio)
                    .put("threadCount", threads)
                    .put("version", commonConfig.getVersionNameInvoker().invoke());
            File dump = write(new File(dir, "dump_" + now + ".txt"), report.toString());
            if (config.getHeapDumpListener() != null) {
                // The dump is JSON text yet is reported as HPROF, where KOOM hands over a real
                // heap dump.
                config.getHeapDumpListener().upload(dump, OOMHprofUploader.HprofType.HPROF);
            }
            String content = report.toString(2);
            File reportFile = write(new File(dir, "report_" + now + ".json"), content);
            if (config.getReportListener() != null) {
                config.getReportListener().onReport(reportFile, content);
            }
        } catch (IOException | JSONException e) {
            commonConfig.getLogger().e("OOMMonitor", "report failed: " + e);
        }
    }

    private static File write(File file, String text) throws IOException {
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(text);
        }
        return file;
    }
}
