/*
 * Checks that a tag's bulk add files a ticked shop item under the tag. A bare activity's view
 * model takes supply1 into the shop, and the tag page makes a tag named with nanoTime. The add
 * page, opened by route with that tag, shows its commerce fragment. The test ticks the item's row,
 * presses add and waits for the page to finish. It then reloads the tag page's list until the tag
 * counts one goods item.
 */
package com.zendador.max.goods.manager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zendador.max.goods.manager.data.GoodsChannelType;
import com.zendador.max.goods.manager.data.GoodsInfoItem;
import com.zendador.max.goods.manager.ui.fragment.GoodsAddListFragment;
import com.zendador.max.goods.manager.viewmodel.GoodsViewModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import standin.AppStart;
import standin.Await;
import standin.Views;
import unnamed.Navigator2;
import unnamed.UrlConfig;

/**
 * The bulk add of a tag (agmax://goods/labelGoodsAdd, opened with the tag as the tag's
 * goods page opens it) lists the goods outside the tag from the backend; "add" with my shop's item
 * ticked files it under the tag on the backend, whose tag list then counts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
public class GoodsBulkAddTest {

  @Test
  public void allGoodsTickedAreAddedToTheTag() throws Exception {
    Application app = AppStart.run();
    // a supply item in my shop, as the detail page's take-up puts it there
    AppCompatActivity other = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    GoodsViewModel taker = new ViewModelProvider(other).get(GoodsViewModel.class);
    taker.loadCreateWindow(false, "supply1", 71L);
    Await.until(() -> Boolean.TRUE.equals(taker.getStatusFlag().getValue()));
    // a new tag, made on the tag page
    Navigator2.INSTANCE.navigate(app, UrlConfig.LABEL_LIST, null, -1, -1, -1, -1);
    GoodsLabelManageActivity tags = Robolectric.buildActivity(GoodsLabelManageActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    String name = "tag-" + System.nanoTime();
    // The tag page's own view model makes the tag, so its list shows the row without a separate
    // reload.
    GoodsViewModel.loadSourceProgressDefault(tags.getGoodsViewModel$Goods_release(), name, false, 2, null);
    RecyclerView tagList = tags.getViewBinding().recyclerView;
    Await.until(() -> GoodsClassifyAndLabelTest.find(tagList, name) != null);

    Bundle bundle = new Bundle();
    // The tag row as find returns it from the tag list is the serializable extra the add page
    // reads.
    bundle.putSerializable("goods_label", GoodsClassifyAndLabelTest.find(tagList, name));
    Navigator2.INSTANCE.navigate(app, UrlConfig.getEditLabelUrl(), bundle, -1, -1, -1, -1);
    Intent intent = shadowOf(app).getNextStartedActivity();
    assertNotNull("the route resolves to a page", intent);
    assertEquals(GoodsAllGoodsAddActivity.class.getName(),
        app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
    GoodsAllGoodsAddActivity page = Robolectric.buildActivity(GoodsAllGoodsAddActivity.class, intent).setup().visible().get();
    View root = page.getWindow().getDecorView();
    // Waits for the text Cotton T-shirt to show, taken as the sign that the add page's lists have
    // loaded from the backend.
    Views.awaitText(root, "Cotton T-shirt");
    GoodsAddListFragment commerce = null;
    for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
      if (fragment instanceof GoodsAddListFragment && ((GoodsAddListFragment) fragment).getChannelType() == GoodsChannelType.COMMERCE) {
        commerce = (GoodsAddListFragment) fragment;
      }
    }
    assertNotNull(commerce);
    // tick the shop's item among the listed goods, then add
    RecyclerView goods = commerce.getViewBinding().recyclerView;
    // The row is looked up once, after that text has shown; if supply1 is not yet in the data, at
    // stays -1 and the wait below never succeeds.
    int row = -1;
    for (int i = 0; i < ((BaseQuickAdapter<?, ?>) goods.getAdapter()).getData().size(); i++) {
      if ("supply1".equals(((GoodsInfoItem) ((BaseQuickAdapter<?, ?>) goods.getAdapter()).getData().get(i)).getAlias())) {
        row = i;
      }
    }
    // A final copy is needed because the lambda cannot capture row, which the loop reassigns.
    final int at = row;
    Await.until(() -> at >= 0 && goods.findViewHolderForAdapterPosition(at) != null);
    goods.findViewHolderForAdapterPosition(at).itemView.performClick();
    // textView is the fragment's add button.
    commerce.getViewBinding().textView.performClick();

    Await.until(page::isFinishing);
    // Reloads the tag list so the tag's goods count reflects the add; the wait needs that count to
    // read exactly 1.
    tags.getGoodsViewModel$Goods_release().loadLabelsByName(null);
    Await.until(() -> GoodsClassifyAndLabelTest.find(tagList, name) != null && Integer.valueOf(1).equals(GoodsClassifyAndLabelTest.find(tagList, name).getGoodsCount()));
  }
}
