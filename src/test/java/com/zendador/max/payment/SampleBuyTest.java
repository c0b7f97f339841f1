/*
 * Drives a sample purchase from start to end. It adds a default address on the backend, opens the
 * SKU sheet through the routed SkuComponent on a bare activity, picks a spec and taps the sheet's
 * left button. It then submits on the confirm page that the sheet started. The created order and
 * the goods the app sent are read back from the backend's /standin/buying endpoints. Each click is
 * followed by idling the paused main looper, since posted UI work runs only then.
 */
package com.zendador.max.payment;

import static com.zendador.max.payment.BuyingStandIn.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zendador.max.iPayment.SkuData;
import com.zendador.max.payment.databinding.PaySkuBottomBtnTwoBinding;
import com.zendador.max.payment.order.ConfirmOrderPage;
import com.zendador.max.payment.sku.SkuPage;
import com.zendador.max.payment.widget.SkuItemView;
import com.zendador.mobile.component.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.AppStart;
import standin.Await;
import standin.Views;
import unnamed.JsonTool;
import unnamed.PaymentComponent;
import unnamed.SkuComponent;

/**
 * On the SKU sheet the goods page opens (its SkuComponent), the buyer picks a spec and buys
 * the sample at the supplier's price; the confirm page creates an unpaid sample order, and the
 * backend keeps the sample pay type the app sent for its goods.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
@LooperMode(LooperMode.Mode.PAUSED)
public class SampleBuyTest {

  @Test
  public void aSampleBoughtAtTheSupplyPriceIsOrdered() throws Exception {
    AppStart.run(); // its Component task (RouterInitTask) registers the goods page's SkuComponent and PaymentComponent
    Application app = RuntimeEnvironment.getApplication();
    // A default address lets the confirm page select one, and the wait before submitting needs
    // that selected address.
    call("/v4/guangApp/liveUIC/api/addAddress",
        "userName=Zhou&tel=13800000004&province=P&city=C&county=D&addressDetail=Road+4&isDefault=1&addressType=0");
    // Two SKUs share one spec. Value id 11 maps through s1 to skuId 71, and id 12 to skuId 72, so
    // picking 蓝 (id 12) selects skuId 72, which the order check expects. The SKU data gives
    // samplesPayType 1, while the sent goods are checked for 0.
    SkuData sku = new Gson().fromJson("{\"skuInfoDTO\":{\"kdtId\":501,\"supplierId\":9,\"shopName\":\"S\",\"itemId\":1002,"
        + "\"price\":5900,\"linePrice\":6900,\"samplesPayType\":1,\"samplesDiscount\":8,\"samplesApprovalType\":1,"
        + "\"alias\":\"a1002\",\"totalStock\":8,\"sampleStock\":8,\"isAvailable\":true,\"samplesPrice\":5900,"
        + "\"tree\":[{\"k\":\"颜色\",\"kId\":1,\"skuSpecsValueInfoList\":[{\"name\":\"红\",\"id\":11},{\"name\":\"蓝\",\"id\":12}]}],"
        + "\"goodsPromotionSkuList\":["
        + "{\"kdtId\":501,\"skuId\":71,\"s1\":11,\"sampleStock\":3,\"isAvailable\":true,\"samplesPrice\":5900,\"itemId\":1002},"
        + "{\"kdtId\":501,\"skuId\":72,\"s1\":12,\"sampleStock\":5,\"isAvailable\":true,\"samplesPrice\":5900,\"itemId\":1002}]},"
        + "\"skuConfig\":{\"interviewMode\":\"SINGLE\",\"payType\":\"NORMAL\"}}", SkuData.class);
    // A bare FragmentActivity hosts the sheet; the sheet is shown on its fragment manager and
    // found there by the "SkuPage" tag.
    FragmentActivity goodsPage = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    Router.INSTANCE.getComponent(SkuComponent.class).showSkuDialog(goodsPage.getSupportFragmentManager(), sku);
    shadowOf(Looper.getMainLooper()).idle();
    SkuPage sheet = (SkuPage) goodsPage.getSupportFragmentManager().findFragmentByTag("SkuPage");
    assertNotNull(sheet);
    SkuItemView blue = Views.find(sheet.requireDialog().getWindow().getDecorView(), SkuItemView.class,
        view -> "蓝".equals(view.getText()));
    blue.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The button container's first child is bound as the two-button layout, and its left button is
    // tapped.
    PaySkuBottomBtnTwoBinding.bind(sheet.getViewBinding().bottomBtnContainer.getChildAt(0)).leftBtn.performClick();
    shadowOf(Looper.getMainLooper()).idle();

    // The confirm page's start is only recorded, so the page is built from the captured intent.
    Intent confirm = shadowOf(app).getNextStartedActivity();
    ConfirmOrderPage page = Robolectric.buildActivity(ConfirmOrderPage.class, confirm).setup().visible().get();
    // Both the confirmation data and a selected address are awaited before the submit tap.
    Await.until(() -> page.getViewModel().getOrderConfirmationLive().getValue() != null
        && page.getViewBinding().addressView.selectedAddress != null);
    page.getViewBinding().textView6.performClick();
    Await.until(() -> page.getViewModel().getOrderConfirmResultData().getValue() != null);

    // The order number from the confirm result keys both backend lookups below.
    String orderNo = page.getViewModel().getOrderConfirmResultData().getValue().getOrderNo();
    JsonObject order = call("/standin/buying/orders?orderNo=" + orderNo, null).getAsJsonObject("data");
    assertEquals(standin.backend.OrderStore.WAIT_PAY, order.get("state").getAsInt());
    assertEquals(72L, order.getAsJsonArray("goods").get(0).getAsJsonObject().get("skuId").getAsLong());
    JsonObject item = call("/standin/buying/sent?orderNo=" + orderNo, null)
        .getAsJsonObject("data").getAsJsonArray("items").get(0).getAsJsonObject();
    // The extension value is itself a JSON string, so it is parsed a second time before
    // targetSamplePayType is read.
    JsonObject sample = JsonTool.INSTANCE.getGson().fromJson(
        item.getAsJsonObject("extensions").get("SAMPLE_SUPPLIER_GOODS").getAsString(), JsonObject.class);
    assertEquals(0, sample.get("targetSamplePayType").getAsInt());
  }
}
