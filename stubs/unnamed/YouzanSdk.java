package unnamed;

import android.app.Application;

/**
 * Stand-in for the shop SDK's entry point (the maker's own SDK, not served): it keeps the settings
 * the app's SdkModule gives it at start (client id, app key, channel, icon, debug mode), so the
 * module's init and debug switch run; it opens no shop pages and calls no server.
 */
public final class YouzanSdk {
    private static final YouzanSdk instance = new YouzanSdk();

    private Application application;
    private String clientId;
    private String appKey;
    private String clientSecret;
    private String channel;
    private int iconRes;
    private boolean debugMode;

    public static YouzanSdk getInstance() {
        return instance;
    }

    public void init(Application application, String clientId, String appKey, String clientSecret,
            String channel, boolean debugMode, int iconRes) {
        this.application = application;
        this.clientId = clientId;
        this.appKey = appKey;
        this.clientSecret = clientSecret;
        this.channel = channel;
        this.debugMode = debugMode;
        this.iconRes = iconRes;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

}
