/*
 * Process-wide holder of an application Context that answers device and app identity queries.
 * getInstance creates the singleton lazily under the class lock. init must run before any method
 * that passes the context on, and only the first context given is kept. getDeviceId resolves a
 * UUID through an in-memory cache, then preferences, and only then generates and persists one.
 * getAppInfo reuses two values held in the registry settings and asks the device for them only
 * when either is empty; DeviceParams supplies identifier lookups keyed by a provider and app id to
 * DeviceIdProvider.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import java.util.UUID;

public class DeviceInfoManager {
    public static DeviceInfoManager instance;
    public Context context;

    public static DeviceInfoManager getInstance() {
        synchronized (DeviceInfoManager.class) {
            if (instance == null) {
                instance = new DeviceInfoManager();
            }
            return instance;
        }
    }

    public void init(Context context) {
        if (this.context == null) {
            this.context = context;
        }
    }

    /**
     * Returns an empty string when the flag is false. Otherwise the memory cache is checked first,
     * then the global_v2 preference. Only when both are empty is a 32-character hex UUID (dashes
     * removed from the 36-character form) generated and written back, so the id stays stable
     * across restarts.
     */
    public String getDeviceId(boolean makeUpidIfAbsent) {
        if (!makeUpidIfAbsent) {
            return "";
        } else {
            String uuid = CurrentProcess.getCachedUuid();
            if (TextUtils.isEmpty(uuid)) {
                uuid = PrefsStore.getString(this.context, "global_v2", "uuid", "");
                if (TextUtils.isEmpty(uuid)) {
                    uuid = UUID.randomUUID().toString().replace("-", "");
                    PrefsStore.putString(this.context, "global_v2", "uuid", uuid);
                }
                // Caching after a preference hit or a fresh id means later calls skip the
                // preference read.
                CurrentProcess.setCachedUuid(uuid);
            }
            return uuid;
        }
    }

    public String getProperty(String key, String def) {
        return StringHelper.firstOf(key, def);
    }

    public String getMetaValue(String key, String def) {
        return StringHelper.secondOf(key, def);
    }

    public Pair<String, String> getAppInfo(String provider, String appId) {
        if (SettingsLookup.isOptionEnabled(provider, appId)) {
            String firstSetting = Registry.getInstance().getSettings().getSettingFirst();
            String secondSetting = Registry.getInstance().getSettings().getSettingSecond();
            if (!TextUtils.isEmpty(firstSetting) && !TextUtils.isEmpty(secondSetting)) {
                return new Pair<>(firstSetting, secondSetting);
            } else {
                // Fetched values are stored in the settings, so the next call returns them without
                // asking the device again; either part being empty triggers a new fetch.
                Pair pair = DeviceInfoProvider.fetchDeviceInfo(this.context);
                Registry.getInstance().getSettings().setSettingFirst((String) pair.first);
                Registry.getInstance().getSettings().setSettingSecond((String) pair.second);
                return pair;
            }
        } else {
            return new Pair<>("", "");
        }
    }

    public String getSetting(String namespace, String key) {
        return SettingsReader.readString(this.context, namespace, key);
    }

    public String getItem(String namespace, String key) {
        return SettingsReader.readItem(this.context, namespace, key);
    }

    /**
     * Builds a DeviceParams for the pair and asks it for the default identity using the stored
     * context.
     */
    public DeviceIdentity createRequest(String provider, String appId) {
        return new DeviceParams(provider, appId).getDefaultDeviceIdentity(this.context);
    }

    public static class DeviceParams extends DeviceIdProvider {
        public String settings;
        public String settingsAppId;

        public DeviceParams(String settings, String settingsAppId) {
            this.settings = settings;
            this.settingsAppId = settingsAppId;
        }

        @Override
        public String getUdid() {
            return SettingsLookup.getSettingText(this.settings, this.settingsAppId);
        }

        @Override
        public String deriveUdid(String value) {
            return UdidDeriver.getInstance().derive(value);
        }

        @Override
        public String getImei() {
            return SettingsLookup.getStringSetting(this.settings, this.settingsAppId);
        }

        @Override
        public String getSn() {
            return SettingsLookup.getSettingValue(this.settings, this.settingsAppId);
        }

        @Override
        public int getDeviceType() {
            // Bit flags: 4 for visible, 2 for active, 1 for locked. For example, visible and
            // locked but not active gives 4 | 1 = 5.
            int type = 0 | (SettingsLookup.isSettingVisible(this.settings, this.settingsAppId) ? 4 : 0);
            type |= SettingsLookup.isSettingActive(this.settings, this.settingsAppId) ? 2 : 0;
            type |= SettingsLookup.isSettingLocked(this.settings, this.settingsAppId) ? 1 : 0;
            return type;
        }
    }
}
