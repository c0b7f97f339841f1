/*
 * Notification channel settings with a fixed id, name and description, whose sound is the raw
 * order_voice resource addressed through an android.resource URI built from the package name.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

public final class ContextChannelConfig extends NotificationChannelConfig {

    public ContextChannelConfig(Context applicationContext) {
        super("com.dornevik.kdt.trade", "订单消息提醒", "订单消息提醒", Uri.parse("android.resource://" + applicationContext.getPackageName() + "/" + R.raw.order_voice));
    }
}
