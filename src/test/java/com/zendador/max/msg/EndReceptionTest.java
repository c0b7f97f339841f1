/*
 * Checks that ending a reception frees a slot that the shop's queue fills right away. An admin
 * Peer reads and sets the reception limit over the IM socket so that exactly one of two new
 * customers is received. The test then ends the first customer's reception from the tab's
 * long-press menu and waits for the queued customer's row to appear. A finally block puts the
 * original limit back.
 */
package com.zendador.max.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import com.google.gson.JsonObject;
import com.youzan.mobile.zanim.R;
import androidx.fragment.app.Fragment;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowApplication;
import standin.AppStart;
import standin.Await;

/**
 * Ending a reception from the list's long-press menu takes the customer off the list, and
 * the next customer waiting in the shop's queue is received in its place.
 */
@RunWith(RobolectricTestRunner.class)
// a tall screen: the tab lays out the rows of all the conversations the run made (the queued one is last)
@Config(instrumentedPackages = AppStart.IM_SANDBOX, qualifiers = "h3200dp") // under the app's own start
@LooperMode(LooperMode.Mode.PAUSED)
public class EndReceptionTest {

  /**
   * Uses the same signed-in account as the other tests; the limit change here would affect later
   * tests if it were not restored.
   */
  @Test
  public void endReceptionTakesTheNextInQueue() throws Exception {
    String token = ImSession.startSignedIn();
    String first = "first " + UUID.randomUUID();
    String waiting = "waiting " + UUID.randomUUID();
    try (ImSession.Peer admin = new ImSession.Peer(token, "dkf");
        ImSession.Customer one = new ImSession.Customer();
        ImSession.Customer two = new ImSession.Customer()) {
      // The answer to call 47 carries the figures this test reads: waiting_total, reception_num
      // and receive_number_max.
      JsonObject reception = admin.call(47, "");
      int waitingBefore = reception.get("waiting_total").getAsInt();
      // room for one more: the first customer is received, the second waits
      admin.call(25, "{\"max\":" + (reception.get("reception_num").getAsInt() + 1) + "}");
      try {
      one.say(first);
      two.say(waiting);
      // Exactly one more customer must be waiting, the second one.
      assertEquals(waitingBefore + 1, admin.call(47, "").get("waiting_total").getAsInt());

      Fragment tab = ImSession.showTab();
      Await.until(() -> ImSession.findText(tab.requireView(), first) != null);
      View row = ImSession.findText(tab.requireView(), first);
      // Walks up from the row's text to the long-clickable view that opens the menu.
      while (!row.isLongClickable()) {
        row = (View) row.getParent();
      }
      row.performLongClick();
      // The menu is a PopupWindow, which Robolectric records as the application's latest popup.
      PopupWindow menu = org.robolectric.Shadows.shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
      ListView items = menu.getContentView().findViewById(R.id.listview);
      // Each menu item's view is built fresh through the adapter, and the one showing the
      // end-reception label is clicked.
      for (int i = 0; i < items.getAdapter().getCount(); i++) {
        View item = items.getAdapter().getView(i, null, items);
        if (ImSession.findText(item, "退出接待") != null) {
          ImSession.clickRow(ImSession.findText(item, "退出接待"));
        }
      }

      Await.until(() -> ImSession.findText(tab.requireView(), waiting) != null);
      assertNull(ImSession.findText(tab.requireView(), first));
      // The queued customer was taken in, so the waiting count drops back to where it started.
      assertEquals(waitingBefore, admin.call(47, "").get("waiting_total").getAsInt());
      } finally {
        // Restores the limit read before the test, even if an assertion failed.
        admin.call(25, "{\"max\":" + reception.get("receive_number_max").getAsInt() + "}");
      }
    }
  }
}
