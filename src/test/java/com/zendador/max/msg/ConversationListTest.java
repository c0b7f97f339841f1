package com.zendador.max.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;
import com.youzan.mobile.zanim.model.Label;
import com.youzan.mobile.zanim.model.LabelKt;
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

      Await.until(() -> ImSession.findText(tab.requireView(), text) != null);
      assertNotNull(ImSession.findText(tab.requireView(), text));
    }
  }

  /** A conversation's channel is labelled by its prefix: a Baidu guest is told apart from Baidu. */
  @Test
  public void baiduGuestChannelIsLabelledAsGuest() {
    assertEquals(Label.BAIDU, LabelKt.getLabel("baidu_1"));
    assertEquals(Label.BAIDU_GUEST, LabelKt.getLabel("baiduGuest_1"));
  }
}
