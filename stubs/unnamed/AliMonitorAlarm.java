/*
 * Stand-in for the monitoring SDK's alarm channel (an outside service, not served): an alarm is
 * written to the device log under its name with its metric values, instead of being sent.
 */
package unnamed;

import android.util.Log;

import java.util.Map;

public final class AliMonitorAlarm {

    public static final AliMonitorAlarm INSTANCE = new AliMonitorAlarm();

    private AliMonitorAlarm() {
    }

    public void report(String name, Map<?, ?> metrics) {
        Log.w("AliMonitorAlarm", name + " " + metrics);
    }
}
