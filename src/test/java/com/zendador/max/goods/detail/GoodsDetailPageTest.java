/*
 * Drives GoodsDetailActivity from its route for item supply6 against the backend. Prices are read
 * from the title view's binding, and actions go through the bottom bar's click listener with
 * numeric action codes. Both tests first remove supply6 from the shop through the backend's
 * deleteGoods endpoint, so the take-up starts from an unselected item whatever the test order; the
 * second test removes it again at the end. Results are polled with Await because fetches and
 * take-ups finish asynchronously. The copied link is checked by asking the backend to resolve it.
 */
package com.zendador.max.goods.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;

import com.zendador.max.goods.detail.ui.activity.GoodsDetailActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.AppStart;
import standin.Await;
import standin.Views;
import standin.backend.Backend;
import unnamed.AppResourceIds;
import unnamed.Navigator2;

/**
 * The goods detail page itself: its route (agmax://goods/detail, as the short-link
 * dialog and the goods lists open it) shows the item the backend holds, with its price and the
 * seller's earnings, the bottom bar's take-up
 * puts it in my shop, after which the page reloads it as selected, and its copy-link puts a
 * promotion link the backend made for the item on the clipboard.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
public class GoodsDetailPageTest {

  @Test
  public void routeShowsTheItemAndTheBottomBarTakesItUpAndCopiesItsLink() throws Exception {
    Application app = AppStart.run();
    // the item starts out of my shop, whichever test of the run took it up before
    new URL(Backend.start() + "/v4/maxApp/goodsManager/api/deleteGoods?aliasList%5B%5D=supply6").openStream().close();
    // Navigating from the Application rather than an activity puts the started intent on the
    // Application's shadow.
    Navigator2.INSTANCE.navigate(app, "agmax://goods/detail?alias=supply6&itemId=5006&supplierId=72", null, -1, -1, -1, -1);
    Intent intent = shadowOf(app).getNextStartedActivity();
    assertNotNull("the route resolves to a page", intent);
    // Resolving through the package manager confirms that the route's intent reaches
    // GoodsDetailActivity by the manifest.
    assertEquals(GoodsDetailActivity.class.getName(),
        app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
    GoodsDetailActivity page = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();

    // Waiting for the title text ensures the detail fetch has finished before anything is read.
    Views.awaitText(page.getWindow().getDecorView(), "Notebook set");
    assertFalse(page.isGoodsSelected());
    // its price for buyers (¥69.90 as the backend holds it) and what the seller earns on it
    assertTrue(page.getViewBinding().titleView.getBinding().subtitleText.getText().toString().startsWith("¥69.9"));
    // startsWith keeps both checks independent of any digits or text after the amount.
    assertTrue(page.getViewBinding().titleView.getBinding().shippingText.getText().toString().startsWith("¥6.99"));

    page.getViewBinding().bottomView.getClickListener().invoke(2); // the bar's take-up
    // isGoodsSelected turns true once the page has reloaded the item after the take-up.
    Await.until(page::isGoodsSelected);

    page.getViewBinding().bottomView.getClickListener().invoke(3); // the bar's copy-link
    ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
    // The clip appears only after the backend returns the link, so the test polls for it.
    Await.until(clipboard::hasPrimaryClip);
    String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    // Uri.encode escapes the copied link so it travels as a single query value. The backend's
    // answer naming alias supply6 shows the link points at this item.
    try (InputStream in = new URL(Backend.start() + "/v4/maxApp/shortChain/api/getLinkPopup?url=" + Uri.encode(link)).openStream()) {
      assertTrue(link, new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"alias\":\"supply6\""));
    }
  }

  /**
   * The bar's window button takes the item up and puts it on the Channels window; a take-up from
   * the bar after that is answered as a take-up (its toast, the page reloaded), not as another
   * window request.
   */
  @Test
  public void aTakeUpAfterTheWindowButtonIsAPlainTakeUp() throws Exception {
    Application app = AppStart.run();
    new URL(Backend.start() + "/v4/maxApp/goodsManager/api/deleteGoods?aliasList%5B%5D=supply6").openStream().close();
    Navigator2.INSTANCE.navigate(app, "agmax://goods/detail?alias=supply6&itemId=5006&supplierId=72", null, -1, -1, -1, -1);
    GoodsDetailActivity page = Robolectric.buildActivity(GoodsDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    Views.awaitText(page.getWindow().getDecorView(), "Notebook set");

    page.getViewBinding().bottomView.getClickListener().invoke(8); // the bar's window button
    String onWindow = app.getString(AppResourceIds.video_window_up_success);
    // Waiting for the window toast fixes the order: the take-up below starts only after the window
    // request has finished.
    Await.until(() -> onWindow.equals(ShadowToast.getTextOfLatestToast()));

    page.getViewBinding().bottomView.getClickListener().invoke(2); // the bar's take-up
    String takenUp = app.getString(AppResourceIds.take_up_success);
    // The toast must carry the take-up's own text. Seeing the window text here would mean the
    // second press was handled as another window request.
    Await.until(() -> takenUp.equals(ShadowToast.getTextOfLatestToast()));
    // Removing the item again leaves the shared backend as the test found it, for the tests that
    // run later.
    new URL(Backend.start() + "/v4/maxApp/goodsManager/api/deleteGoods?aliasList%5B%5D=supply6").openStream().close();
  }
}
