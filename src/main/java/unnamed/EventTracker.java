/*
 * Analytics sink with four reporting calls, each taking an event name and a parameter map; one
 * adds a label.
 */
package unnamed;

import java.util.HashMap;

public interface EventTracker {
    void trackPageView(String event, HashMap<String, Object> params);

    void trackEvent(String event, HashMap<String, Object> params);

    void trackUserAction(String event, HashMap<String, Object> params);

    void trackEventWithLabel(String event, String label, HashMap<String, Object> params);
}
