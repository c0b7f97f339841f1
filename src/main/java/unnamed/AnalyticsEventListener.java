package unnamed;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsEventListener implements EventReporter3 {
    public AnalyticsTracker3 analytics;

    public AnalyticsEventListener() {
    }

    @Override
    public void report(String eventName, Map<Object, ? extends Object> attrs) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        // Events reported while analytics is null are silently dropped. attrs is passed through
        // without a check.
        if (analytics != null) {
            AnalyticsTracker3.track$default(analytics, eventName, attrs, null, null, 12, null);
        }
    }

    public final AnalyticsTracker3 getAnalytics() {
        return analytics;
    }
}
