/*
 * Places and pays an order, picks its goods on the selection page opened by route, then moves on
 * to the delivery page started from it. There the company list is run for a result and handed back
 * by hand, the tracking number is typed and the send button is pressed. The test then waits for
 * the delivery page to finish and checks the order on the backend.
 */
package com.zendador.business.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import standin.AppStart;
import org.robolectric.shadows.ShadowActivity;
import standin.Await;
import unnamed.ResIds;

/**
 * Shipping an order from its ship operation's route: pick the goods, the express company
 * from the company list, a tracking number, and send.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start (OrderPages.open runs it)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShipOrderTest {

  @Test
  public void shipsTheChosenGoodsWithTheExpressCompanyAndNumber() throws Exception {
    String item = "样品帆布包";
    String orderNo = OrderPages.checkout("Ship Buyer " + System.nanoTime(), 1001, null);
    OrderPages.pay(orderNo);

    Activity select = OrderPages.open("agmax://order/delivery?orderNo=" + orderNo);
    ((View) OrderPages.awaitText(select, item).getParent()).performClick();
    // resourceId206 is pressed after the goods row is picked, starting the delivery page that next
    // builds.
    select.findViewById(ResIds.resourceId206).performClick();
    Activity delivery = OrderPages.next(select);
    OrderPages.awaitText(delivery, item);

    delivery.findViewById(ResIds.inputIcon).performClick();
    // peek leaves the start in place for next to build the company list, and keeps its intent for
    // receiveResult.
    ShadowActivity.IntentForResult toList = shadowOf(delivery).peekNextStartedActivityForResult();
    Activity companies = OrderPages.next(delivery);
    ((View) OrderPages.awaitText(companies, "中通快递").getParent()).performClick();
    shadowOf(delivery).receiveResult(toList.intent, shadowOf(companies).getResultCode(), shadowOf(companies).getResultIntent());
    ((EditText) delivery.findViewById(ResIds.inputEdit)).setText("PP123456");
    delivery.findViewById(ResIds.deliveryText).performClick();

    // Sending finishes the delivery page asynchronously, so the backend is read only after it is
    // finishing.
    Await.until(delivery::isFinishing);
    assertEquals(60, OrderPages.order(orderNo).getAsJsonObject("extra").get("orderState").getAsInt());
    // The order's JSON must hold the company name and the tracking number joined by a single
    // space.
    assertTrue(OrderPages.order(orderNo).toString().contains("中通快递 PP123456"));
    assertEquals(Activity.RESULT_OK, shadowOf(delivery).getResultCode());
  }
}
