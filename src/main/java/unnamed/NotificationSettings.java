/*
 * Mutable holder for notification switches (alarm, vibrate, sound, badge) and text fields (title,
 * message, content, url); every field is public, so any of them can be changed without the
 * accessors.
 */
package unnamed;

public class NotificationSettings {
    public boolean alarmEnabled;
    public boolean vibrateEnabled;
    public boolean soundEnabled;
    /**
     * No setter exists for badgeEnabled; it changes only by direct field writes.
     */
    public boolean badgeEnabled;
    /**
     * Title, message, content and url have getters only, so callers fill them through the public
     * fields.
     */
    public String title;
    public String message;
    public String content;
    public String url;

    public String getTitle() {
        return this.title;
    }

    public void setAlarmEnabled(boolean enabled) {
        this.alarmEnabled = enabled;
    }

    public boolean isAlarmEnabled() {
        return this.alarmEnabled;
    }

    public void setVibrateEnabled(boolean enabled) {
        this.vibrateEnabled = enabled;
    }

    public boolean isVibrateEnabled() {
        return this.vibrateEnabled;
    }

    public boolean isSoundEnabled() {
        return this.soundEnabled;
    }

    public void setSoundEnabled(boolean enabled) {
        this.soundEnabled = enabled;
    }

    public boolean isBadgeEnabled() {
        return this.badgeEnabled;
    }

    public String getMessage() {
        return this.message;
    }

    public String getContent() {
        return this.content;
    }

    public String getUrl() {
        return this.url;
    }
}
