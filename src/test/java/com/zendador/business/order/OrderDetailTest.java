package com.zendador.business.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import standin.AppStart;
import standin.Await;
import standin.Views;
import unnamed.ResIds;

/** Job 43: an order's detail from its route, and the seller cancelling it with a reason the service offers. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start (OrderPages.open runs it)
@LooperMode(LooperMode.Mode.PAUSED)
public class OrderDetailTest {

  @Test
  public void cancelsTheOrderWithTheChosenReason() throws Exception {
    String orderNo = OrderPages.checkout("Detail Buyer " + System.nanoTime(), 1001, null);

    FragmentActivity page = OrderPages.open("agmax://order/detail?orderNo=" + orderNo);
    OrderPages.awaitText(page, orderNo);
    OrderPages.awaitText(page, "Cancel order").performClick();
    Await.until(() -> page.getSupportFragmentManager().findFragmentByTag("OrderCancelDialog") != null);
    DialogFragment dialog = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("OrderCancelDialog");
    View sheet = dialog.requireDialog().getWindow().getDecorView();
    ((View) Views.awaitText(sheet, "Out of stock").getParent()).performClick();
    sheet.findViewById(ResIds.labelTwo).performClick();

    // the page reloads the order: it offers no cancel any more, and the stand-in has it closed with the reason
    Await.until(() -> Views.findText(page.getWindow().getDecorView(), "Cancel order") == null);
    assertEquals(99, OrderPages.order(orderNo).getAsJsonObject("extra").get("orderState").getAsInt());
    assertEquals("Out of stock", OrderPages.order(orderNo).getAsJsonObject("detailExtraVo")
        .getAsJsonObject("orderStatusVo").get("desc").getAsString());
    assertNotNull(Views.findText(page.getWindow().getDecorView(), "Remark"));
  }
}
