package unnamed;

public final class MainDispatcherLoader {

    public static final boolean mainDelayEnabled;
    public static final TimeoutCallback mainDispatcher;

    static {
        // Read once at class load; changing the property later has no effect on mainDispatcher.
        mainDelayEnabled = SystemProps.getBoolean("kotlinx.coroutines.main.delay", false);
        mainDispatcher = createMainDispatcher();
    }

    public static final TimeoutCallback getMainDispatcher() {
        return mainDispatcher;
    }

    // The main dispatcher is used only when the property enables it and it is present and suitable.
    public static final TimeoutCallback createMainDispatcher() {
        // With the property off the fallback is returned without touching the shared handle at
        // all.
        if (!mainDelayEnabled) {
            return Dispatchers2.fallbackDispatcher;
        } else {
            MainDispatcherHandle dp = SharedInstances.getThirdValue();
            // A handle that is missing or not a TimeoutCallback also falls back, so callers never
            // get null from here.
            return !MainDispatcherChecks.isMissing(dp) && dp instanceof TimeoutCallback ? (TimeoutCallback) dp : Dispatchers2.fallbackDispatcher;
        }
    }
}
