/*
 * Provides one shared, lazily created entry point to two config stores built from the application
 * context: push settings in PushConfigSettings and a remote key/value RemoteConfig. Most queries
 * refresh the relevant store first, then parse a named value, such as a comma-separated list or an
 * integer bit flag. When the value is empty or not a number, the query falls back to false or 0.
 * getInstance uses double-checked locking on lock with a volatile field, so concurrent first calls
 * construct a single instance.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public class ConfigManager implements TimedValue {
    /**
     * Volatile, so a thread that sees a non-null value also sees the fully constructed object in
     * the unlocked check.
     */
    public static volatile ConfigManager instance;
    public PushConfigSettings appInfo;
    public Context context;
    public static final Object lock = new Object();
    public RemoteConfig remoteConfig = null;

    public ConfigManager(Context context) {
        // Keeps the application context, not the passed one, because the instance is shared by
        // every later caller.
        this.context = context.getApplicationContext();
        this.appInfo = new PushConfigSettings(this.context);
        this.remoteConfig = new RemoteConfig(this.context);
    }

    /**
     * Only the first caller's context is used; contexts passed on later calls are ignored.
     */
    public static ConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConfigManager(context);
                }
            }
        }
        return instance;
    }

    public boolean isCurrentAllowed() {
        this.appInfo.refresh();
        // Refreshes the settings first so that the push mode read is the current one.
        return PushConfigSettings.isLogEnabled(this.appInfo.getPushMode());
    }

    public boolean isValueAllowed(int value) {
        return PushConfigSettings.isLogEnabled(value);
    }

    public final void ensureAppInfo() {
        if (this.appInfo == null) {
            this.appInfo = new PushConfigSettings(this.context);
        } else {
            this.appInfo.refresh();
        }
    }

    public boolean isPackageEnabled() {
        ensureAppInfo();
        // A package with no entry counts as enabled; a package that has an entry is enabled only
        // when its value is exactly "1".
        ConfigItem item = this.appInfo.findClient(this.context.getPackageName());
        if (item != null) {
            return "1".equals(item.getValue());
        }
        return true;
    }

    @Override
    public boolean checkTimestamp(long timestamp) {
        RemoteConfig config = getRemoteConfig();
        String value = config.getConfigValue("BL");
        if (!TextUtils.isEmpty(value)) {
            String[] values = value.split(",");
            for (String v : values) {
                try {
                    if (!TextUtils.isEmpty(v)) {
                        long v1 = Long.parseLong(v);
                        if (v1 == timestamp) {
                            return true;
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    @Override
    public String getValue() {
        RemoteConfig config = getRemoteConfig();
        String timestamp = config.getConfigValue("CSPT");
        return timestamp;
    }

    public final RemoteConfig getRemoteConfig() {
        // Recreates the store if it is null and otherwise refreshes it, so every query reads
        // current values.
        if (this.remoteConfig == null) {
            this.remoteConfig = new RemoteConfig(this.context);
        } else {
            this.remoteConfig.refresh();
        }
        return this.remoteConfig;
    }

    public void refreshAppInfo() {
        // Calls reload, unlike ensureAppInfo, which refreshes or recreates the settings.
        this.appInfo.reload();
    }

    public boolean isPsmEnabled() {
        RemoteConfig config = getRemoteConfig();
        String psmMode = config.getConfigValue("PSM");
        int mode = 0;
        if (!TextUtils.isEmpty(psmMode)) {
            try {
                mode = Integer.parseInt(psmMode);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Tests bit value 4 of PSM; e.g. "6" gives true and "3" false, while a missing or
        // non-numeric value leaves mode at 0 and gives false.
        return (mode & 4) != 0;
    }

    /**
     * Returns DPL as an int, or 0 when it is absent or not numeric.
     */
    public int getDplValue() {
        int value = 0;
        RemoteConfig config = getRemoteConfig();
        try {
            String valStr = config.getConfigValue("DPL");
            if (!TextUtils.isEmpty(valStr)) {
                try {
                    value = Integer.parseInt(valStr);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } catch (NumberFormatException e2) {
            e2.printStackTrace();
        }
        return value;
    }
}
