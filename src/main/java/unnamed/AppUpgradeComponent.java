/*
 * Adapts the update service's shared client to the AppComponent lifecycle. Only the Context form
 * of init and upgrade do any work, and both reach the same AppUpdateManager instance. init hands
 * it the fixed app identity and the install channel, and upgrade starts a check.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * The app-upgrade component over the update service's client (AppUpdateManager): set up by the
 * UpdateSDK start-up task, it checks for a newer version when the upgrade bridge call asks.
 */
public final class AppUpgradeComponent implements AppComponent {

    /**
     * The app's id, signing key and API version on the update service: plain settings, as the tree
     * names none.
     */
    private static final String APP_ID = "agmax-android";
    private static final String APP_TOKEN = "agmax-upgrade";
    private static final String API_VERSION = "1.0.0";

    /**
     * Left empty; the Context overload below is the one that sets up AppUpdateManager.
     */
    @Override
    public void init(Application application) {
    }

    @Override
    public void destroy() {
    }

    @Override
    public void init(Context context) {
        // the app's channel, as the analytics and the log report it
        AppUpdateManager.getInstance().initialize(context, APP_ID, APP_TOKEN, API_VERSION,
                ChannelNameProvider.INSTANCE.getChannel(context));
    }

    /** A check the user asked for (manual) ignores dismissed versions and says when none is newer. */
    @Override
    public void upgrade(Context context, boolean manual) {
        // The first flag is always false here, and manual fills both of the others, so a manual
        // check and an automatic one differ only in those two flags.
        AppUpdateManager.getInstance().startDownload(false, manual, manual);
    }
}
