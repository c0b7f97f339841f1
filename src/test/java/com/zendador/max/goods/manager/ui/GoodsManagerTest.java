package com.zendador.max.goods.manager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zendador.max.goods.manager.data.GoodsInfoItem;
import com.zendador.max.goods.manager.ui.adapter.CommerceGoodsListAdapter;
import com.zendador.max.goods.manager.viewmodel.GoodsViewModel;
import com.zendador.max.goods.manager.widget.GoodsHalfScreenAddDialog;
import com.zendador.max.goods.manager.widget.GoodsRecommendEditDialog;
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
import unnamed.ViewIds5;

/**
 * The goods library (agmax://goods/manage, the route the half-screen add dialog opens it
 * by) lists the goods of my shop the backend holds; a row's off-shelf button takes the item off
 * the shelf on the backend, and the on-sale list lets it go.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
public class GoodsManagerTest {

  /** The row of the goods item in a goods list, or -1 (the goods tests of this package share it). */
  static int row(RecyclerView list, String alias) {
    BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
    for (int i = 0; i < adapter.getData().size(); i++) {
      if (alias.equals(((GoodsInfoItem) adapter.getData().get(i)).getAlias())) {
        return i;
      }
    }
    return -1;
  }

  /** Takes the supply item into my shop, as the detail page's take-up does, and opens the goods library. */
  private static GoodsManagerActivity library(String alias) throws Exception {
    Application app = AppStart.run();
    AppCompatActivity other = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    GoodsViewModel taker = new ViewModelProvider(other).get(GoodsViewModel.class);
    taker.loadCreateWindow(false, alias, 71L);
    Await.until(() -> Boolean.TRUE.equals(taker.getStatusFlag().getValue()));

    Navigator2.INSTANCE.navigate(app, UrlConfig.manageUrl(), null, -1, -1, -1, -1);
    Intent intent = shadowOf(app).getNextStartedActivity();
    assertNotNull("the route resolves to a page", intent);
    assertEquals(GoodsManagerActivity.class.getName(),
        app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
    return Robolectric.buildActivity(GoodsManagerActivity.class, intent).setup().visible().get();
  }

  private static RecyclerView list(GoodsManagerActivity page, String alias) throws Exception {
    Await.until(() -> Views.find(page.getWindow().getDecorView(), RecyclerView.class,
        r -> r.getAdapter() instanceof CommerceGoodsListAdapter && row(r, alias) >= 0) != null);
    return Views.find(page.getWindow().getDecorView(), RecyclerView.class,
        r -> r.getAdapter() instanceof CommerceGoodsListAdapter && row(r, alias) >= 0);
  }

  private static GoodsInfoItem item(RecyclerView list, String alias) {
    return ((CommerceGoodsListAdapter) list.getAdapter()).getData().get(row(list, alias));
  }

  /** The row's button, the list scrolled to the row (earlier tests' goods may come first). */
  private static View button(RecyclerView list, String alias, int id) throws Exception {
    list.scrollToPosition(row(list, alias));
    Await.until(() -> list.findViewHolderForAdapterPosition(row(list, alias)) != null);
    return list.findViewHolderForAdapterPosition(row(list, alias)).itemView.findViewById(id);
  }

  /** The dialog a page's fragment shows in its own fragment manager, by its tag. */
  private static Fragment dialog(FragmentManager fragments, String tag) {
    for (Fragment fragment : fragments.getFragments()) {
      Fragment found = fragment.getTag() != null && fragment.getTag().equals(tag) ? fragment : dialog(fragment.getChildFragmentManager(), tag);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  @Test
  public void libraryListsTheShopsGoodsAndTakesOneOffTheShelf() throws Exception {
    GoodsManagerActivity page = library("supply1");
    Views.awaitText(page.getWindow().getDecorView(), "Cotton T-shirt");
    RecyclerView list = list(page, "supply1");
    // the row's off-shelf button
    View offShelf = button(list, "supply1", ViewIds.btnOffShelf);
    assertEquals(View.VISIBLE, offShelf.getVisibility());
    Views.tap(offShelf);

    Await.until(() -> row(list, "supply1") < 0);
    assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void rowsRecommendButtonSavesTheTextAtTheBackend() throws Exception {
    GoodsManagerActivity page = library("supply6");
    RecyclerView list = list(page, "supply6");
    Views.tap(button(list, "supply6", ViewIds.btnEditRecommend));
    Await.until(() -> dialog(page.getSupportFragmentManager(), "GoodsRecommendEditDialog") != null);
    GoodsRecommendEditDialog edit = (GoodsRecommendEditDialog) dialog(page.getSupportFragmentManager(), "GoodsRecommendEditDialog");
    String text = "Soft paper, lies flat " + System.nanoTime();
    edit.getViewBinding().editText.setText(text);
    Views.tap(edit.getViewBinding().selectGoodsAddBtn);
    Await.until(() -> text.equals(item(list, "supply6").getItemInfo().getRecommended()));
    assertEquals(View.VISIBLE, button(list, "supply6", ViewIds5.image_view).getVisibility()); // the row's recommend mark

    // a fresh library lists the text the backend kept
    RecyclerView again = list(library("supply6"), "supply6");
    assertEquals(text, item(again, "supply6").getItemInfo().getRecommended());
  }

  @Test
  public void rowsLabelButtonTagsTheItemAtTheBackend() throws Exception {
    GoodsManagerActivity page = library("supply5");
    String name = "row-tag-" + System.nanoTime();
    GoodsViewModel creator = new ViewModelProvider(page).get(GoodsViewModel.class);
    creator.loadSourceProgress(name, false);
    Await.until(() -> creator.getSourceId().getValue() != null);

    RecyclerView list = list(page, "supply5");
    Views.tap(button(list, "supply5", ViewIds.btnLabel));
    Await.until(() -> dialog(page.getSupportFragmentManager(), "HalfAddDialog") != null);
    GoodsHalfScreenAddDialog tags = (GoodsHalfScreenAddDialog) dialog(page.getSupportFragmentManager(), "HalfAddDialog");
    Await.until(() -> { // typing a tag's name selects it, once the dialog has the shop's tags
      tags.getViewBinding().inputEdit.setText(name);
      return tags.getViewBinding().submitButton.isEnabled();
    });
    Views.tap(tags.getViewBinding().submitButton);
    Await.until(() -> dialog(page.getSupportFragmentManager(), "HalfAddDialog") == null);

    // a fresh library shows the tag on the item, as the backend answers it
    RecyclerView again = list(library("supply5"), "supply5");
    assertTrue(item(again, "supply5").getExtensionInfo().getTags().contains(name));
  }

  @Test
  public void navTextsOpenMyLabelsAndGoToSelectGoods() throws Exception {
    Application app = AppStart.run();
    Navigator2.INSTANCE.navigate(app, UrlConfig.manageUrl(), null, -1, -1, -1, -1);
    GoodsManagerActivity page = Robolectric.buildActivity(GoodsManagerActivity.class,
        shadowOf(app).getNextStartedActivity()).setup().visible().get();
    View root = page.getWindow().getDecorView();

    Views.tap(Views.awaitText(root, "我的标记"));
    Intent labels = shadowOf(page).getNextStartedActivity();
    assertNotNull("my labels opens a page", labels);
    assertEquals(GoodsLabelManageActivity.class.getName(), app.getPackageManager().resolveActivity(labels, 0).activityInfo.name);

    Views.tap(Views.findText(root, "去选货"));
    Intent select = shadowOf(page).getNextStartedActivity();
    assertNotNull("go to select opens a page", select);
    assertEquals("com.zendador.max.homepage.MainActivity", app.getPackageManager().resolveActivity(select, 0).activityInfo.name);
  }
}
