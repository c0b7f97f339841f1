/*
 * Mutable holder of the values the update check sends. Setters fill it, and getters with different
 * names read back the same fields; for example, the value given to setAppId comes back from
 * getApubKey.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The app as the update check describes it: its package, version, update-service key, channel and
 * device, with extra properties (the system version) sent along.
 */
public class ClientInfo {

    /**
     * Must be set before getContext is called, since getContext hands out this same Application
     * and returns null otherwise.
     */
    private Application application;
    private String appId;
    private String versionName;
    private int versionCode;
    private UUID deviceId;
    private String packageName;
    private String channel;
    /**
     * getExtras and getProperties return this same live map, so an entry put through either one is
     * seen by both.
     */
    private final Map<String, Object> extras = new HashMap<>();

    public Application getApplication() {
        return application;
    }

    public Context getContext() {
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getApubKey() {
        return appId;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getAppVersion() {
        return versionName;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setDeviceId(UUID deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Returns the UUID passed to setDeviceId. Nothing here generates one, so it stays null until
     * set.
     */
    public UUID getDeviceToken() {
        return deviceId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getBundleId() {
        return packageName;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public Map<String, Object> getProperties() {
        return extras;
    }
}
