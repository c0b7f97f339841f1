/*
 * Places an order for a uniquely named buyer over HTTP, then opens the order list through the
 * app's router and waits until a view shows that name.
 */
package com.zendador.business.order;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import standin.AppStart;

/** The seller's order list, from the order page's route, with the order a buyer just placed. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
@LooperMode(LooperMode.Mode.PAUSED)
public class OrderListTest {

  @Test
  public void listsTheBuyersNewOrderUnderAllOrders() throws Exception {
    String buyer = "List Buyer " + System.nanoTime();
    // extra is null, so the order JSON carries no kind flags.
    OrderPages.checkout(buyer, 1002, null);

    Activity page = OrderPages.open("agmax://order/list");

    assertNotNull(OrderPages.awaitText(page, buyer));
  }
}
