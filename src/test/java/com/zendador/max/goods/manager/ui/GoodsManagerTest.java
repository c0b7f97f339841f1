package com.zendador.max.goods.manager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.zendador.max.goods.manager.data.GoodsInfoItem;
import com.zendador.max.goods.manager.ui.adapter.CommerceGoodsListAdapter;
import com.zendador.max.goods.manager.viewmodel.GoodsViewModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import standin.AppStart;
import standin.Await;
import standin.Views;
import unnamed.Navigator2;
import unnamed.UrlConfig;
import unnamed.ViewIds;

/**
 * Job 23: the goods library (agmax://goods/manage, the route the half-screen add dialog opens it
 * by) lists the goods of my shop the backend holds; a row's off-shelf button takes the item off
 * the shelf on the backend, and the on-sale list lets it go.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
public class GoodsManagerTest {

  private static int row(RecyclerView list, String alias) {
    CommerceGoodsListAdapter adapter = (CommerceGoodsListAdapter) list.getAdapter();
    for (int i = 0; i < adapter.getData().size(); i++) {
      if (alias.equals(((GoodsInfoItem) adapter.getData().get(i)).getAlias())) {
        return i;
      }
    }
    return -1;
  }

  @Test
  public void libraryListsTheShopsGoodsAndTakesOneOffTheShelf() throws Exception {
    Application app = AppStart.run();
    // a supply item taken into my shop, as the detail page's take-up does
    AppCompatActivity other = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    GoodsViewModel taker = new ViewModelProvider(other).get(GoodsViewModel.class);
    taker.loadCreateWindow(false, "supply1", 71L);
    Await.until(() -> Boolean.TRUE.equals(taker.getStatusFlag().getValue()));

    Navigator2.INSTANCE.navigate(app, UrlConfig.manageUrl(), null, -1, -1, -1, -1);
    Intent intent = shadowOf(app).getNextStartedActivity();
    assertNotNull("the route resolves to a page", intent);
    assertEquals(GoodsManagerActivity.class.getName(),
        app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
    GoodsManagerActivity page = Robolectric.buildActivity(GoodsManagerActivity.class, intent).setup().visible().get();
    View root = page.getWindow().getDecorView();
    Views.awaitText(root, "Cotton T-shirt");

    RecyclerView list = Views.find(root, RecyclerView.class,
        r -> r.getAdapter() instanceof CommerceGoodsListAdapter && row(r, "supply1") >= 0);
    // the row's off-shelf button
    View offShelf = list.findViewHolderForAdapterPosition(row(list, "supply1")).itemView.findViewById(ViewIds.btnOffShelf);
    assertEquals(View.VISIBLE, offShelf.getVisibility());
    Views.tap(offShelf);

    Await.until(() -> row(list, "supply1") < 0);
    assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
  }
}
