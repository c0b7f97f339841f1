package com.zendador.business.order;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import standin.AppStart;

/**
 * Jobs 44-46: the seller's sample, exchange and lucky-bag (gift) orders, each from its page's
 * route, with one a buyer just placed (the checkout marks its kind).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start (OrderPages.open runs it)
@LooperMode(LooperMode.Mode.PAUSED)
public class OrderKindsTest {

  @Test
  public void sampleOrders() throws Exception {
    OrderPages.checkout("Sample Buyer " + System.nanoTime(), 1001, "\"extensions\":{\"IS_SAMPLE_SUPPLIER_ORDER\":\"true\"}");

    assertNotNull(OrderPages.awaitText(OrderPages.<Activity>open("agmax://sample/order/list"), "样品帆布包"));
  }

  @Test
  public void exchangeOrders() throws Exception {
    OrderPages.checkout("Coin Buyer " + System.nanoTime(), 1002, "\"extensions\":{\"IS_USE_GUANG_COIN\":\"true\"}");

    assertNotNull(OrderPages.awaitText(OrderPages.<Activity>open("agmax://exchange/order/list"), "样品保温杯"));
  }

  @Test
  public void luckyBagOrders() throws Exception {
    String buyer = "Gift Buyer " + System.nanoTime();
    OrderPages.checkout(buyer, 1001, "\"config\":{\"gift\":{\"giftOrder\":true}}");

    assertNotNull(OrderPages.awaitText(OrderPages.<Activity>open("agmax://luckbag/order/list"), buyer));
  }
}
