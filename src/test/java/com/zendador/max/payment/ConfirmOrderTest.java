/*
 * Checks the confirm-order page from the payment component's entry point to an unpaid order on the
 * backend. The test adds a default address, opens the page with the picked goods, and waits until
 * both the priced confirmation and the selected address have loaded. It then checks the price and
 * the address, submits, and reads the created order back by its number.
 */
package com.zendador.max.payment;

import static standin.Await.until;
import static com.zendador.max.payment.BuyingStandIn.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.zendador.max.iPayment.BookKeyGeneratePrepareDTO;
import com.zendador.max.payment.order.ConfirmOrderPage;
import com.zendador.max.payment.order.vo.OrderConfirmVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import unnamed.JsonTool;
import unnamed.PaymentComponentImpl;

import standin.AppStart;

/**
 * The payment component opens the confirm-order page with what the buyer picked; the page
 * shows the order priced by the backend with the buyer's default address, and its submit button
 * creates the order, unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
@LooperMode(LooperMode.Mode.PAUSED)
public class ConfirmOrderTest {

  @Test
  public void confirmsThePickedGoodsAndCreatesAnUnpaidOrder() throws Exception {
    AppStart.run();
    // isDefault=1 makes this the address that the page is expected to select by itself.
    call("/v4/guangApp/liveUIC/api/addAddress",
        "userName=Buyer&tel=13800000001&province=P&city=C&county=D&addressDetail=Road+1&isDefault=1&addressType=0");
    Application app = RuntimeEnvironment.getApplication();
    // Two of one item are picked, so the backend's total and the stored order line both reflect
    // num 2.
    BookKeyGeneratePrepareDTO picked = JsonTool.INSTANCE.fromJson(
        "{\"goodsList\":[{\"kdtId\":501,\"supplierId\":9,\"skuId\":7,\"num\":2,\"goodsId\":1002}],\"payType\":0}",
        BookKeyGeneratePrepareDTO.class);

    new PaymentComponentImpl().openBookKeyGenerate(app, picked, null);
    // openBookKeyGenerate only starts an intent, so the page is built here from that recorded
    // intent.
    Intent intent = shadowOf(app).getNextStartedActivity();
    ConfirmOrderPage page = Robolectric.buildActivity(ConfirmOrderPage.class, intent).setup().visible().get();
    // Pricing and address loading happen separately, so the test waits on all three values before
    // reading them.
    until(() -> page.getViewModel().getOrderConfirmationLive().getValue() != null
        && page.getViewModel().getOrderConfirmationLive().getValue().getTradeConfirmation() != null
        && page.getViewBinding().addressView.selectedAddress != null);
    // realPay is in the smallest currency unit; 12600 is shown on the page as 126, which the check
    // on the next line looks for.
    assertEquals(12600L,
        page.getViewModel().getOrderConfirmationLive().getValue().getTradeConfirmation().getOrderPayment().getRealPay());
    assertTrue(page.getViewBinding().textView4.getText().toString().contains("126"));
    assertEquals("Buyer", page.getViewBinding().addressView.selectedAddress.getUserName());

    // textView6 is the submit button; the click creates the order, and the result data is filled
    // when the backend answers.
    page.getViewBinding().textView6.performClick();
    until(() -> page.getViewModel().getOrderConfirmResultData().getValue() != null);
    OrderConfirmVo created = page.getViewModel().getOrderConfirmResultData().getValue();
    assertNotNull(created.getOrderNo());

    // The stored order must be waiting for payment and must keep the picked quantity, 2, at the
    // stored unit price of 5900.
    JsonObject order = call("/standin/buying/orders?orderNo=" + created.getOrderNo(), null).getAsJsonObject("data");
    assertEquals(standin.backend.OrderStore.WAIT_PAY, order.get("state").getAsInt());
    assertEquals(2, order.getAsJsonArray("goods").get(0).getAsJsonObject().get("num").getAsInt());
    assertEquals(5900, order.getAsJsonArray("goods").get(0).getAsJsonObject().get("price").getAsLong());
  }
}
