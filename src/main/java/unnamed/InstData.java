/*
 * A mutable holder: callers write enabled, set and setting directly, and readers use the three
 * getters, which return the fields unchanged.
 */
package unnamed;

/**
 * One config entry of an InstDataConfig (oper, maint, diffprivacy or preins). Written through the
 * public fields; flags default to false and the setting to null.
 */
public class InstData {
    public boolean enabled;
    public boolean set;
    public NotificationSettings setting;

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isSet() {
        return this.set;
    }

    public NotificationSettings getSetting() {
        return this.setting;
    }
}
