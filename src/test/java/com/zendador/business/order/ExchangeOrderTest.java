package com.zendador.business.order;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** Job 45: the seller's exchange orders, from their page's route, with one a buyer just placed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // com.zendador.max.App is not in the build yet
@LooperMode(LooperMode.Mode.PAUSED)
public class ExchangeOrderTest {

  @Test
  public void listsTheBuyersNewOrder() throws Exception {
    String item = "样品保温杯";
    OrderPages.checkout("Coin Buyer " + System.nanoTime(), 1002, "\"extensions\":{\"IS_USE_GUANG_COIN\":\"true\"}");

    Activity page = OrderPages.open("agmax://exchange/order/list");

    assertNotNull(OrderPages.awaitText(page, item));
  }
}
