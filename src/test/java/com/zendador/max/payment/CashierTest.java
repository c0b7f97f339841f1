/*
 * Checks the app's cashier from two sides. In the first test, an order created the way the H5
 * checkout creates it is passed to the pay/Preparation bridge call; the cashier dialog must load
 * that order's pay page, and closing the dialog must answer false while the order stays unpaid. In
 * the second test, the confirm-order page's submit opens the cashier, the test fetches the cashier
 * page and calls its pay action through the JS bridge, and it then feeds WeChat responses to the
 * pay entry activity. A cancel must keep the cashier open, and a success must close both the
 * cashier and the page.
 */
package com.zendador.max.payment;

import static com.zendador.max.payment.BuyingStandIn.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.Await.until;

import android.app.Application;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zendador.max.iPayment.BookKeyGeneratePrepareDTO;
import com.zendador.max.payment.order.ConfirmOrderPage;
import com.zendador.max.payment.pay.H5CashierDialog;
import com.zendador.max.wxapi.WXPayEntryActivity;
import com.zendador.mobile.methodcall.RemoteCall;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.AppStart;
import standin.Views;
import standin.backend.Backend;
import com.zendador.mobile.webview.impl.AgWebview;
import unnamed.JsonTool;
import unnamed.MethodCallRequest;
import unnamed.PaymentComponentImpl;
import unnamed.RemoteCallDispatcher;

