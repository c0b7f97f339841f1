package com.zendador.business.order;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** Job 44: the seller's sample orders, from their page's route, with one a buyer just placed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // com.zendador.max.App is not in the build yet
@LooperMode(LooperMode.Mode.PAUSED)
public class SampleOrderTest {

  @Test
  public void listsTheBuyersNewOrder() throws Exception {
    String item = "样品帆布包";
    OrderPages.checkout("Sample Buyer " + System.nanoTime(), 1001, "\"extensions\":{\"IS_SAMPLE_SUPPLIER_ORDER\":\"true\"}");

    Activity page = OrderPages.open("agmax://sample/order/list");

    assertNotNull(OrderPages.awaitText(page, item));
  }
}
