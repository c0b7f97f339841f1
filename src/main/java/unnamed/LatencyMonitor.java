/*
 * Throttles and sends telemetry, reporting each event id at most once per 30 seconds of elapsed
 * realtime. recordEvent dispatches a single result, while recordSamples buffers durations per key
 * and, when a report is due, dispatches one summary (average, minimum, quartiles, maximum) per key
 * and clears the buffer. dispatch hands results to the IO executor, and sendEvent attaches client
 * details, including package, app id, locales and two values looked up asynchronously at
 * construction, before passing the result to the reporter. lastReportTimes and pendingSamples are
 * unsynchronized HashMaps shared by the worker-thread methods.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;
import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import com.google.android.gms.internal.mlkit_vision_barcode.o0000Ooo;
import com.google.android.gms.internal.mlkit_vision_barcode.o0OO000;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class LatencyMonitor {
    /**
     * Elapsed-realtime milliseconds of the last report per event id; a missing entry means a
     * report is due.
     */
    public final Map<o0OO000, Long> lastReportTimes;
    /**
     * Per event id, durations grouped by sample key and held until the next allowed report.
     */
    public final Map<o0OO000, o0000Ooo<Object, Long>> pendingSamples;

    public final String packageName;
    public final String appId;
    public final ResultListener reporter;
    public final VersionSource transport;
    /**
     * Started in the constructor; sendEvent uses the result only once it is complete and falls
     * back to a synchronous lookup otherwise.
     */
    public final AsyncValue<String> languageProvider;
    public final AsyncValue<String> versionProvider;
    public final String eventName;

    /**
     * Filled by the first getLanguages call and then returned as is.
     */
    @Nullable
    public static com.google.android.gms.internal.mlkit_vision_barcode.o00000O<String> cachedLanguages;

    @VisibleForTesting
    public LatencyMonitor(
            final Context context,
            final VersionSource transport,
            final ResultListener reporter,
            final String eventName) {

        this.lastReportTimes = new HashMap<>();
        this.pendingSamples = new HashMap<>();

        this.packageName = context.getPackageName();
        this.appId = DeviceInfo.getAppId(context);
        this.transport = transport;
        this.reporter = reporter;
        this.eventName = eventName;

        languageProvider =
                TaskScheduler.getInstance()
                        .submit(
                                new ValueLookupCallable(eventName));
        versionProvider =
                TaskScheduler.getInstance()
                        .submit(
                                VersionProviderFactory.create(transport));
    }

    /**
     * Nearest-rank percentile over a sorted list: index ceil(p/100 * n) minus one, floored at 0.
     * With 4 values, p75 gives ceil(3) = 3, so index 2; p0 gives index 0 (the minimum) and p100
     * index 3 (the maximum). An empty list throws IndexOutOfBoundsException.
     */
    @VisibleForTesting
    public static long percentile(final List<Long> orderedValues, final double percentile) {
        int index = (int) Math.ceil((percentile / 100.0) * orderedValues.size());
        return orderedValues.get(Math.max(index - 1, 0));
    }

    @NonNull
    public static synchronized com.google.android.gms.internal.mlkit_vision_barcode.o00000O<String> getLanguages() {
        final com.google.android.gms.internal.mlkit_vision_barcode.o00000O<String> cachedValue = cachedLanguages;
        if (cachedValue != null) {
            return cachedValue;
        }
        final LocaleListCompat localeListCompat =
                ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
        final ListBuilder<String> languages = new ListBuilder<>();
        for (int i = 0; i < localeListCompat.size(); i++) {
            languages.add(DeviceInfo.getLanguageTag(localeListCompat.get(i)));
        }
        return cachedLanguages = languages.build();
    }

    @WorkerThread
    public final void recordEvent(final ReportableEvent event, final o0OO000 eventId) {
        final long eventTime = SystemClock.elapsedRealtime();
        // An event for an id reported within the last 30 seconds is dropped, not buffered.
        if (!shouldReport(eventId, eventTime, 30L)) {
            return;
        }
        // Stamped before dispatching so another call within 30 seconds is throttled.
        lastReportTimes.put(eventId, eventTime);
        dispatch(event.toCallResult(), eventId);
    }

    @WorkerThread
    public final <K> void recordSamples(
            final K sample,
            final long duration,
            final o0OO000 eventId,
            final KeyedFactory<K> reportFactory) {
        if (!pendingSamples.containsKey(eventId)) {
            pendingSamples.put(eventId, MultimapFactory.newListMultimap());
        }

        final o0000Ooo<Object, Long> keyedSamples = pendingSamples.get(eventId);
        // Each sample is buffered before the throttle check, so throttled samples are kept for the
        // next allowed report.
        keyedSamples.OooO0Oo(sample, duration);

        final long eventTime = SystemClock.elapsedRealtime();
        if (!shouldReport(eventId, eventTime, 30L)) {
            return;
        }
        lastReportTimes.put(eventId, eventTime);
        for (final Object key : keyedSamples.OooO00o()) {
            final List<Long> samples = keyedSamples.OooO0O0(key);
            // Sorted so that percentile's rank positions pick the right values.
            Collections.sort(samples);
            // The average uses long division and truncates: samples 10 and 15 give 12.
            final LatencyStats distribution =
                    new StatsBuilder()
                            .setAverage(
                                    samples.stream().mapToLong(Long::longValue).sum() / samples.size())
                            .setMax(percentile(samples, 100.0))
                            .setP75(percentile(samples, 75.0))
                            .setMedian(percentile(samples, 50.0))
                            .setP25(percentile(samples, 25.0))
                            .setMin(percentile(samples, 0.0))
                            .build();
            final CallResult report =
                    reportFactory.create((K) key, keyedSamples.OooO0O0(key).size(), distribution);
            dispatch(report, eventId);
        }

        // The buffer is cleared only after a report, so the next window starts empty.
        pendingSamples.remove(eventId);
    }

    public final void dispatch(final CallResult result, final o0OO000 eventId) {
        // Sending runs on the IO executor, not on the calling worker thread.
        TaskScheduler.getIoExecutor()
                .execute(new DispatchRunnable(this, result, eventId, null));
    }

    @WorkerThread
    public final boolean shouldReport(
            final o0OO000 eventId, final long eventTime, final long duration) {
        // Due when the id has never reported or more than 30000 ms have passed; exactly 30000 ms
        // still throttles.
        return lastReportTimes.get(eventId) == null
                || eventTime - lastReportTimes.get(eventId) > TimeUnit.SECONDS.toMillis(30L);
    }

    public final void sendEvent(final CallResult result, final o0OO000 eventId) {
        result.setKey(eventId);

        final String token = result.getToken();

        final InfoBuilder clientInfo =
                new InfoBuilder()
                        .setName(packageName)
                        .setTitle(appId)
                        .setTags(LatencyMonitor.getLanguages())
                        .setSecure(Boolean.TRUE)
                        .setToken(token)
                        .setUrl(
                                languageProvider.isComplete()
                                        ? languageProvider.getResult()
                                        : AccountStore.getInstance().getEndpoint(eventName))
                        .setDeviceId(
                                versionProvider.isComplete()
                                        ? versionProvider.getResult()
                                        : transport.getVersion())
                        .setFlags(10);
        result.setRequest(clientInfo);
        reporter.onResult(result);
    }
}