/**
 * The cashier: an H5 checkout hands the order it created to the app ("pay/Preparation",
 * OrderRouter); the app's cashier sheet opens on the order's pay page, and closing it unpaid answers
 * the page "not paid" while the backend keeps the order unpaid. On the app's own checkout, the
 * cashier page's WeChat Pay button asks WeChat through the app's bridge: a payment the buyer cancels
 * is answered back to the page (which says so) and the cashier stays for another try, the order
 * unpaid; WeChat's "paid" answer closes the cashier and the checkout (the paid page it routes to,
 * /goods/samlepay/success, is not in the app).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
@LooperMode(LooperMode.Mode.PAUSED)
public class CashierTest {

  /**
   * Collects the success map from the bridge call; the first test reads its data entry after the
   * dialog is dismissed.
   */
  private final Map<String, Object> answer = new HashMap<>();

  @Test
  public void theCashierOpensOnTheOrderAndAnswersUnpaidWhenClosed() throws Exception {
    AppStart.run(); // its Router task registers the bridge pay/Preparation (OrderRouter)
    // The address is created first because the order body refers to its addressId.
    long addressId = call("/v4/guangApp/liveUIC/api/addAddress",
        "userName=Wu&tel=13800000005&province=P&city=C&county=D&addressDetail=Road+5&isDefault=1&addressType=0")
        .getAsJsonObject("data").get("addressId").getAsLong();
    // the H5 checkout's order, as the backend created it
    JsonObject created = call("/v4/guangApp/order/api/createOrder", "{\"items\":[{\"kdtId\":501,\"goodsId\":1001,"
        + "\"skuId\":5,\"num\":1}],\"delivery\":{\"address\":{\"addressId\":" + addressId + "}},\"config\":{}}")
        .getAsJsonObject("data");
    String orderNo = created.get("orderNo").getAsString();
    // A plain FragmentActivity hosts the cashier, since the dialog is found through this
    // activity's fragment manager.
    FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    Map<String, Object> args = new HashMap<>();
    args.put("data", created.toString());
    args.put("pageId", "h5-checkout");
    // realPay is passed as a long, and the pay page URL must carry it back as realPay=1990.
    args.put("realPay", 1990L);

    // notImplemented or failure throws, so any answer other than success fails the test right
    // away.
    RemoteCallDispatcher.instance.dispatch(new MethodCallRequest(page, "pay/Preparation", args), new RemoteCall.Result() {
      @Override public void success(Map<String, ?> map) { answer.putAll(map); }
      @Override public void notImplemented() { throw new AssertionError("not implemented"); }
      @Override public void failure(RemoteCall.Error error) { throw new AssertionError(error.toString()); }
    });
    // The main looper is paused, so idle runs the work that the dispatch posted, including adding
    // the dialog.
    shadowOf(Looper.getMainLooper()).idle();
    // The tag is looked up exactly as it is written here; a differently spelled tag would find
    // nothing.
    H5CashierDialog cashier = (H5CashierDialog) page.getSupportFragmentManager().findFragmentByTag("H5CasherDiallog");
    assertNotNull(cashier);
    AgWebview web = Views.find(cashier.requireDialog().getWindow().getDecorView(), AgWebview.class);
    String loaded = shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl();
    // The URL must begin with the backend base, the cashier path and this order's number; the
    // extra query is checked separately.
    assertTrue(loaded, loaded.startsWith(Backend.start() + "/pay/cashier?orderNo=" + orderNo));
    assertTrue(loaded, loaded.contains("realPay=1990"));

    cashier.dismiss();
    shadowOf(Looper.getMainLooper()).idle();
    // Closing without paying answers the page with data set to false.
    assertEquals(Boolean.FALSE, answer.get("data"));
    JsonObject order = call("/standin/buying/orders?orderNo=" + orderNo, null).getAsJsonObject("data");
    assertEquals(standin.backend.OrderStore.WAIT_PAY, order.get("state").getAsInt());
  }

  @Test
  public void aCancelledPaymentKeepsTheCashierAndThePaidOneClosesTheCheckout() throws Exception {
    AppStart.run();
    call("/v4/guangApp/liveUIC/api/addAddress",
        "userName=Qian&tel=13800000006&province=P&city=C&county=D&addressDetail=Road+6&isDefault=1&addressType=0");
    Application app = RuntimeEnvironment.getApplication();
    new PaymentComponentImpl().openBookKeyGenerate(app, JsonTool.INSTANCE.fromJson(
        "{\"goodsList\":[{\"kdtId\":501,\"supplierId\":9,\"skuId\":7,\"num\":1,\"goodsId\":1002}],\"payType\":0}",
        BookKeyGeneratePrepareDTO.class), null);
    ConfirmOrderPage page = Robolectric.buildActivity(ConfirmOrderPage.class, shadowOf(app).getNextStartedActivity())
        .setup().visible().get();
    // Submitting needs both the selected address and the confirmation data, so the test waits for
    // both before clicking.
    until(() -> page.getViewBinding().addressView.selectedAddress != null
        && page.getViewModel().getOrderConfirmationLive().getValue() != null);
    page.getViewBinding().textView6.performClick();
    until(() -> page.getSupportFragmentManager().findFragmentByTag("H5CasherDiallog") != null);
    // After the fragment appears, idle lets the dialog build its web view before the view is
    // searched for.
    shadowOf(Looper.getMainLooper()).idle();
    H5CashierDialog cashier = (H5CashierDialog) page.getSupportFragmentManager().findFragmentByTag("H5CasherDiallog");
    AgWebview web = Views.find(cashier.requireDialog().getWindow().getDecorView(), AgWebview.class);
    String cashierPage;
    // The cashier page is fetched over HTTP here, because Robolectric's shadow WebView does not
    // load or run the page it is handed.
    try (InputStream in = new URL(shadowOf((WebView) web.getView()).getLastLoadedUrl()).openStream()) {
      cashierPage = new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
    // The lazy match stops at the first closing brace followed by a semicolon, so group 1 holds
    // just the object literal assigned to payCall.
    Matcher payCall = Pattern.compile("var payCall=(\\{.*?\\});").matcher(cashierPage);
    assertTrue(cashierPage, payCall.find());
    web.getJsBridgeManager().call(payCall.group(1)); // the page's WeChat Pay button
    shadowOf(Looper.getMainLooper()).idle();
    PayResp cancelled = new PayResp(); // the buyer cancels in WeChat
    cancelled.errCode = -2;
    Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(cancelled);
    shadowOf(Looper.getMainLooper()).idle();

    // The page's answer must call onPaid with the cancel code, shown by the script text containing
    // both onPaid and -2.
    String answered = shadowOf((WebView) web.getView()).getLastEvaluatedJavascript();
    assertTrue(answered, answered != null && answered.contains("onPaid") && answered.contains("-2"));
    assertFalse(page.isFinishing());
    assertNotNull(page.getSupportFragmentManager().findFragmentByTag("H5CasherDiallog"));
    // The order already exists after submit, so its state can be checked; it stays waiting for
    // payment after the cancel.
    String orderNo = page.getViewModel().getOrderConfirmResultData().getValue().getOrderNo();
    assertEquals(standin.backend.OrderStore.WAIT_PAY,
        call("/standin/buying/orders?orderNo=" + orderNo, null).getAsJsonObject("data").get("state").getAsInt());

    PayResp paid = new PayResp(); // WeChat, having taken the payment, answers the app's pay entry
    paid.errCode = 0;
    Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(paid);
    shadowOf(Looper.getMainLooper()).idle();

    // Only the success response finishes the page and removes the cashier fragment.
    assertTrue(page.isFinishing());
    assertNull(page.getSupportFragmentManager().findFragmentByTag("H5CasherDiallog"));
  }
}
