/*
 * A signed-in session starts, a customer says a unique text, and the messages tab is shown. The
 * test waits until that text appears in the tab's view. The customer is closed by
 * try-with-resources afterwards.
 */
package com.zendador.max.msg;

import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import standin.AppStart;
import standin.Await;

/** The messages tab lists the IM conversations the shop's customers opened. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.IM_SANDBOX) // under the app's own start
@LooperMode(LooperMode.Mode.PAUSED)
public class ConversationListTest {

  @Test
  public void customersConversationShowsInTheTab() throws Exception {
    ImSession.startSignedIn();
    String text = "hello " + UUID.randomUUID();
    try (ImSession.Customer customer = new ImSession.Customer()) {
      customer.say(text);

      Fragment tab = ImSession.showTab();

      // The wait polls because the list loads asynchronously; the assertion then reports a failure
      // with the same lookup.
      Await.until(() -> ImSession.findText(tab.requireView(), text) != null);
      assertNotNull(ImSession.findText(tab.requireView(), text));
    }
  }
}
