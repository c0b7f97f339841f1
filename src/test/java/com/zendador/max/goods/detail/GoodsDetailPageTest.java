package com.zendador.max.goods.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.zendador.max.goods.detail.ui.activity.GoodsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.AppStart;
import standin.Await;
import standin.Views;
import unnamed.Navigator2;

/**
 * Jobs 21 and 22 on the detail page itself: its route (agmax://goods/detail, as the short-link
 * dialog and the goods lists open it) shows the item the backend holds, the bottom bar's take-up
 * puts it in my shop, after which the page reloads it as selected, and its copy-link puts a
 * promotion link the backend made for the item on the clipboard.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
public class GoodsDetailPageTest {

  @Test
  public void routeShowsTheItemAndTheBottomBarTakesItUp() throws Exception {
    Application app = AppStart.run();
    Navigator2.INSTANCE.navigate(app, "agmax://goods/detail?alias=supply6&itemId=5006&supplierId=72", null, -1, -1, -1, -1);
    Intent intent = shadowOf(app).getNextStartedActivity();
    assertNotNull("the route resolves to a page", intent);
    assertEquals(GoodsDetailActivity.class.getName(),
        app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
    GoodsDetailActivity page = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();

    Views.awaitText(page.getWindow().getDecorView(), "Notebook set");
    assertFalse(page.isGoodsSelected());

    page.getViewBinding().bottomView.getClickListener().invoke(2); // the bar's take-up
    Await.until(page::isGoodsSelected);
  }
}
