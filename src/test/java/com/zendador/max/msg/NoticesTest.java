/*
 * Seeds two after-sale notifications through the backend, then opens the messages tab and waits
 * for the newest one in the tab's type rows. Clicking that row starts the type's notification
 * list, which must show both the older and the newest notification. The unique texts keep earlier
 * runs from matching.
 */
package com.zendador.max.msg;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.zendador.max.R;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import standin.AppStart;
import standin.Await;
import unnamed.MsgType;

/**
 * The messages tab shows the newest notification of each type with its unread
 * count; a type's row opens that type's notification list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.IM_SANDBOX) // under the app's own start
@LooperMode(LooperMode.Mode.PAUSED)
public class NoticesTest {

  @Test
  public void newestNoticeInTabOpensItsTypeList() throws Exception {
    ImSession.startSignedIn();
    String older = "refund asked " + UUID.randomUUID();
    String newest = "refund done " + UUID.randomUUID();
    // Adds the notifications in order, so newest is the last one added.
    for (String message : new String[] {older, newest}) {
      ImSession.backend("/standin/notification/add", "type=" + MsgType.AFTERSALE.getType()
          + "&title=refund&message=" + URLEncoder.encode(message, StandardCharsets.UTF_8));
    }

    // The tab is opened after the notifications exist, so its first load already includes them.
    Fragment tab = ImSession.showTab();
    // the type rows (the IM list's notice cell below them shows the newest of the other types, and opens their list)
    View rows = tab.requireView().findViewById(R.id.recycler_view);
    // The search stays inside the type rows, so a match in the notice cell below them does not
    // count.
    Await.until(() -> ImSession.findText(rows, newest) != null);

    ImSession.clickRow(ImSession.findText(rows, newest));
    // Builds the list activity from the intent that the row click recorded.
    Activity list = ImSession.startNext();
    assertEquals("com.zendador.max.msg.ui.NoticeTypeListActivity", list.getClass().getName());
    // Both notifications of the type must appear in the list.
    Await.until(() -> ImSession.findText(list.getWindow().getDecorView(), older) != null
        && ImSession.findText(list.getWindow().getDecorView(), newest) != null);
  }
}
