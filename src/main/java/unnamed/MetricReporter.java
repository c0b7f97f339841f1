/*
 * The wildcard map lets one report mix value types; implementations can read its values but put
 * none.
 */
package unnamed;

import java.util.Map;

/**
 * Where the APM sends a finished set of metrics: the event name ("app_launch", "cpu", a
 * Procedure's tag) and its values. Set through ApmManager.setReporter.
 */
public interface MetricReporter {
    void report(String event, Map<String, ?> metrics);
}
