/*
 * Tests the purchase sheet for picking a SKU and quantity, both on a view model built from inline
 * JSON and through the goods page, confirm page and pay state page. The sheet helper decodes a
 * one-spec SkuData with two SKUs and feeds it to SkuViewModel through a SavedStateHandle; pick
 * then selects the SKU whose first attribute matches a value. The goods-page helpers save a
 * default address, open the page from its link, open the sheet with spec M picked and wait until
 * the confirm page has its confirmation and address. The main looper is paused, so each tap is
 * followed by idling it or waiting with until.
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
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.SavedStateHandle;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zendador.max.iPayment.BookKeyGeneratePrepareDTO;
import com.zendador.max.goods.detail.ui.activity.GoodsDetailActivity;
import com.zendador.max.iPayment.SkuData;
import com.zendador.max.payment.databinding.PaySkuBottomBtnSingleBinding;
import com.zendador.max.payment.order.ConfirmOrderPage;
import com.zendador.max.payment.pay.PayStatePage;
import com.zendador.max.payment.sku.SkuPage;
import com.zendador.max.payment.sku.data.SamplePayType;
import com.zendador.max.payment.sku.helper.SkuViewModel;
import com.zendador.max.payment.widget.SkuItemView;
import com.zendador.max.payment.widget.SkuVo;
import com.zendador.max.widget.text.stepper.AGStepper;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.AppStart;
import standin.Views;
import unnamed.DensityUtils;
import unnamed.Navigator2;

/**
 * Picking a SKU and quantity for the order from the goods page's sheet (the goods the page
 * shows are the ones checkout sells; on an exchange goods page, for the shop's coins), and a gift link for
 * the picked SKU.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
@LooperMode(LooperMode.Mode.PAUSED)
public class SkuSheetTest {

  /**
   * The one spec has two values, ids 11 and 12, and each promotion SKU points at one of them
   * through s1: SKU 71 for 11, SKU 72 for 12; payType is the only part a test chooses.
   */
  private static SkuViewModel sheet(String payType) throws Exception {
    AppStart.run();
    String json = "{\"skuInfoDTO\":{\"kdtId\":501,\"supplierId\":9,\"shopName\":\"S\",\"itemId\":1002,\"price\":5900,"
        + "\"linePrice\":6900,\"samplesPayType\":0,\"alias\":\"a1002\",\"totalStock\":8,\"sampleStock\":8,\"isAvailable\":true,"
        + "\"samplesPrice\":5900,\"tree\":[{\"k\":\"颜色\",\"kId\":1,\"skuSpecsValueInfoList\":[{\"name\":\"红\",\"id\":11},{\"name\":\"蓝\",\"id\":12}]}],"
        + "\"goodsPromotionSkuList\":["
        + "{\"kdtId\":501,\"skuId\":71,\"s1\":11,\"sampleStock\":3,\"isAvailable\":true,\"samplesPrice\":5900,\"itemId\":1002},"
        + "{\"kdtId\":501,\"skuId\":72,\"s1\":12,\"sampleStock\":5,\"isAvailable\":true,\"samplesPrice\":5900,\"itemId\":1002}]},"
        + "\"skuConfig\":{\"interviewMode\":\"SINGLE\",\"payType\":\"" + payType + "\"}}";
    SkuData data = new Gson().fromJson(json, SkuData.class);
    // The view model reads its input from the handle's "data" key, so the map must use that key.
    SkuViewModel viewModel = new SkuViewModel(new SavedStateHandle(Collections.singletonMap("data", data)));
    viewModel.loadSkuData();
    return viewModel;
  }

  /**
   * Selects the first SKU whose first attribute value equals value and returns it; a value no SKU
   * has fails the test with an AssertionError.
   */
  private static SkuVo pick(SkuViewModel viewModel, String value) {
    List<SkuVo> skus = viewModel.getSkuListLiveData().getValue().getFirst();
    for (SkuVo sku : skus) {
      if (value.equals(sku.getAttributes().get(0).getValue())) {
        viewModel.onSkuSelected(sku);
        return sku;
      }
    }
    throw new AssertionError("no sku " + value);
  }

  /** Opens a goods page from its link, as the app does, for a buyer with a delivery address. */
  private static GoodsDetailActivity goodsPage(Application app, String link) throws Exception {
    // The default address is saved first so the confirm page has an address to select.
    call("/v4/guangApp/liveUIC/api/addAddress",
        "userName=Lin&tel=13800000007&province=P&city=C&county=D&addressDetail=Road+7&isDefault=1&addressType=0");
    Navigator2.INSTANCE.navigate(app, link, null, -1, -1, -1, -1);
    // The navigator only records the started intent, so the test builds that activity itself,
    // taking it to visible.
    return Robolectric.buildActivity(GoodsDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
  }

  /** The goods page's SKU sheet, as its bar's buy button opens it, with the spec M picked. */
  private static SkuPage sheetWithSpecM(Application app) throws Exception {
    GoodsDetailActivity goodsPage = goodsPage(app, "agmax://goods/detail?alias=supply1&itemId=5001&supplierId=71");
    until(() -> goodsPage.getDetailVm().getDetail().getValue() != null);
    goodsPage.getViewBinding().bottomView.getClickListener().invoke(1); // the bar's buy button: the SKU sheet
    shadowOf(Looper.getMainLooper()).idle();
    SkuPage sheet = (SkuPage) goodsPage.getSupportFragmentManager().findFragmentByTag("SkuPage");
    // The size M is picked by finding the SkuItemView drawing that text in the sheet's dialog.
    Views.find(sheet.requireDialog().getWindow().getDecorView(), SkuItemView.class, view -> "M".equals(view.getText())).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    return sheet;
  }

  /** The confirm page the sheet opened, once it shows the order's confirmation and the address. */
  private static ConfirmOrderPage confirmPage(Intent confirm) throws Exception {
    // A confirmation alone is not enough: both the trade confirmation and the selected address
    // must be in place before a test can submit.
    ConfirmOrderPage page = Robolectric.buildActivity(ConfirmOrderPage.class, confirm).setup().visible().get();
    until(() -> page.getViewModel().getOrderConfirmationLive().getValue() != null
        && page.getViewModel().getOrderConfirmationLive().getValue().getTradeConfirmation() != null
        && page.getViewBinding().addressView.selectedAddress != null);
    return page;
  }

  @Test
  public void thePickedSkuAndQuantityGoToTheConfirmPage() throws Exception {
    SkuViewModel viewModel = sheet("NORMAL");
    assertEquals(2, viewModel.getSkuListLiveData().getValue().getFirst().size());

    pick(viewModel, "蓝");
    // The second value of the spec maps to SKU 72 through its id 12, so the prepared order must
    // name SKU 72.
    viewModel.buyWithSku("颜色", SamplePayType.Origin);

    BookKeyGeneratePrepareDTO route = viewModel.getBookKeyPrepareData().getValue();
    assertEquals(72L, (long) route.getGoodsList().get(0).getSkuId());
    // No quantity was chosen, so the sheet's default of 1 is what goes to the confirm page.
    assertEquals(1, (int) route.getGoodsList().get(0).getNum());
  }

  @Test
  public void aGiftSheetAsksTheBackendForAGiftLink() throws Exception {
    // With payType GIFT the buy action makes the backend create a gift record, and the link comes
    // back through the toast data.
    SkuViewModel viewModel = sheet("GIFT");
    pick(viewModel, "蓝");
    viewModel.buyWithSku("颜色", SamplePayType.Origin);

    until(() -> viewModel.getToastData().getValue() != null);
    String link = viewModel.getToastData().getValue();
    assertTrue(link, link.contains("giftRecordNo="));
    // Everything after "giftRecordNo=" is taken as the record number, so the link must end with
    // that parameter.
    String giftNo = link.substring(link.indexOf("giftRecordNo=") + "giftRecordNo=".length());
    JsonObject gift = call("/standin/buying/gifts?giftRecordNo=" + giftNo, null).getAsJsonObject("data");
    assertEquals(72L, gift.getAsJsonArray("skuInfoList").get(0).getAsJsonObject().get("skuId").getAsLong());
  }

  @Test
  public void anExchangeGoodsPagesSheetExchangesThePickedSpecForTheShopsCoins() throws Exception {
    Application app = AppStart.run();
    // type=1 in the link opens the goods page as an exchange page, whose bar shows the exchange
    // button instead of buy.
    GoodsDetailActivity goodsPage = goodsPage(app, "agmax://goods/detail?alias=supply1&itemId=5001&supplierId=71&type=1");
    Views.tap(Views.awaitText(goodsPage.getWindow().getDecorView(), "立即兑换")); // the bar's exchange button: the SKU sheet
    shadowOf(Looper.getMainLooper()).idle();
    SkuPage sheet = (SkuPage) goodsPage.getSupportFragmentManager().findFragmentByTag("SkuPage");
    Views.find(sheet.requireDialog().getWindow().getDecorView(), SkuItemView.class, view -> "M".equals(view.getText())).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    PaySkuBottomBtnSingleBinding exchange = PaySkuBottomBtnSingleBinding.bind(sheet.getViewBinding().bottomBtnContainer.getChildAt(0));
    assertTrue("the shop's coins cover the picked spec", exchange.btn.isEnabled());
    exchange.btn.performClick();
    shadowOf(Looper.getMainLooper()).idle();

    Intent confirm = shadowOf(app).getNextStartedActivity();
    assertEquals(ConfirmOrderPage.class.getName(), confirm.getComponent().getClassName());
    ConfirmOrderPage page = confirmPage(confirm);
    // With no money owed, submitting must lead straight to the pay state page.
    page.getViewBinding().textView6.performClick(); // 提交订单: the coins pay the goods, and no postage is owed
    until(() -> page.getViewModel().getOrderConfirmResultData().getValue() != null);
    shadowOf(Looper.getMainLooper()).idle();
    Intent payState = shadowOf(app).getNextStartedActivity();
    assertNotNull("with no money owed, the order skips the cashier", payState);
    // The next started intent is resolved through the package manager, so it need not name its
    // component for the check to work.
    assertEquals(PayStatePage.class.getName(), app.getPackageManager().resolveActivity(payState, 0).activityInfo.name);
  }

  @Test
  public void theGoodsPagesSheetOrdersTheItemInTheSpecAndQuantityPicked() throws Exception {
    Application app = AppStart.run();
    SkuPage sheet = sheetWithSpecM(app);
    AGStepper quantity = Views.find(sheet.requireDialog().getWindow().getDecorView(), AGStepper.class, AGStepper::isShown);
    assertNotNull("the picked spec's quantity stepper shows", quantity);
    // One plus tap takes the quantity from 1 to 2, which the buy button's text must then show.
    quantity.plusButton.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    PaySkuBottomBtnSingleBinding buy = PaySkuBottomBtnSingleBinding.bind(sheet.getViewBinding().bottomBtnContainer.getChildAt(0));
    assertTrue(buy.btn.getText().toString(), buy.btn.getText().toString().contains("2"));
    buy.btn.performClick();
    shadowOf(Looper.getMainLooper()).idle();

    Intent confirm = shadowOf(app).getNextStartedActivity();
    ConfirmOrderPage page = confirmPage(confirm);
    // Two of the M SKU at 1990 each: 2 × 1990 = 3980 to pay.
    assertEquals(3980L,
        page.getViewModel().getOrderConfirmationLive().getValue().getTradeConfirmation().getOrderPayment().getRealPay());
    page.getViewBinding().textView6.performClick();
    until(() -> page.getViewModel().getOrderConfirmResultData().getValue() != null);

    String orderNo = page.getViewModel().getOrderConfirmResultData().getValue().getOrderNo();
    // The saved order is read back from the backend to check the item, SKU, quantity and unit
    // price that were actually ordered.
    JsonObject item = call("/standin/buying/orders?orderNo=" + orderNo, null).getAsJsonObject("data")
        .getAsJsonArray("goods").get(0).getAsJsonObject();
    assertEquals(5001L, item.get("itemId").getAsLong());
    assertEquals(50012L, item.get("skuId").getAsLong());
    assertEquals(2, item.get("num").getAsInt());
    assertEquals(1990L, item.get("price").getAsLong());
  }

  @Test
  @Config(qualifiers = "xxhdpi")
  public void aPickedSkuOfTwoSpecsShowsItsPlusSignAtSevenDp() throws Exception {
    AppStart.run();
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    String json = "{\"skuInfoDTO\":{\"kdtId\":501,\"supplierId\":9,\"shopName\":\"S\",\"itemId\":1002,\"price\":5900,"
        + "\"samplesPayType\":0,\"alias\":\"a1002\",\"totalStock\":8,\"sampleStock\":8,\"isAvailable\":true,\"samplesPrice\":5900,"
        + "\"tree\":[{\"k\":\"颜色\",\"kId\":1,\"skuSpecsValueInfoList\":[{\"name\":\"红\",\"id\":11}]},"
        + "{\"k\":\"尺码\",\"kId\":2,\"skuSpecsValueInfoList\":[{\"name\":\"S\",\"id\":21},{\"name\":\"L\",\"id\":22}]}],"
        + "\"goodsPromotionSkuList\":["
        + "{\"kdtId\":501,\"skuId\":71,\"s1\":11,\"s2\":21,\"sampleStock\":3,\"isAvailable\":true,\"samplesPrice\":5900,\"itemId\":1002},"
        + "{\"kdtId\":501,\"skuId\":72,\"s1\":11,\"s2\":22,\"sampleStock\":5,\"isAvailable\":true,\"samplesPrice\":5900,\"itemId\":1002}]},"
        + "\"skuConfig\":{\"interviewMode\":\"MULTIPLE\",\"payType\":\"NORMAL\"}}"; // two SKUs of two specs each
    // The sheet is shown on a bare activity with the two-spec data, without a goods page.
    SkuPage.Companion.show(activity.getSupportFragmentManager(), new Gson().fromJson(json, SkuData.class));
    shadowOf(Looper.getMainLooper()).idle();
    SkuPage sheet = (SkuPage) activity.getSupportFragmentManager().findFragmentByTag("SkuPage");
    // Both SKUs share the first spec's only value, so pick selects the first of them, SKU 71.
    pick(sheet.getViewModel(), "红"); // its row names 红 + S
    shadowOf(Looper.getMainLooper()).idle();
    TextView plus = Views.find(sheet.requireDialog().getWindow().getDecorView(), TextView.class, view -> "+".contentEquals(view.getText()));
    assertEquals(DensityUtils.dp(7), plus.getTextSize(), 0.5f);
  }

  @Test
  public void aQuantityTypedPastTheNumberRangeIsTakenAsTheMost() throws Exception {
    Application app = AppStart.run();
    SkuPage sheet = sheetWithSpecM(app);
    AGStepper quantity = Views.find(sheet.requireDialog().getWindow().getDecorView(), AGStepper.class, AGStepper::isShown);

    // 123456789012 is larger than the largest int (2147483647); the value is typed twice so the
    // second entry meets a stepper already at its most.
    quantity.valueView.setText("123456789012"); // typed twice: the second time the quantity is at its most
    shadowOf(Looper.getMainLooper()).idle();
    quantity.valueView.setText("999999999999");
    shadowOf(Looper.getMainLooper()).idle();
    // Both the stepper's data and its shown text must settle at max, not at a wrapped or truncated
    // number.
    assertEquals(quantity.max, quantity.getData());
    assertEquals(String.valueOf(quantity.max), quantity.valueView.getText().toString());
  }
}
