/*
 * Opens the pay-state page through the router with a Bundle holding a PayState under "postState",
 * builds the activity that Robolectric recorded as started, and checks the page's title and the
 * recommended goods list, which fills in later.
 */
package com.zendador.max.payment;

import static standin.Await.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.zendador.max.R;
import com.zendador.max.iPayment.PayMode;
import com.zendador.max.payment.pay.PayStatePage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import unnamed.Navigator2;

import standin.AppStart;

/**
 * The pay-state page, from its route with the order's pay state (as checkout opens it for an
 * order with nothing to pay), shows the result and the goods the backend recommends after paying.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
@LooperMode(LooperMode.Mode.PAUSED)
public class PayStateTest {

  @Test
  public void showsTheResultAndTheRecommendedGoods() throws Exception {
    AppStart.run();
    Application app = RuntimeEnvironment.getApplication();
    Bundle state = new Bundle();
    // The PayState travels in the route's Bundle under "postState", and the page reads it from the
    // intent built below.
    state.putParcelable("postState", new PayStatePage.Companion.PayState(0L, 0L, "E2026", null, PayMode.NORMAL, null));
    Navigator2.INSTANCE.navigate(app, "/pay/state", state, -1, -1, -1, -1);
    // navigate only records the start on the shadow application, so the page is built from that
    // captured intent and gets the routed extras.
    Intent intent = shadowOf(app).getNextStartedActivity();
    PayStatePage page = Robolectric.buildActivity(PayStatePage.class, intent).setup().visible().get();

    assertEquals(app.getString(R.string.mall_order_confirm_send_free_goods),
        page.getViewBinding().titleText.getText().toString());
    // The recommended goods arrive from the backend after setup, so the adapter is polled until it
    // holds three before its data is read.
    until(() -> page.getViewBinding().goodsMoreView.getMoreAdapter().getData().size() == 3);
    assertEquals(3, page.getViewBinding().goodsMoreView.getMoreAdapter().getData().size());
    assertEquals("样品帆布包",
        page.getViewBinding().goodsMoreView.getMoreAdapter().getData().get(0).getPoolItemInfo().getTitle());
  }
}
