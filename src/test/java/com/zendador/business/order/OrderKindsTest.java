package com.zendador.business.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zendador.business.order.data.BusinessOrder;
import com.zendador.business.order.widget.luckybag.LuckyBagOrderItemView;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import standin.AppStart;
import standin.Await;
import standin.Views;

/**
 * The seller's sample, exchange and lucky-bag (gift) orders, each from its page's
 * route, with one a buyer just placed (the checkout marks its kind as the app does: every order
 * the app places is a sample order, "1"; coins used, "1").
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start (OrderPages.open runs it)
@LooperMode(LooperMode.Mode.PAUSED)
public class OrderKindsTest {

  @Test
  public void sampleOrders() throws Exception {
    OrderPages.checkout("Sample Buyer " + System.nanoTime(), 1001, "\"extensions\":{\"IS_SAMPLE_SUPPLIER_ORDER\":\"1\",\"IS_USE_GUANG_COIN\":\"0\"}");

    assertNotNull(OrderPages.awaitText(OrderPages.<Activity>open("agmax://sample/order/list"), "样品帆布包"));
  }

  /** A sample order's detail: its address tag picks another of the buyer's addresses for the order. */
  @Test
  public void sampleOrderGoesToAnotherAddress() throws Exception {
    String orderNo = OrderPages.checkout("Sample Buyer " + System.nanoTime(), 1001,
        "\"extensions\":{\"IS_SAMPLE_SUPPLIER_ORDER\":\"1\",\"IS_USE_GUANG_COIN\":\"0\"}");
    String home = "New Home " + System.nanoTime();
    OrderPages.call("/v4/guangApp/liveUIC/api/addAddress", "{\"userName\":\"" + home + "\",\"tel\":\"13900000002\","
        + "\"province\":\"South\",\"city\":\"Bay\",\"county\":\"Hill\",\"addressDetail\":\"7 Elm Road\"}");

    Activity page = OrderPages.open(OrderPages.order(orderNo).getAsJsonObject("extra").get("targetKey").getAsString());
    OrderPages.awaitText(page, "修改地址").performClick();
    ShadowActivity.IntentForResult pick = shadowOf(page).peekNextStartedActivityForResult();
    @SuppressWarnings("unchecked")
    Class<Activity> picker = (Class<Activity>) Class.forName(
        pick.intent.resolveActivity(page.getPackageManager()).getClassName());
    Activity addresses = Robolectric.buildActivity(picker, new Intent(pick.intent)).setup().visible().get();
    // the buyer's newest address is the list's last row (earlier checkouts added others above it)
    RecyclerView list = Views.find(addresses.getWindow().getDecorView(), RecyclerView.class);
    Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    list.scrollToPosition(list.getAdapter().getItemCount() - 1);
    View row = OrderPages.awaitText(addresses, home);
    while (!(row.getParent() instanceof RecyclerView)) {
      row = (View) row.getParent();
    }
    row.performClick();
    shadowOf(page).receiveResult(pick.intent, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());

    Await.until(() -> home.equals(address(orderNo).get("name").getAsString()));
    assertEquals("7 Elm Road", address(orderNo).get("street").getAsString());
  }

  private static JsonObject address(String orderNo) {
    try {
      return OrderPages.order(orderNo).getAsJsonObject("detailExtraVo").getAsJsonObject("address");
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }

  @Test
  public void exchangeOrders() throws Exception {
    OrderPages.checkout("Coin Buyer " + System.nanoTime(), 1002, "\"extensions\":{\"IS_SAMPLE_SUPPLIER_ORDER\":\"1\",\"IS_USE_GUANG_COIN\":\"1\"}");

    Activity page = OrderPages.open("agmax://exchange/order/list");
    assertNotNull(OrderPages.awaitText(page, "样品保温杯"));
    assertNotNull(OrderPages.awaitText(page, "¥5900 逛币")); // the goods' coin price on its row
  }

  @Test
  public void luckyBagOrders() throws Exception {
    String buyer = "Gift Buyer " + System.nanoTime();
    OrderPages.checkout(buyer, 1001, "\"config\":{\"gift\":{\"giftOrder\":true}}");

    assertNotNull(OrderPages.awaitText(OrderPages.<Activity>open("agmax://luckbag/order/list"), buyer));
  }

  /** A lucky-bag card shown again for an unpaid order without operations: its "more" badge no longer acts for the card's earlier order. */
  @Test
  public void aReboundLuckyBagCardsBadgeLeavesTheEarlierOrder() throws Exception {
    Activity page = OrderPages.open("agmax://luckbag/order/list");
    LuckyBagOrderItemView card = new LuckyBagOrderItemView(page);
    List<Object> clicks = new ArrayList<>();
    Function2<Integer, Object, Unit> click = (type, value) -> {
      clicks.add(value);
      return Unit.INSTANCE;
    };
    String unpaid = "\"orderStatusDesc\":\"待付款\",\"extra\":{\"sampleOrderState\":10}";
    card.bindOrder(new Gson().fromJson("{\"orderNo\":\"A\"," + unpaid + ",\"operations\":[{\"text\":\"去支付\",\"operationType\":1100}]}",
        BusinessOrder.class), click);
    card.bindOrder(new Gson().fromJson("{\"orderNo\":\"B\"," + unpaid + "}", BusinessOrder.class), click);

    card.getViewBinding().tagImageView.performClick();
    assertEquals(new ArrayList<>(), clicks);
  }
}
