/*
 * Opens the IM settings page from its route and checks the reception limit in both directions. The
 * test reads the current value from the server through a second Peer of the same admin, waits for
 * the label to show it, picks a different choice in the list dialog, and confirms the new value on
 * the server. It then checks that the notification check row is laid out and opens the problems
 * page.
 */
package com.zendador.max.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.youzan.mobile.zanim.R;
import com.youzan.mobile.zanim.frontend.msglist.notice.NoticeProblemActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import standin.AppStart;
import standin.Await;
import unnamed.MsgRoutes;
import unnamed.Navigator2;

/**
 * The IM settings page, from its route, shows and sets the most customers taken at once;
 * its notification check row opens the problems page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.IM_SANDBOX) // under the app's own start
@LooperMode(LooperMode.Mode.PAUSED)
public class ImSettingsTest {

  @Test
  public void setsMaxReception() throws Exception {
    String token = ImSession.startSignedIn();
    Application app = RuntimeEnvironment.getApplication();
    // The route comes from MsgRoutes; navigating only records an intent, which the test builds
    // into the settings activity.
    Navigator2.navigate(Navigator2.INSTANCE, app, MsgRoutes.INSTANCE.getImSettingsPath(), null, 0, 0, 0, 0, 124, null);
    Intent open = shadowOf(app).getNextStartedActivity();
    assertNotNull(open);
    Activity settings = Robolectric.buildActivity(
        Class.forName(open.resolveActivity(app.getPackageManager()).getClassName()).asSubclass(Activity.class), open)
        .setup().get();
    // A second connection of the same admin reads the server's value without going through the
    // page.
    try (ImSession.Peer sameAdmin = new ImSession.Peer(token, "dkf")) {
      int before = sameAdmin.call(47, "").get("receive_number_max").getAsInt();
      TextView max = settings.findViewById(R.id.auto_reception_max_num);
      // The label shows the number followed by the "人" suffix, and it loads asynchronously.
      Await.until(() -> (before + "人").contentEquals(max.getText()));

      settings.findViewById(R.id.auto_reception_container).performClick();
      ListView items = ((AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
      // The choice always differs from the current value: a limit of 50 picks index 1 (20), and
      // any other limit picks index 2 (50).
      int pick = before == 50 ? 1 : 2; // the choices are 10, 20, 50, 100, 200
      int chosen = pick == 1 ? 20 : 50;
      // The dialog's list handles the click by position, so no item view is passed.
      items.performItemClick(null, pick, pick);
      Await.until(() -> (chosen + "人").contentEquals(max.getText()));
      // The server has to hold the new limit, not just the label.
      assertEquals(chosen, sameAdmin.call(47, "").get("receive_number_max").getAsInt());
    }

    // the notification check row (the host reports problems: no background run, battery optimization) opens the problems page
    TextView check = settings.findViewById(R.id.btn_action);
    Await.until(check::isShown);
    // isShown only checks the visibility flags; a non-zero size proves the row was really laid
    // out.
    assertTrue(check.getWidth() > 0 && check.getHeight() > 0);
    check.performClick();
    // The click records the problems page intent, and the test checks which class it names.
    assertEquals(NoticeProblemActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
  }
}
