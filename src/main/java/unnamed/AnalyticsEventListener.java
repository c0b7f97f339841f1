/*
 * Sends each reported event and its attributes to the PageChannel stored in the public analytics
 * field; while that field is null, events are silently dropped.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsEventListener implements EventReporter3 {
    public PageChannel analytics;

    public AnalyticsEventListener() {
    }

    @Override
    public void report(String eventName, Map<Object, ? extends Object> attrs) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        if (analytics != null) {
            analytics.sendEvent(eventName, attrs, null, null);
        }
    }

    public final PageChannel getAnalytics() {
        return analytics;
    }
}
