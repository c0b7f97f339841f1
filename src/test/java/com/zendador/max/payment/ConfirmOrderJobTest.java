package com.zendador.max.payment;

import static com.zendador.max.payment.BuyingStandIn.await;
import static com.zendador.max.payment.BuyingStandIn.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.google.gson.JsonObject;
import com.zendador.max.payment.order.api.ConfirmOrderViewModel;
import com.zendador.max.payment.order.vo.OrderConfirmVo;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.backend.Backend;

/** Job 36: the checkout books what the buyer picked, confirms it priced, and creates the order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // com.zendador.max.App is not in the build yet
@LooperMode(LooperMode.Mode.PAUSED)
public class ConfirmOrderJobTest {

  @Test
  public void confirmsThePickedGoodsAndCreatesAnUnpaidOrder() throws Exception {
    BuyingStandIn.startPath();
    call("/v4/guangApp/liveUIC/api/addAddress",
        "userName=Buyer&tel=13800000001&province=P&city=C&county=D&addressDetail=Road+1&isDefault=1&addressType=0");
    String route = "{\"goodsList\":[{\"kdtId\":501,\"supplierId\":9,\"skuId\":7,\"num\":2,\"goodsId\":1002}],\"payType\":0}";
    ConfirmOrderViewModel viewModel =
        new ConfirmOrderViewModel(new SavedStateHandle(Collections.singletonMap("data", route)));

    viewModel.generateBookKey();
    await(() -> viewModel.getOrderConfirmationLive().getValue() != null
        && viewModel.getOrderConfirmationLive().getValue().getTradeConfirmation() != null);
    assertEquals(12600L, viewModel.getOrderConfirmationLive().getValue().getTradeConfirmation().getOrderPayment().getRealPay());

    viewModel.buildOrderItems();
    await(() -> viewModel.getOrderConfirmResultData().getValue() != null);
    OrderConfirmVo created = viewModel.getOrderConfirmResultData().getValue();
    assertNotNull(created.getOrderNo());

    JsonObject order = call("/standin/buying/orders?orderNo=" + created.getOrderNo(), null).getAsJsonObject("data");
    assertEquals(standin.backend.OrderStore.WAIT_PAY, order.get("state").getAsInt());
    assertEquals(2, order.getAsJsonArray("goods").get(0).getAsJsonObject().get("num").getAsInt());
    assertEquals(5900, order.getAsJsonArray("goods").get(0).getAsJsonObject().get("price").getAsLong());
  }
}
