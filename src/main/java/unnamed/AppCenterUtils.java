/*
 * Decides whether a named service is turned off by the comma-separated APP_CENTER_DISABLE
 * instrumentation argument, answering false whenever the argument is absent or cannot be read.
 */
package unnamed;

public class AppCenterUtils {
    public static boolean isServiceDisabled(String className) {
        try {
            String disabledServices = TestArguments.getInstrumentationArguments().getString("APP_CENTER_DISABLE");
            if (disabledServices == null) {
                return false;
            }
            for (String disabledService : disabledServices.split(",")) {
                String disabledServiceTrimmed = disabledService.trim();
                // Matching is exact and case-sensitive after trimming: "Analytics, Crashes"
                // disables "Crashes", and "All" disables every name.
                if (disabledServiceTrimmed.equals("All") || disabledServiceTrimmed.equals(className)) {
                    return true;
                }
            }
            return false;
        } catch (IllegalStateException | LinkageError e) {
            LogHelper.debug("AppCenter", "Cannot read instrumentation variables in a non-test environment.");
            return false;
        }
    }
}
