/*
 * Static lookups into the Registry singleton: each takes a module name and an identifier, fetches
 * the module's InstDataConfig, then the InstData for that identifier. Most methods go one step
 * further through findSetting to the NotificationSettings and read a single field from it, while
 * isOptionEnabled and isOptionSet read InstData flags directly. A miss at any step gives false for
 * boolean methods and an empty string for text methods, so a missing entry looks the same as a
 * stored false.
 */
package unnamed;

public abstract class SettingsLookup {
    /**
     * Reads the badge flag; isSettingActive, isSettingVisible and isSettingLocked below read the
     * alarm, sound and vibrate flags in the same way.
     */
    public static boolean isFlagOn(String moduleName, String settingIdentifier) {
        NotificationSettings settings = findSetting(moduleName, settingIdentifier);
        return settings != null && settings.isBadgeEnabled();
    }

    /**
     * Returns the message; the three text getters below return the title, content and url.
     */
    public static String getStringSetting(String moduleName, String settingIdentifier) {
        NotificationSettings settings = findSetting(moduleName, settingIdentifier);
        return settings != null ? settings.getMessage() : "";
    }

    public static String getSettingText(String moduleName, String settingIdentifier) {
        NotificationSettings settings = findSetting(moduleName, settingIdentifier);
        return settings != null ? settings.getTitle() : "";
    }

    public static String getSettingLabel(String moduleName, String settingIdentifier) {
        NotificationSettings settings = findSetting(moduleName, settingIdentifier);
        return settings != null ? settings.getContent() : "";
    }

    public static String getSettingValue(String moduleName, String settingIdentifier) {
        NotificationSettings settings = findSetting(moduleName, settingIdentifier);
        return settings != null ? settings.getUrl() : "";
    }

    public static boolean isOptionEnabled(String moduleName, String configIdentifier) {
        InstDataConfig config = Registry.getInstance().get(moduleName);
        if (config != null) {
            InstData data = config.getConfig(configIdentifier);
            return data != null && data.isEnabled();
        }
        return false;
    }

    public static boolean isOptionSet(String moduleName, String configIdentifier) {
        InstDataConfig config = Registry.getInstance().get(moduleName);
        if (config != null) {
            InstData data = config.getConfig(configIdentifier);
            return data != null && data.isSet();
        }
        return false;
    }

    public static boolean isSettingActive(String moduleName, String settingIdentifier) {
        NotificationSettings settings = findSetting(moduleName, settingIdentifier);
        return settings != null && settings.isAlarmEnabled();
    }

    public static boolean isSettingVisible(String moduleName, String settingIdentifier) {
        NotificationSettings settings = findSetting(moduleName, settingIdentifier);
        return settings != null && settings.isSoundEnabled();
    }

    public static boolean isSettingLocked(String moduleName, String settingIdentifier) {
        NotificationSettings settings = findSetting(moduleName, settingIdentifier);
        return settings != null && settings.isVibrateEnabled();
    }

    /**
     * Returns null when the module or identifier is unknown, and otherwise whatever getSetting
     * returns; every caller here checks the result for null.
     */
    public static NotificationSettings findSetting(String moduleName, String settingIdentifier) {
        InstDataConfig config = Registry.getInstance().get(moduleName);
        if (config != null) {
            InstData data = config.getConfig(settingIdentifier);
            return data != null ? data.getSetting() : null;
        }
        return null;
    }
}
