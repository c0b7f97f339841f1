/*
 * Checks the identity step that comes before a cross-border order is created. The first submit tap
 * opens the id card popup instead of creating the order. The test fills the popup and confirms it
 * in the follow-up dialog, then waits until the page reports the card as bound and shows its
 * number. A second submit tap then creates the order, which the backend keeps unpaid.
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
import com.zendador.max.payment.order.oversea.OverseasPopView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import standin.AppStart;
import standin.Views;
import unnamed.JsonTool;
import unnamed.PaymentComponentImpl;
import unnamed.StringRes;

/**
 * Submitting a cross-border order first asks for the buyer's id card in the popup; the card
 * confirmed there is bound by the backend (which checks the number), and the order is then created.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
@LooperMode(LooperMode.Mode.PAUSED)
public class CrossBorderTest {

  @Test
  public void theIdCardIsBoundBeforeTheOrderIsCreated() throws Exception {
    AppStart.run();
    // A default address must exist, because the page waits for a selected address before
    // submitting.
    call("/v4/guangApp/liveUIC/api/addAddress",
        "userName=Han&tel=13800000003&province=P&city=C&county=D&addressDetail=Road+3&isDefault=1&addressType=0");
    Application app = RuntimeEnvironment.getApplication();
    // Only goodsId differs from the plain confirm-order case; the submit click below must bring up
    // the id card popup for it.
    new PaymentComponentImpl().openBookKeyGenerate(app, JsonTool.INSTANCE.fromJson(
        "{\"goodsList\":[{\"kdtId\":501,\"supplierId\":9,\"skuId\":7,\"num\":1,\"goodsId\":1003}],\"payType\":0}",
        BookKeyGeneratePrepareDTO.class), null);
    Intent intent = shadowOf(app).getNextStartedActivity();
    ConfirmOrderPage page = Robolectric.buildActivity(ConfirmOrderPage.class, intent).setup().visible().get();
    until(() -> page.getViewModel().getOrderConfirmationLive().getValue() != null
        && page.getViewBinding().addressView.selectedAddress != null);

    // The first submit tap opens the popup instead of creating an order, so no order result is
    // expected yet.
    page.getViewBinding().textView6.performClick();
    // Views.find searches the page's view tree for the popup; null here means the submit did not
    // ask for the card.
    OverseasPopView popup = Views.find(page.getWindow().getDecorView(), OverseasPopView.class);
    assertNotNull(popup);
    popup.getViewBinding().secondInput.setText("Li Lei");
    popup.getViewBinding().firstInput.setText("11010519491231002X");
    // The checkbox is ticked before confirming, so the confirm click runs with the box checked.
    popup.getViewBinding().checkBox.setChecked(true);
    popup.getViewBinding().confirmButton.performClick();
    // The confirm button of the follow-up dialog is found by its string resource text, not by an
    // id.
    Views.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(StringRes.bindDialogConfirm)).performClick();
    // Binding is checked against Boolean.TRUE, so a null value still counts as not yet bound while
    // waiting.
    until(() -> Boolean.TRUE.equals(page.getViewModel().getIdCardInfo().getBinding()));
    // The page must show the bound number, which proves the result came back to the page.
    assertTrue(page.getViewBinding().textView1.getText().toString().contains("11010519491231002X"));

    Thread.sleep(250); // the submit button takes no second tap within 200 ms
    // With the card bound, this second tap creates the order.
    page.getViewBinding().textView6.performClick();
    until(() -> page.getViewModel().getOrderConfirmResultData().getValue() != null);
    // The order number from the page's result is used to read the order back, and the order must
    // be waiting for payment.
    JsonObject order = call("/standin/buying/orders?orderNo="
        + page.getViewModel().getOrderConfirmResultData().getValue().getOrderNo(), null).getAsJsonObject("data");
    assertEquals(standin.backend.OrderStore.WAIT_PAY, order.get("state").getAsInt());
  }
}
