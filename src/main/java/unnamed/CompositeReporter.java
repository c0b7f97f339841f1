/*
 * Passes each ReportEvent to the listeners chosen at construction: an ImageBytesProducer when the
 * config is offline, then a LogReporter when it is enabled. With neither flag set, events go
 * nowhere.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.List;

public final class CompositeReporter implements ResultListener {

    @VisibleForTesting
    public final List<ResultListener> reporters = new ArrayList<>();

    public CompositeReporter(Context context, RequestConfig2 config) {
        if (config.isOffline()) {
            reporters.add(new ImageBytesProducer(context, config));
        }

        if (config.isEnabled()) {
            reporters.add(new LogReporter(context));
        }
    }

    @Override
    public final void onResult(ReportEvent event) {
        for (ResultListener reporter : reporters) {
            reporter.onResult(event);
        }
    }
}
