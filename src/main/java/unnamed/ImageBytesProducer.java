/*
 * Routes each reported event to one of two byte-array callbacks, chosen by the configured retry
 * count. Before routing, it wraps the event's bytes with a priority taken from the same settings.
 * Both callbacks are built from one RequestFactory, obtained after OptionsHolder is initialized
 * with the context.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

public final class ImageBytesProducer implements ReportEventListener {
    public final RequestConfig2 settings;
    public final ValueSupplier2<ResultCallback2<byte[]>> primaryFetcher;
    public final ValueSupplier2<ResultCallback2<byte[]>> secondaryFetcher;

    public ImageBytesProducer(Context context, RequestConfig2 settings) {
        this.settings = settings;
        // Initialization comes before getInstance, which then supplies the shared factory.
        OptionsHolder.initialize(context);
        RequestFactory requestFactory = OptionsHolder.getInstance().newFactory(DestinationConfig.DEFAULT);
        this.primaryFetcher = new SynchronizedLazy<>(new PrimaryCallbackSupplier(requestFactory));
        this.secondaryFetcher = new SynchronizedLazy<>(new SecondaryCallbackSupplier(requestFactory));
    }

    @VisibleForTesting
    public static PrioritizedEvent<byte[]> buildSourceFor(RequestConfig2 settings, ReportEvent event) {
        // HIGHEST and VERY_LOW keep their priority and every other priority gets the default
        // wrapper; all three use getBytes(retryCount, false).
        int retryCount = settings.getRetryCount();
        switch (settings.getPriority()) {
            case HIGHEST:
                return PrioritizedEvent.ofHighest(event.getBytes(retryCount, false));
            case VERY_LOW:
                return PrioritizedEvent.ofVeryLow(event.getBytes(retryCount, false));
            default:
                return PrioritizedEvent.ofDefault(event.getBytes(retryCount, false));
        }
    }

    @Override
    public final void onResult(ReportEvent event) {
        // A retry count of 0 sends the event to the primary callback; any other count, including a
        // negative one, goes to the secondary.
        if (this.settings.getRetryCount() == 0) {
            this.primaryFetcher.get().onResult(buildSourceFor(this.settings, event));
        } else {
            this.secondaryFetcher.get().onResult(buildSourceFor(this.settings, event));
        }
    }
}
