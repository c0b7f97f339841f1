/*
 * Opens the cart goods page by its route through OrderPages and waits for texts from the data it
 * loads. The second test makes that load fail on purpose with an OkHttp interceptor, then checks
 * that the refresh ends.
 */
package com.zendador.business.order;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.youzan.mobile.networkhook.OkHttpHooker;
import com.zendador.business.order.ui.cartgoods.CartGoodsListActivity;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import standin.AppStart;
import standin.Await;

/** The buyers' carts holding the seller's goods, from the cart page's route. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start (OrderPages.open runs it)
@LooperMode(LooperMode.Mode.PAUSED)
public class CartGoodsTest {

  @Test
  public void listsGoodsInBuyersCartsWithHowManyAddedThem() throws Exception {
    Activity page = OrderPages.open("agmax://cart/goods/list");

    assertNotNull(OrderPages.awaitText(page, "Canvas tote bag"));
    assertNotNull(OrderPages.awaitText(page, "加购2件"));
    // 10% of ¥39.9 is ¥3.99.
    assertNotNull(OrderPages.awaitText(page, "¥3.99 10%")); // the seller's commission on the ¥39.9 goods
  }

  /** A pull to refresh whose request fails (no network) ends the refresh spinner. */
  @Test
  public void aFailedRefreshStopsTheSpinner() throws Exception {
    CartGoodsListActivity page = OrderPages.open("agmax://cart/goods/list");
    assertNotNull(OrderPages.awaitText(page, "Canvas tote bag"));
    boolean[] offline = {true};
    int[] failed = {0};
    OkHttpHooker.installInterceptor(chain -> {
      // Only the list request fails, and only while offline[0] is true; every other call goes on
      // to the network unchanged.
      if (offline[0] && chain.request().url().encodedPath().endsWith("/cartgoods/api/list")) {
        // Counting failures lets the wait below tell a refresh that failed from one that never
        // ran.
        failed[0]++;
        throw new IOException("offline");
      }
      return chain.proceed(chain.request());
    });
    try {
      SmartRefreshLayout refresh = page.fragments.get(0).getViewBinding().refreshLayout;
      refresh.autoRefresh();
      // Waits for at least one failed list request and for the layout to be back in its idle None
      // state.
      Await.until(() -> failed[0] > 0 && refresh.getState() == RefreshState.None);
    } finally {
      // The interceptor stays installed, so switching it off here keeps later requests working
      // even if the wait fails.
      offline[0] = false;
    }
  }
}
