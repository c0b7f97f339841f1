package com.zendador.business.order;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** Job 46: the seller's lucky-bag (gift) orders, from their page's route, with one a buyer just placed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // com.zendador.max.App is not in the build yet
@LooperMode(LooperMode.Mode.PAUSED)
public class LuckyBagOrderTest {

  @Test
  public void listsTheBuyersNewOrder() throws Exception {
    String buyer = "Gift Buyer " + System.nanoTime();
    OrderPages.checkout(buyer, 1001, "\"config\":{\"gift\":{\"giftOrder\":true}}");

    Activity page = OrderPages.open("agmax://luckbag/order/list");

    assertNotNull(OrderPages.awaitText(page, buyer));
  }
}
