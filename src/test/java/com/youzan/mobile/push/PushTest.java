/*
 * Runs the app's full startup, then sends the receiver a message not marked as notified, and
 * checks that the app posts its own notification for it. The notification's title must be the
 * message's title. Its content intent must open the launcher with the message's uniqueId in the
 * data, the same entry point a shown and tapped message uses.
 */
package com.youzan.mobile.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import com.xiaomi.mipush.sdk.MiPushMessage;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import standin.AppStart;

/** The pass-through message (the tapped one from the start: PushLaunchTest). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
public class PushTest {

  /** A pass-through message is shown as the app's notification, which opens the page it names. */
  @Test
  public void passThroughMessageIsNotified() throws Exception {
    Application app = AppStart.run();
    MiPushMessage message = new MiPushMessage();
    message.setContent(new JSONObject().put("uniqueId", "u-67").put("title", "上新提醒").put("content", "关注的店铺上新了")
        .put("uri", "agmax://login/sms").put("params", "{}").toString());
    app.sendBroadcast(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(app.getPackageName()).putExtra("key_message", message));
    // With the looper paused, the receiver's work runs only when the looper is idled here.
    shadowOf(Looper.getMainLooper()).idle();

    NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    // This takes the first posted notification; if the app posted none, the list is empty and
    // get(0) throws.
    Notification shown = shadowOf(manager).getAllNotifications().get(0);
    assertEquals("上新提醒", shadowOf(shown).getContentTitle().toString());
    // getSavedIntent reads the intent wrapped in the PendingIntent without firing it.
    Intent open = shadowOf(shown.contentIntent).getSavedIntent();
    assertEquals("com.zendador.max.launcher.LauncherActivity", open.getComponent().getClassName());
    assertEquals("u-67", open.getData().getQueryParameter("uniqueId"));
  }
}
