package com.zendador.max.payment;

import static com.zendador.max.payment.BuyingStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.zendador.max.payment.order.oversea.ItemInfo;
import com.zendador.max.payment.order.oversea.OverseasViewModel;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** Job 38: a cross-border order binds the buyer's id card; the backend checks the id number. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // com.zendador.max.App is not in the build yet
@LooperMode(LooperMode.Mode.PAUSED)
public class CrossBorderJobTest {

  @Test
  public void aValidIdCardIsBoundAndAWrongNumberRefused() throws Exception {
    BuyingStandIn.startPath();
    List<ItemInfo> items = Collections.singletonList(new ItemInfo(1003L, 501L, 7L));
    OverseasViewModel viewModel = new OverseasViewModel();

    viewModel.submitOrder("BK-cross", "Li Lei", "11010519491231002X", items);
    await(() -> viewModel.getOrderResult().getValue() != null);
    assertEquals("", viewModel.getOrderResult().getValue().getErr());

    OverseasViewModel again = new OverseasViewModel();
    again.submitOrder("BK-cross", "Li Lei", "110105194912310021", items);
    await(() -> again.getOrderResult().getValue() != null);
    assertTrue(again.getOrderResult().getValue().getErr().length() > 0);
  }
}
