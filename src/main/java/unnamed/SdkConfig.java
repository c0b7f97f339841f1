/*
 * One shared instance is made at class load. init stores the application context of whatever
 * context it gets, so no activity is held, and getContext returns null until init runs.
 */
package unnamed;

import android.content.Context;

/**
 * The update SDK's context, set once by init (UpdateChecker2.checkUpdate) and read by its
 * request, zone and user-agent helpers.
 */
public class SdkConfig {
    public static SdkConfig instance = new SdkConfig();

    public Context context;

    public static SdkConfig getInstance() {
        return instance;
    }

    public static void init(Context context) {
        instance.context = context.getApplicationContext();
    }

    public Context getContext() {
        return this.context;
    }
}
