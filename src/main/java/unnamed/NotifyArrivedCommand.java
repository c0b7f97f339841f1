/*
 * Carries a notification as command type 4, serializing it to JSON under the key "notification_v1"
 * when written to a bundle and parsing it back on read.
 */
package unnamed;

import android.text.TextUtils;

public final class NotifyArrivedCommand extends VerifyNotifyCommand {
    public ImageCallback2 notification;
    public String notificationJson;

    public NotifyArrivedCommand() {
        super(4);
    }

    @Override
    public final void writeToBundle(Bundle2 bundle2) {
        // The parent's fields are written first, then the freshly serialized JSON is cached in
        // notificationJson before being stored.
        super.writeToBundle(bundle2);
        this.notificationJson = NotificationJsonHelper.toJson(this.notification);
        bundle2.putString("notification_v1", this.notificationJson);
    }

    @Override
    public final void readFromBundle(Bundle2 bundle2) {
        super.readFromBundle(bundle2);
        this.notificationJson = bundle2.getString("notification_v1");
        // An empty or missing string leaves notification untouched. After parsing, the notify id
        // read by the parent is copied onto the notification so both agree.
        if (!TextUtils.isEmpty(this.notificationJson)) {
            this.notification = NotificationJsonHelper.fromJson(this.notificationJson);
            if (this.notification != null) {
                ImageCallback2 notificationV1 = this.notification;
                notificationV1.setNotifyId(getNotifyId());
            }
        }
    }

    public final ImageCallback2 getNotification() {
        return this.notification;
    }

    public final String getNotificationJson() {
        // Prefers the stored JSON; otherwise serializes the current notification on demand, or
        // returns null when there is none.
        if (TextUtils.isEmpty(this.notificationJson)) {
            return this.notification == null ? null : NotificationJsonHelper.toJson(this.notification);
        }
        return this.notificationJson;
    }

    @Override
    public final String toString() {
        return "OnNotifyArrivedCommand";
    }
}
