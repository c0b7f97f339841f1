/*
 * Covers the category and tag pages. open starts the app, follows a route through Navigator2 and
 * builds the page the route resolves to. Both tests then create a uniquely named entry through the
 * page's view model and wait until the page's list shows it. The category test also files a taken
 * item under the category and removes it on the category's goods page. It then checks that the
 * count falls back to 0 and deletes the category through its row and the confirm dialog. find is
 * package-visible so the other goods tests reuse it to locate a row by its tag text.
 */
package com.zendador.max.goods.manager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zendador.max.R;
import com.zendador.max.goods.manager.data.GoodsLabelInfoItem;
import com.zendador.max.goods.manager.viewmodel.GoodsViewModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import unnamed.Navigator2;
import unnamed.UrlConfig;
import standin.AppStart;
import standin.Await;
import standin.Views;
import unnamed.ViewIds5;

/**
 * The shop's categories and tags, each page opened by the route the goods library
 * opens it with; what is created shows in the page's list from the backend, and a category deleted
 * by its row's delete button leaves it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
public class GoodsClassifyAndLabelTest {

  /**
   * Each call runs AppStart, so every page opened here starts from a freshly started app.
   */
  private static <A extends Activity> A open(String route, Class<A> page) throws Exception {
    Application app = AppStart.run();
    Navigator2.INSTANCE.navigate(app, route, null, -1, -1, -1, -1);
    Intent intent = shadowOf(app).getNextStartedActivity();
    assertNotNull("the route resolves to a page", intent);
    // An explicit component is read directly; otherwise the intent is resolved through the package
    // manager.
    assertEquals(page.getName(), intent.getComponent() != null ? intent.getComponent().getClassName()
        : app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
    return Robolectric.buildActivity(page, intent).setup().get();
  }

  /**
   * Casts every row to GoodsLabelInfoItem, unlike find, so a list holding other row types throws
   * here.
   */
  private static boolean listed(RecyclerView list, String name) {
    BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
    for (Object item : adapter.getData()) {
      if (name.equals(((GoodsLabelInfoItem) item).getTag())) {
        return true;
      }
    }
    return false;
  }

  /** The tag or category the list shows under the name (the goods tests of this package share it). */
  static GoodsLabelInfoItem find(RecyclerView list, String name) {
    for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
      if (item instanceof GoodsLabelInfoItem && name.equals(((GoodsLabelInfoItem) item).getTag())) {
        return (GoodsLabelInfoItem) item;
      }
    }
    return null;
  }

  /** A supply item taken into the shop is filed under a new category, then removed from it. */
  @Test
  public void takenGoodsAreFiledUnderACategoryAndRemovedFromIt() throws Exception {
    GoodsClassifyManageActivity page = open(UrlConfig.classifyManageUrl(), GoodsClassifyManageActivity.class);
    GoodsViewModel viewModel = new ViewModelProvider(page).get(GoodsViewModel.class);
    RecyclerView list = page.getViewBinding().recyclerView;
    String name = "cat-" + System.nanoTime();

    viewModel.queryShopAuth(name);
    Await.until(() -> listed(list, name));
    viewModel.loadCreateWindow(false, "supply3", 71L);
    Await.until(() -> Boolean.TRUE.equals(viewModel.getStatusFlag().getValue()));
    // Files supply3 under the new category; the refreshing flag turning true is the signal waited
    // on.
    viewModel.queryBatchStatus(new String[] {"supply3"}, name, 0);
    Await.until(() -> Boolean.TRUE.equals(viewModel.getRefreshing().getValue()));

    // the category's row opens its goods page, as a tap on it does
    BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
    // indexOf finds the row because find returns the adapter's own object; a null from find would
    // give -1.
    int row = rows.getData().indexOf(find(list, name));
    rows.getOnItemClickListener().onItemClick(rows, list, row);
    Intent intent = shadowOf(page).getNextStartedActivity();
    assertEquals(GoodsClassifyRemoveActivity.class.getName(),
        page.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
    GoodsClassifyRemoveActivity goodsPage = Robolectric.buildActivity(GoodsClassifyRemoveActivity.class, intent).setup().get();
    RecyclerView goods = goodsPage.getViewBinding().recyclerView;
    // Exactly one goods item must show, the one filed above.
    Await.until(() -> ((BaseQuickAdapter<?, ?>) goods.getAdapter()).getData().size() == 1);

    // checkBox is pressed before textView, and the goods page finishing is taken as the removal
    // being sent.
    goodsPage.getViewBinding().checkBox.performClick();
    goodsPage.getViewBinding().textView.performClick();
    Await.until(goodsPage::isFinishing);

    viewModel.loadLabels();
    // After loadLabels the row must report 0 goods; the count was 1 while supply3 was filed.
    Await.until(() -> find(list, name) != null && Integer.valueOf(0).equals(find(list, name).getGoodsCount()));

    // the category row's delete button, then the dialog's delete
    int at = rows.getData().indexOf(find(list, name));
    // The row may be off screen, so the list scrolls there and waits for a bound holder before its
    // delete button is looked up.
    list.scrollToPosition(at);
    Await.until(() -> list.findViewHolderForAdapterPosition(at) != null);
    list.findViewHolderForAdapterPosition(at).itemView.findViewById(ViewIds5.deleteButton).performClick();
    // The dialog's button is found by its text matching R.string.delete rather than by an id.
    Views.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class,
        button -> page.getString(R.string.delete).contentEquals(button.getText())).performClick();
    Await.until(() -> !listed(list, name));
    assertFalse(listed(list, name));
  }

  @Test
  public void tagIsCreatedAndListed() throws Exception {
    GoodsLabelManageActivity page = open(UrlConfig.LABEL_LIST, GoodsLabelManageActivity.class);
    String name = "tag-" + System.nanoTime();

    // Called as a static with the page's view model as first argument; the tag is made under name,
    // and the list is then polled for it.
    GoodsViewModel.loadSourceProgressDefault(page.getGoodsViewModel$Goods_release(), name, false, 2, null);
    RecyclerView list = page.getViewBinding().recyclerView;
    Await.until(() -> listed(list, name));
  }
}
