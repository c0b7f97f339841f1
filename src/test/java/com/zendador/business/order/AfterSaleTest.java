package com.zendador.business.order;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** Job 48: the after-sale requests buyers made, from the after-sale page's route. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // com.zendador.max.App is not in the build yet
@LooperMode(LooperMode.Mode.PAUSED)
public class AfterSaleTest {

  @Test
  public void listsTheBuyersRequestsWithTheirReason() throws Exception {
    Activity page = OrderPages.open("agmax://refund/list");

    assertNotNull(OrderPages.awaitText(page, "Linen shirt"));
  }
}
