/*
 * Places a gift order, clicks the cancel label on its row in the lucky-bag list, then waits for
 * that row to show the closed label and reads the order's state back from the backend over HTTP.
 * rowOf climbs from a text view up to its list row, so each label is looked for only within this
 * buyer's row.
 */
package com.zendador.business.order;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import standin.AppStart;
import standin.Await;
import standin.Views;
import standin.backend.OrderStore;

/**
 * A gift (lucky-bag) order awaiting payment is cancelled from its row on the lucky-bag list;
 * the backend closes it and the row shows the order closed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start (OrderPages.open runs it)
@LooperMode(LooperMode.Mode.PAUSED)
public class GiftOrderCancelTest {

  @Test
  public void aGiftOrderIsCancelledFromTheList() throws Exception {
    // The nanoTime suffix keeps the buyer's name unique, so the row found belongs to this run's
    // order and not to one left by earlier checkouts.
    String buyer = "Bag Buyer " + System.nanoTime();
    String orderNo = OrderPages.checkout(buyer, 1001, "\"config\":{\"gift\":{\"giftOrder\":true}}");
    Activity page = OrderPages.open("agmax://luckbag/order/list");

    Views.findText(rowOf(OrderPages.awaitText(page, buyer)), "取消").performClick();

    // The buyer's name is looked up again from the decor view on every poll, so the row is found
    // even if the list has rebound its views.
    Await.until(() -> Views.findText(rowOf(Views.findText(page.getWindow().getDecorView(), buyer)), "已关闭") != null);
    assertEquals(OrderStore.SAMPLE_CLOSED, OrderPages.call("/standin/buying/orders?orderNo=" + orderNo, null)
        .getAsJsonObject().get("state").getAsInt());
  }

  /** The list row that holds the view. */
  private static View rowOf(View view) {
    // Precondition: the view lies inside a RecyclerView; the loop stops at the child directly
    // under it.
    while (!(view.getParent() instanceof RecyclerView)) {
      view = (View) view.getParent();
    }
    return view;
  }
}
