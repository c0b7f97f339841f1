/*
 * Opens the cart goods list through the app's router and waits for the goods' name, the
 * added-count label and the commission line to show. It places no order first, so it depends on
 * cart data the backend already holds.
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

/** The buyers' carts holding the seller's goods, from the cart page's route. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start (OrderPages.open runs it)
@LooperMode(LooperMode.Mode.PAUSED)
public class CartGoodsTest {

  @Test
  public void listsGoodsInBuyersCartsWithHowManyAddedThem() throws Exception {
    // OrderPages.open starts the app on first use and builds the activity the router resolves the
    // route to.
    Activity page = OrderPages.open("agmax://cart/goods/list");

    assertNotNull(OrderPages.awaitText(page, "Canvas tote bag"));
    assertNotNull(OrderPages.awaitText(page, "加购2件"));
    assertNotNull(OrderPages.awaitText(page, "¥3.99 10%")); // the seller's commission on the ¥39.9 goods
  }
}
