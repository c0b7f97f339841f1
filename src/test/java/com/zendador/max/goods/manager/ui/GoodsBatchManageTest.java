/*
 * Drives the goods batch pages end to end under Robolectric against the app's backend. Each test
 * first takes a supply item into the shop through a GoodsViewModel, then opens a page by its route
 * through Navigator2, ticks the item's row and presses the page's action. It waits for the page to
 * finish and then reads the outcome back through a fresh view-model query. The helpers hold no
 * shared state. They build each activity from the intent most recently started, so a navigate or
 * click must come directly before the matching getNextStartedActivity. Category names carry
 * System.nanoTime so repeated runs against the same backend never reuse a name.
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
import android.os.Bundle;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zendador.max.R;
import com.zendador.max.goods.manager.data.GoodsChannelType;
import com.zendador.max.goods.manager.data.GoodsInfoItem;
import com.zendador.max.goods.manager.data.GoodsListSearchParam;
import com.zendador.max.goods.manager.ui.fragment.GoodsAddClassifyListFragment;
import com.zendador.max.goods.manager.ui.fragment.GoodsCommerceFragment;
import com.zendador.max.goods.manager.viewmodel.GoodsViewModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import standin.AppStart;
import standin.Await;
import standin.Views;
import unnamed.Navigator2;
import unnamed.UrlConfig;

/**
 * Batch manage (agmax://goods/batchManage, opened from the goods library) takes
 * the ticked goods off the shelf and files them under a category through the category check page
 * it opens (agmax://goods/classifyCheck); a category's bulk add (agmax://goods/classifyGoodsAdd)
 * files the ticked goods under it. Each result is read back from the backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
public class GoodsBatchManageTest {

  /** A supply item taken into my shop, as the detail page's take-up does. */
  private static void takeUp(String alias, long supplierId) throws Exception {
    // A separate bare activity hosts the view model, so the take-up's LiveData stays apart from
    // the pages the test drives later.
    AppCompatActivity other = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    GoodsViewModel taker = new ViewModelProvider(other).get(GoodsViewModel.class);
    taker.loadCreateWindow(false, alias, supplierId);
    // loadCreateWindow returns before the backend answers, so the helper only returns once the
    // status flag reads true.
    Await.until(() -> Boolean.TRUE.equals(taker.getStatusFlag().getValue()));
  }

  /**
   * Takes the intent that from started last and checks, through the package manager rather than
   * the intent's component, that it resolves to page's class. It then builds that page with setup
   * and visible so its views can be clicked.
   */
  private static <A extends Activity> A started(Activity from, Class<A> page) {
    // getNextStartedActivity consumes the intent, so calling started twice for one click fails the
    // assertNotNull.
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertNotNull("the route resolves to a page", intent);
    assertEquals(page.getName(), from.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
    return Robolectric.buildActivity(page, intent).setup().visible().get();
  }

  /** Ticks the row of the goods item, once the list shows it (scrolled to: earlier tests' goods may come first). */
  private static void tick(RecyclerView list, String alias) throws Exception {
    // The cast assumes a BaseQuickAdapter whose rows are GoodsInfoItem; any other row type fails
    // the cast inside the wait.
    BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
    // A one-element array lets the lambda write the found row back, since captured locals must be
    // effectively final.
    int[] row = {-1};
    Await.until(() -> {
      // The loop keeps the last match, so with duplicate aliases the row nearest the end is
      // ticked.
      for (int i = 0; i < adapter.getData().size(); i++) {
        if (alias.equals(((GoodsInfoItem) adapter.getData().get(i)).getAlias())) {
          row[0] = i;
        }
      }
      // A found row may lie off screen with no view holder yet. For example, if row 30 matches
      // while rows 0 to 10 are bound, scrolling there lets a later poll see it bound.
      if (row[0] >= 0 && list.findViewHolderForAdapterPosition(row[0]) == null) {
        list.scrollToPosition(row[0]);
      }
      return row[0] >= 0 && list.findViewHolderForAdapterPosition(row[0]) != null;
    });
    // Ticks by clicking the whole row's item view, as a tap on the row would.
    list.findViewHolderForAdapterPosition(row[0]).itemView.performClick();
  }

  /** A new category, made on the category page; the page, whose list shows its goods count. */
  private static GoodsClassifyManageActivity category(Application app, String name) throws Exception {
    // Navigating from the Application leaves the started intent on the application's shadow, which
    // is why the next line reads shadowOf(app).
    Navigator2.INSTANCE.navigate(app, UrlConfig.classifyManageUrl(), null, -1, -1, -1, -1);
    GoodsClassifyManageActivity page = Robolectric.buildActivity(GoodsClassifyManageActivity.class,
        shadowOf(app).getNextStartedActivity()).setup().get();
    // queryShopAuth with the name is the call that makes the category here; the helper trusts only
    // the list showing a row under that name.
    new ViewModelProvider(page).get(GoodsViewModel.class).queryShopAuth(name);
    // find is shared with GoodsClassifyAndLabelTest and matches rows by their tag text.
    Await.until(() -> GoodsClassifyAndLabelTest.find(page.getViewBinding().recyclerView, name) != null);
    return page;
  }

  /**
   * Reloads the category list and waits until the named row reports exactly count goods. An absent
   * row, or a null count, keeps the wait going, because Integer.equals(null) is false.
   */
  private static void awaitCount(GoodsClassifyManageActivity page, String name, int count) throws Exception {
    // loadLabels refreshes the page's list from the backend; without it the row keeps the count it
    // had when the category was made.
    new ViewModelProvider(page).get(GoodsViewModel.class).loadLabels();
    RecyclerView list = page.getViewBinding().recyclerView;
    Await.until(() -> GoodsClassifyAndLabelTest.find(list, name) != null && Integer.valueOf(count).equals(GoodsClassifyAndLabelTest.find(list, name).getGoodsCount()));
  }

  /** The off-shelf batch page of my commerce goods, as the goods library's off-shelf tab opens it. */
  private static GoodsBatchManageActivity offShelfPage(Application app) {
    // Both extras travel as strings: the channel type's numeric type is turned to text, and status
    // "1" matches the setStatus(1) search used for off-shelf goods.
    Bundle bundle = new Bundle();
    bundle.putString("goods_channel_type", String.valueOf(GoodsChannelType.COMMERCE.getType()));
    bundle.putString("goods_status", "1");
    Navigator2.INSTANCE.navigate(app, UrlConfig.BATCH_MANAGE, bundle, -1, -1, -1, -1);
    return Robolectric.buildActivity(GoodsBatchManageActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
  }

  /** Whether the backend lists the goods item among my commerce goods of the status. */
  private static boolean listed(Activity host, int status, String alias) throws Exception {
    // The reader is scoped to host, so repeated calls with one host reuse the same view model and
    // its LiveData.
    GoodsViewModel reader = new ViewModelProvider((AppCompatActivity) host).get(GoodsViewModel.class);
    // Clearing the result first keeps the wait below from returning on the previous search's
    // value.
    reader.getGoodsListResult().setValue(null);
    GoodsListSearchParam param = new GoodsListSearchParam();
    param.setStatus(status);
    reader.searchGoodsPage(param, true, false);
    Await.until(() -> reader.getGoodsListResult().getValue() != null);
    // getData is read without a null check, so a result with no data list throws here instead of
    // returning false.
    return reader.getGoodsListResult().getValue().getData().stream().anyMatch(g -> alias.equals(g.getAlias()));
  }

  @Test
  public void batchManageTakesTheTickedGoodsOffTheShelf() throws Exception {
    // Goods from earlier tests may stay on the backend, which is why tick scrolls to its row
    // instead of assuming a position.
    Application app = AppStart.run();
    takeUp("supply4", 72L);
    Navigator2.INSTANCE.navigate(app, UrlConfig.manageUrl(), null, -1, -1, -1, -1);
    GoodsManagerActivity library = Robolectric.buildActivity(GoodsManagerActivity.class,
        shadowOf(app).getNextStartedActivity()).setup().visible().get();
    // The loop keeps the last GoodsCommerceFragment among the library's fragments; the
    // batch-manage button lives in that fragment's binding.
    GoodsCommerceFragment commerce = null;
    for (Fragment fragment : library.getSupportFragmentManager().getFragments()) {
      if (fragment instanceof GoodsCommerceFragment) {
        commerce = (GoodsCommerceFragment) fragment;
      }
    }
    assertNotNull(commerce);
    commerce.getViewBinding().textView1.performClick(); // batch manage

    GoodsBatchManageActivity page = started(library, GoodsBatchManageActivity.class);
    tick(page.getViewBinding().recyclerView, "supply4");
    // The off-shelf press only opens a confirm dialog; nothing is sent until the dialog's
    // sure-off-shelf text is clicked.
    page.getViewBinding().sellCommerceBar.sellText.performClick(); // off shelf, then confirm
    View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    Views.findText(dialog, page.getString(R.string.sure_off_shelf)).performClick();
    // The page finishing is taken as the end of the off-shelf request, so the backend is only
    // queried afterwards.
    Await.until(page::isFinishing);

    // the backend's off-shelf goods now hold it
    GoodsViewModel reader = new ViewModelProvider(library).get(GoodsViewModel.class);
    GoodsListSearchParam offShelf = new GoodsListSearchParam();
    offShelf.setStatus(1);
    reader.searchGoodsPage(offShelf, true, false);
    Await.until(() -> reader.getGoodsListResult().getValue() != null && reader.getGoodsListResult().getValue().getData() != null
        && reader.getGoodsListResult().getValue().getData().stream().anyMatch(g -> "supply4".equals(g.getAlias())));
  }

  @Test
  public void batchManageFilesTheTickedGoodsUnderACategory() throws Exception {
    Application app = AppStart.run();
    takeUp("supply5", 71L);
    // nanoTime keeps each run's category name unique, for example cat-123456789, so find never
    // matches a category made by an earlier run.
    String name = "cat-" + System.nanoTime();
    GoodsClassifyManageActivity categories = category(app, name);

    Bundle bundle = new Bundle(); // as the goods library's commerce tab opens it
    bundle.putString("goods_channel_type", String.valueOf(GoodsChannelType.COMMERCE.getType()));
    // Status "0" is the listing the back-on-shelf test later reads supply2 from; the off-shelf
    // helper passes "1".
    bundle.putString("goods_status", "0");
    Navigator2.INSTANCE.navigate(app, UrlConfig.BATCH_MANAGE, bundle, -1, -1, -1, -1);
    GoodsBatchManageActivity page = Robolectric.buildActivity(GoodsBatchManageActivity.class,
        shadowOf(app).getNextStartedActivity()).setup().visible().get();
    tick(page.getViewBinding().recyclerView, "supply5");
    page.getViewBinding().sellCommerceBar.sellCommerceText.performClick(); // set the category

    GoodsClassifyManageCheckActivity check = started(page, GoodsClassifyManageCheckActivity.class);
    RecyclerView labels = check.getViewBinding().recyclerView;
    // The check page loads its categories after setup, so the row is awaited before its index is
    // taken.
    Await.until(() -> GoodsClassifyAndLabelTest.find(labels, name) != null);
    BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) labels.getAdapter();
    // Calls the adapter's click listener directly with the row's index, choosing the category
    // without needing its view on screen.
    rows.getOnItemClickListener().onItemClick(rows, labels, rows.getData().indexOf(GoodsClassifyAndLabelTest.find(labels, name)));
    // secondTextView confirms the choice, and the check page finishing marks the filing as sent.
    check.getViewBinding().secondTextView.performClick();
    Await.until(check::isFinishing);

    // The count is read on the category page made at the start; a new category must end at 1 once
    // supply5 is filed.
    awaitCount(categories, name, 1);
  }

  @Test
  public void categoryBulkAddFilesTheTickedGoods() throws Exception {
    Application app = AppStart.run();
    takeUp("supply6", 72L);
    String name = "cat-" + System.nanoTime();
    GoodsClassifyManageActivity categories = category(app, name);

    Bundle bundle = new Bundle(); // as the category's goods page opens it
    // The category row as the category page lists it is the serializable extra the add page reads.
    bundle.putSerializable("goods_classify", GoodsClassifyAndLabelTest.find(categories.getViewBinding().recyclerView, name));
    Navigator2.INSTANCE.navigate(app, UrlConfig.classifyGoodsUrl, bundle, -1, -1, -1, -1);
    Intent intent = shadowOf(app).getNextStartedActivity();
    assertEquals(GoodsClassifyGoodsAddActivity.class.getName(),
        app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
    GoodsClassifyGoodsAddActivity page = Robolectric.buildActivity(GoodsClassifyGoodsAddActivity.class, intent).setup().visible().get();
    GoodsAddClassifyListFragment commerce = null;
    for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
      // The add page holds one list fragment per channel type, and only the commerce one is used
      // to tick the item.
      if (fragment instanceof GoodsAddClassifyListFragment
          && ((GoodsAddClassifyListFragment) fragment).getChannelType() == GoodsChannelType.COMMERCE) {
        commerce = (GoodsAddClassifyListFragment) fragment;
      }
    }
    assertNotNull(commerce);
    tick(commerce.getViewBinding().recyclerView, "supply6");
    // textView is the fragment's add button; pressing it sends the ticked rows and finishes the
    // page.
    commerce.getViewBinding().textView.performClick();
    Await.until(page::isFinishing);

    awaitCount(categories, name, 1);
  }

  @Test
  public void offShelfGoodsGoBackOnTheShelfOrAreDeleted() throws Exception {
    Application app = AppStart.run();
    takeUp("supply2", 72L);
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    GoodsViewModel shelf = new ViewModelProvider(host).get(GoodsViewModel.class);
    // The off-shelf page opened next must list supply2, so this call's generic result is awaited
    // before offShelfPage runs.
    shelf.loadObjectResult(new String[] {"supply2"}, new Long[] {5002L}, 0);
    Await.until(() -> shelf.getGenericResult().getValue() != null);

    GoodsBatchManageActivity page = offShelfPage(app);
    tick(page.getViewBinding().recyclerView, "supply2");
    page.getViewBinding().offShelfCommerceBar.offShelfText.performClick(); // back on the shelf
    Await.until(page::isFinishing);
    // A status 0 search through host's view model must find the item again after the back-on-shelf
    // press.
    assertTrue(listed(host, 0, "supply2"));

    // The generic result still holds the first call's value; clearing it makes the next wait stand
    // for the second call.
    shelf.getGenericResult().setValue(null);
    shelf.loadObjectResult(new String[] {"supply2"}, new Long[] {5002L}, 0);
    Await.until(() -> shelf.getGenericResult().getValue() != null);
    page = offShelfPage(app);
    tick(page.getViewBinding().recyclerView, "supply2");
    page.getViewBinding().offShelfCommerceBar.offShelfSubText.performClick(); // delete, then confirm
    View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    Views.findText(dialog, page.getString(R.string.common_sure)).performClick();
    Await.until(page::isFinishing);
    // After the delete the item must be absent from the status 3 search; assertFalse also passes
    // when that search returns no entries at all.
    assertFalse(listed(host, 3, "supply2"));
  }
}
