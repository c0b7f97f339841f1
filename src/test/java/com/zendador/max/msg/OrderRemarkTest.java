/*
 * Drives one signed-in IM session from start to end. A customer sends an address-change order
 * card, the seller opens the conversation, taps the card's remark button, replaces the remark and
 * saves it. The test then reads the order's remark back from the backend. Each step waits on a
 * view or activity that the step before it produced, so the steps only work in this order.
 */
package com.zendador.max.msg;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import com.youzan.mobile.zanim.R;
import com.youzan.mobile.zanim.state.AdminIdStore;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import standin.AppStart;
import standin.Await;

/**
 * A customer's changed order comes as a card in the chat; its remark button opens the
 * order's remark, with the change added, and saving it changes the seller's order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.IM_SANDBOX) // under the app's own start
@LooperMode(LooperMode.Mode.PAUSED)
public class OrderRemarkTest {

  @Test
  public void remarkFromTheOrderCard() throws Exception {
    ImSession.startSignedIn();
    // The random suffix makes the opening message unique, so openFromTab finds this run's
    // conversation and not one another test left behind.
    String question = "I changed my address " + UUID.randomUUID();
    try (ImSession.Customer customer = new ImSession.Customer()) {
      // The order is made on the backend for the signed-in shop's kdtId, and its orderNo goes both
      // into the card and into the final remark lookup.
      String orderNo = ImSession.backend("/standin/im/order", "kdtId=" + AdminIdStore.INSTANCE.getKdtId() + "&buyer=buyer")
          .getAsJsonObject("data").get("orderNo").getAsString();
      customer.send("card_text", "{\"order_no\":\"" + orderNo + "\",\"status\":\"update_address\","
          + "\"original\":{\"receiver_name\":\"Li\",\"detail\":\"Old Road 1\"},\"change\":{\"receiver_name\":\"Li\",\"detail\":\"New Road 9\"}}");
      Activity conversation = customer.openFromTab(question);
      Await.until(() -> conversation.findViewById(R.id.btn_modify_remark) != null);

      conversation.findViewById(R.id.btn_modify_remark).performClick();
      // startNext hands back the activity that the click asked to start, so the remark page can
      // only be reached after the click.
      Activity remark = ImSession.startNext();
      EditText text = remark.findViewById(R.id.et_remark);
      // Waiting for the change's new detail shows that the page filled the remark from the card
      // before the test overwrites it.
      Await.until(() -> text.getText().toString().contains("New Road 9"));
      text.setText("call before shipping");
      remark.findViewById(R.id.btn_save).performClick();

      // Saving finishes the page; waiting for that keeps the backend read below from running ahead
      // of the save.
      Await.until(remark::isFinishing);
      assertEquals("call before shipping", ImSession.backend(
          "/gw/oauthentry/youzan.message.order.remark/1.0.0/get?orderNo=" + orderNo, null).get("response").getAsString());
    }
  }
}
