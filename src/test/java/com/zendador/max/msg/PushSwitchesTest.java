/*
 * Checks that the app's system message settings mirror a push switch kept on the backend and write
 * it back when it is flipped. The test reads the backend value, reaches the settings page through
 * the IM settings route, and waits until the switch shows that value. It then clicks the switch
 * and polls the backend until the stored value is flipped.
 */
package com.zendador.max.msg;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import com.zendador.max.msg.databinding.MsgActivitySysNoticeBinding;
import com.zendador.max.msg.ui.SysMsgNoticeActivity;
import com.zendador.max.widget.switchview.AGSwitch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import standin.AppStart;
import standin.Await;
import unnamed.MsgRoutes;
import unnamed.Navigator2;

/**
 * System message settings, opened from the IM settings page, show the push switches the
 * backend keeps, and a switch the user turns is saved there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.IM_SANDBOX) // under the app's own start
@LooperMode(LooperMode.Mode.PAUSED)
public class PushSwitchesTest {

  @Test
  public void orderSwitchIsSaved() throws Exception {
    ImSession.startSignedIn();
    // Reading the starting value lets the test pass whichever way the switch began; the flag is 0
    // or 1, so the expected result is 1 - before, for example 1 becomes 0.
    int before = ImSession.backend("/biz/notification/push-config", null).getAsJsonObject("data").get("orderMessage").getAsInt();
    Navigator2.navigate(Navigator2.INSTANCE, org.robolectric.RuntimeEnvironment.getApplication(),
        MsgRoutes.INSTANCE.getImSettingsPath(), null, 0, 0, 0, 0, 124, null);
    Activity imSettings = ImSession.startNext();
    imSettings.findViewById(com.youzan.mobile.zanim.R.id.system_message_settings).performClick();
    SysMsgNoticeActivity settings = (SysMsgNoticeActivity) ImSession.startNext();

    AGSwitch order = ((MsgActivitySysNoticeBinding) settings.getViewBinding()).formSwitch1.getViewBinding().switchView;
    // The switch must first show the backend state, checked exactly when before is 1, which proves
    // the page loaded it before the click.
    Await.until(() -> order.isChecked() == (before == 1));
    order.setPressed(true); // a user's touch
    order.performClick();

    // The save does not finish during the click, so the backend is polled; the lambda wraps the
    // checked exception because the wait condition cannot throw one.
    Await.until(() -> {
      try {
        return ImSession.backend("/biz/notification/push-config", null)
            .getAsJsonObject("data").get("orderMessage").getAsInt() == 1 - before;
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
    });
    // The read is repeated outside the wait so that a failure reports the actual value and not
    // just a timeout.
    assertEquals(1 - before, ImSession.backend("/biz/notification/push-config", null)
        .getAsJsonObject("data").get("orderMessage").getAsInt());
  }
}
