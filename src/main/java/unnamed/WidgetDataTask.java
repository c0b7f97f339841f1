/*
 * A memoized factory whose create builds a LatencyMonitor for each RequestConfig2 key. It combines
 * the application context, the ReportingService from the context holder, a CompositeReporter for
 * that config, and the config's key as prefix.
 */
package unnamed;

/**
 * Creates a {@link LatencyMonitor} for each {@link RequestConfig2}.
 */
public final class WidgetDataTask extends MemoizedCache {
    public WidgetDataTask(MonitorRegistry registry) {
    }

    @Override public final Object create(Object o) {
        // Any key that is not a RequestConfig2 throws ClassCastException here.
        RequestConfig2 config = (RequestConfig2) o;
        AppContextHolder2 context = AppContextHolder2.getInstance();

        CompositeReporter reporter = new CompositeReporter(AppContextHolder2
                .getInstance()
                .getApplicationContext(), config);
        String prefix = config.getKey();

        return new LatencyMonitor(
                context.getApplicationContext(),
                context.get(ReportingService.class),
                reporter,
                prefix
        );
    }
}
