/*
 * Drives the app from a cold launch to a tapped push and checks where the tap leads. The launcher
 * starts from the package's launch intent, the privacy dialog is accepted, and the hint is tapped
 * to reach the home page. The home page's own started activities are then drained, so only the
 * push's intent is left. A broadcast shaped like a shown and tapped message must start the
 * launcher with the message's uniqueId. That second launcher must forward to the order detail page
 * with the order number and push flag, and then finish.
 */
package com.youzan.mobile.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.DialogFragment;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.zendador.business.order.ui.orderlist.OrderDetailActivity;
import com.zendador.max.App;
import com.zendador.max.R;
import com.zendador.max.homepage.MainActivity;
import com.zendador.max.launcher.LauncherActivity;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import standin.AppStart;
import standin.Await;
import standin.Device;
import standin.backend.Backend;
import unnamed.ViewIds;

/**
 * The app started from its launcher under its own App (the start's push task sets the
 * push manager up); a message the vendor SDK hands to the app's receiver, tapped, opens the
 * launcher with the page it names, and the launcher opens that page.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = AppStart.LAUNCHER_SANDBOX)
public class PushLaunchTest {

  @Test
  public void tappedPushOpensThePageItNames() throws Exception {
    Backend.start();
    Device.prepare();
    Application app = RuntimeEnvironment.getApplication();
    // This fails early if the configuration did not give the app's own Application, because the
    // later steps need its startup to have run.
    assertTrue(app instanceof App);
    LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class,
        app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
    // The looper is paused, so idling lets the launcher's posted work run, including committing
    // the privacy dialog, before the fragment is looked up by tag.
    shadowOf(Looper.getMainLooper()).idle();
    DialogFragment privacy = (DialogFragment) launcher.getSupportFragmentManager().findFragmentByTag("app_privacy_dialog");
    // The agree button is looked up in the dialog's own window rather than the activity's, because
    // the dialog's views are not in the activity's hierarchy.
    privacy.getDialog().findViewById(ViewIds.AGREE_BUTTON).performClick();
    Await.until(() -> launcher.findViewById(R.id.tv_hint) != null);
    launcher.findViewById(R.id.tv_hint).performClick();
    Await.until(() -> shadowOf(app).peekNextStartedActivity() != null);
    // The home page is built from the intent the launcher started, which puts the app where a user
    // would be before a push arrives.
    Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    // Each getNextStartedActivity call removes one intent, so this empty loop drains the queue.
    // Without it, the later peek would find a home page intent instead of the one the broadcast
    // starts.
    while (shadowOf(app).getNextStartedActivity() != null) {
      // what the home page started (none of the push's)
    }

    // a message the vendor shows is tapped: the app's receiver opens the launcher with its page
    app.sendBroadcast(push("u-66", "agmax://order/detail?orderNo=E66"));
    Await.until(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent tapped = shadowOf(app).getNextStartedActivity();
    assertEquals(LauncherActivity.class.getName(), tapped.getComponent().getClassName());
    // The message's uniqueId, u-66, rides as a query parameter of the launcher intent's data URI.
    assertEquals("u-66", tapped.getData().getQueryParameter("uniqueId"));
    // A fresh launcher is built from exactly the tapped intent, as a notification tap would start
    // it.
    LauncherActivity opened = Robolectric.buildActivity(LauncherActivity.class, tapped).setup().get();
    Await.until(() -> shadowOf(opened).peekNextStartedActivity() != null);
    Intent target = shadowOf(opened).getNextStartedActivity();
    // resolveActivity is used so that the check holds whether the forwarded intent names its
    // component or is matched by its data.
    assertEquals(OrderDetailActivity.class.getName(), target.resolveActivity(app.getPackageManager()).getClassName());
    assertEquals("E66", target.getStringExtra("orderNo"));
    // The push extra is checked as the string "1", not as a number.
    assertEquals("1", target.getStringExtra("push"));
    assertTrue(opened.isFinishing());
  }

  /** The broadcast the vendor's SDK gives the app's receiver for a message it showed and the user tapped. */
  private static Intent push(String id, String uri) throws Exception {
    // Builds the content JSON the receiver reads: uniqueId, title, content, the page uri and
    // params. params is itself a JSON string, not a nested object.
    MiPushMessage message = new MiPushMessage();
    message.setContent(new JSONObject().put("uniqueId", id).put("title", "新订单").put("content", "你有一笔新订单")
        .put("uri", uri).put("params", new JSONObject().put("messageId", 66).toString()).toString());
    // Marking the message as notified makes it one the SDK already showed and the user tapped.
    // PushTest sends the same shape without this flag.
    message.setNotified(true);
    // The intent is aimed at the app's own package, so only its receiver gets it.
    return new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(RuntimeEnvironment.getApplication().getPackageName())
        .putExtra("key_message", message);
  }
}
