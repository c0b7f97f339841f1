/*
 * Each test places a fresh order through OrderPages.checkout, opens its detail page, acts on one
 * label, then checks both the page and the order read back from the backend. The receipt test pays
 * and ships the order over HTTP first, and the address test follows the page that the address tag
 * starts.
 */
package com.zendador.business.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import standin.AppStart;
import standin.Await;
import standin.Views;
import unnamed.ResIds;

/**
 * An order's detail from its route, and the seller acting on it: cancelling it with a
 * reason the service offers, confirming its receipt, its address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start (OrderPages.open runs it)
@LooperMode(LooperMode.Mode.PAUSED)
public class OrderDetailTest {

  @Test
  public void cancelsTheOrderWithTheChosenReason() throws Exception {
    String orderNo = OrderPages.checkout("Detail Buyer " + System.nanoTime(), 1001, null);

    FragmentActivity page = OrderPages.open("agmax://order/detail?orderNo=" + orderNo);
    OrderPages.awaitText(page, orderNo);
    OrderPages.awaitText(page, "取消订单").performClick();
    // The click only schedules the dialog, so the fragment manager is polled until the tag is
    // registered before the next line reads it.
    Await.until(() -> page.getSupportFragmentManager().findFragmentByTag("OrderCancelDialog") != null);
    DialogFragment dialog = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("OrderCancelDialog");
    // The reason list lives in the dialog's own window, not in the activity's decor view.
    View sheet = dialog.requireDialog().getWindow().getDecorView();
    ((View) Views.awaitText(sheet, "缺货").getParent()).performClick();
    // labelTwo is pressed only after a reason row is picked, so the cancel carries that reason.
    sheet.findViewById(ResIds.labelTwo).performClick();

    // the page reloads the order: it offers no cancel any more, and the stand-in has it closed with the reason
    Await.until(() -> Views.findText(page.getWindow().getDecorView(), "取消订单") == null);
    // Each order(...) call fetches the detail again over HTTP, so both assertions read the
    // backend's state after the cancel.
    assertEquals(99, OrderPages.order(orderNo).getAsJsonObject("extra").get("orderState").getAsInt());
    assertEquals("缺货", OrderPages.order(orderNo).getAsJsonObject("detailExtraVo")
        .getAsJsonObject("orderStatusVo").get("desc").getAsString());
    assertNotNull(Views.findText(page.getWindow().getDecorView(), "备注"));
  }

  /**
   * A shipped order's detail, opened from its row's link: confirming the receipt completes it, and
   * the page reloads the order (the link gives its view model the order's biz number and type).
   */
  @Test
  public void confirmsTheReceiptOfAShippedOrder() throws Exception {
    String orderNo = OrderPages.checkout("Receipt Buyer " + System.nanoTime(), 1001, null);
    OrderPages.pay(orderNo);
    // Paying and then shipping over HTTP puts the order into the shipped state this test starts
    // from.
    OrderPages.call("/v4/maxApp/express/api/sellerDelivery", "{\"orderNo\":\"" + orderNo + "\","
        + "\"deliveryInfo\":{\"express\":{\"expressId\":\"1\",\"expressNo\":\"EO42\"}}}");

    // The targetKey read from the order detail is itself a route and is passed to open unchanged.
    FragmentActivity page = OrderPages.open(OrderPages.order(orderNo).getAsJsonObject("extra").get("targetKey").getAsString());
    OrderPages.awaitText(page, "确认收货").performClick();

    OrderPages.awaitText(page, "已完成");
    // Waiting for the completed label first ensures the page has reloaded before checking that the
    // receipt action is gone.
    assertNull(Views.findText(page.getWindow().getDecorView(), "确认收货"));
    assertEquals(100, OrderPages.order(orderNo).getAsJsonObject("extra").get("orderState").getAsInt());
  }

  /** The detail's address tag opens the address page with the order's receiver. */
  @Test
  public void addressTagOpensTheOrdersAddress() throws Exception {
    String buyer = "Address Buyer " + System.nanoTime();
    String orderNo = OrderPages.checkout(buyer, 1001, null);

    FragmentActivity page = OrderPages.open("agmax://order/detail?orderNo=" + orderNo);
    OrderPages.awaitText(page, "修改地址").performClick();

    // next builds whatever activity the tag's click started; the unique buyer name shows it holds
    // this order's receiver.
    assertNotNull(OrderPages.awaitText(OrderPages.next(page), buyer));
  }
}
