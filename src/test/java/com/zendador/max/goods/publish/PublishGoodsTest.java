/*
 * Publishes goods through the two publish forms and checks the results against the backend over
 * HTTP. A shared fill helper waits for a form's delivery template. It then enters a title, uploads
 * an 8×8 PNG written to the cache dir to both picture fields, and picks the category Food then
 * Fruit. Each test then sets price and stock and clicks the bottom button. Popups are found as
 * DialogFragments by tag and clicked through their row text. Started pages are read from recorded
 * Intents and built by hand. With the looper paused, every asynchronous result is polled with
 * Await.until.
 */
package com.zendador.max.goods.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendador.max.R;
import com.zendador.max.goods.databinding.GoodsFragmentOwnPublishBinding;
import com.zendador.max.goods.manager.ui.GoodsManagerActivity;
import com.zendador.max.goods.manager.ui.adapter.OwnGoodsListAdapter;
import com.zendador.max.goods.manager.ui.fragment.GoodsOwnFragment;
import com.zendador.max.goods.manager.ui.fragment.GoodsOwnListFragment;
import com.zendador.max.goods.publish.activity.GoodsOwnPublishActivity;
import com.zendador.max.goods.publish.activity.GuangShopActivity;
import com.zendador.max.goods.publish.view.GuangShopPublishCarriageView;
import com.zendador.max.goods.publish.widget.popup.GuangShopPublishPopup;
import com.zendador.max.goods.publish.view.GuangShopPublishCategoryView;
import com.zendador.max.goods.publish.view.GuangShopPublishDetailView;
import com.zendador.max.goods.publish.view.GuangShopPublishGoodsTitleView;

import com.zendador.max.goods.databinding.GoodsFragmentGuangShopPublishBinding;
import com.zendador.max.goods.publish.activity.GuangShopPublishActivity;
import com.zendador.max.goods.publish.view.upload.GuangShopPublishUploadView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import standin.AppStart;
import standin.Await;
import standin.Views;
import standin.backend.Backend;
import unnamed.ItemViewIds;
import unnamed.Navigator2;
import unnamed.UrlConfig;

/**
 * Publishing a goods item of my own shop: the publish form (no route in the tree opens it: opened
 * directly, under the real App) takes a title, pictures uploaded to the stand-in, a category from
 * the category popup, a price and stock and the first delivery template; the item it publishes is
 * among the shop's own goods the app lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
@LooperMode(LooperMode.Mode.PAUSED)
public class PublishGoodsTest {

  @Test
  public void publishedGoodsIsAmongTheShopsOwnGoods() throws Exception {
    AppStart.run();
    // The form is built directly, with no Intent, as a new item.
    GuangShopPublishActivity page = Robolectric.buildActivity(GuangShopPublishActivity.class).setup().get();
    // The fragment's view exists only once its lifecycle has created it; the binding is read after
    // that.
    Await.until(() -> page.fragment.getView() != null);
    GoodsFragmentGuangShopPublishBinding form = page.fragment.getViewBinding();
    String title = "Handmade soap " + System.nanoTime();
    fillTitlePicturesAndCategory(page, form, title);

    // firstInput takes the price and secondInput the stock.
    form.specView.binding.singleSpecView.binding.priceBinding.firstInput.getContentChild().setText("19.90");
    form.specView.binding.singleSpecView.binding.priceBinding.secondInput.getContentChild().setText("10");
    form.bottomView.binding.bottomButton.performClick();
    // The page finishing is the sign that the publish went through.
    Await.until(page::isFinishing);

    // The name filter and the nanoTime title mean the listing contains the title only if this item
    // was saved.
    String query = "/v4/maxApp/goodsManager/api/getGuangShopGoodsListV2?page=1&pageSize=20&name="
        + URLEncoder.encode(title, "UTF-8");
    try (InputStream in = new URL(Backend.start() + query).openStream()) {
      assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains(title));
    }
  }

  /** A new item's form, for a seller without delivery templates: the form stays open. */
  @Test
  public void aNewItemsFormOpensForASellerWithoutDeliveryTemplates() throws Exception {
    AppStart.run();
    GuangShopPublishActivity page = Robolectric.buildActivity(GuangShopPublishActivity.class).setup().get();
    Await.until(() -> page.fragment.getView() != null);
    // Setting the carriage list to empty acts as an answer with no delivery templates; the page
    // must not finish in response.
    page.fragment.getViewModel().getCarriageList().setValue(Collections.emptyList()); // the shop's templates: none
    assertFalse(page.isFinishing());
  }

  @Test
  public void aZeroPriceWrittenWithDecimalsIsNotPublished() throws Exception {
    Application app = AppStart.run();
    GuangShopPublishActivity page = Robolectric.buildActivity(GuangShopPublishActivity.class).setup().get();
    Await.until(() -> page.fragment.getView() != null);
    GoodsFragmentGuangShopPublishBinding form = page.fragment.getViewBinding();
    fillTitlePicturesAndCategory(page, form, "Free soap " + System.nanoTime());

    // 0.00 must be refused just like 0: the test waits for the priceZeroTip toast, and the page
    // must stay open.
    form.specView.binding.singleSpecView.binding.priceBinding.firstInput.getContentChild().setText("0.00");
    form.specView.binding.singleSpecView.binding.priceBinding.secondInput.getContentChild().setText("10");
    form.bottomView.binding.bottomButton.performClick();
    Await.until(() -> app.getString(R.string.priceZeroTip).equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(page.isFinishing());
  }

  /**
   * The shop's own goods, from the goods library's own tab: its "add goods" popup offers the own
   * goods form (which asks the platform about the title and the category's qualification), whose
   * item the tab then lists with the stock it was sent with; the row's edit button reopens the
   * item in the form with its category, and the form saves the edit. The shop's publish entrance
   * page offers the same entry.
   */
  @Test
  public void ownGoodsAreListedWithTheirStockAndTheirEditButtonReopensThemInTheForm() throws Exception {
    Application app = AppStart.run();
    // tab=1 selects the own goods tab; the wait below also checks that the pager reached item 1.
    Navigator2.INSTANCE.navigate(app, UrlConfig.manageUrl() + "?tab=1", null, -1, -1, -1, -1);
    GoodsManagerActivity library = Robolectric.buildActivity(GoodsManagerActivity.class, shadowOf(app).getNextStartedActivity())
        .setup().visible().get();
    Await.until(() -> library.getViewBinding().pager.getCurrentItem() == 1 && ownTab(library) != null && ownTab(library).getView() != null);
    GoodsOwnFragment own = ownTab(library);
    own.getViewBinding().textView2.performClick(); // the tab's add goods
    // The popup is a child DialogFragment of the tab, so its tag is read at runtime and passed to
    // awaitPopup, which also waits for its Dialog.
    Await.until(() -> own.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof GuangShopPublishPopup));
    View popup = awaitPopup(own.getChildFragmentManager(),
        own.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof GuangShopPublishPopup).findFirst().get().getTag());
    // Clicking the row with this text starts the own goods publish page; nextStarted reads it from
    // the library activity or the application.
    clickRow(Views.awaitText(popup, "发布自营商品"));
    GoodsOwnPublishActivity publish = Robolectric.buildActivity(GoodsOwnPublishActivity.class, nextStarted(library))
        .setup().get();
    Await.until(() -> publish.fragment.getView() != null);
    GoodsFragmentOwnPublishBinding form = publish.fragment.getViewBinding();
    String title = "Olive soap " + System.nanoTime();
    fill(publish, form.goodsTitleView, form.detailView, form.categoryView, form.carriageView, title);
    // The category chosen in fill triggers the qualification row asynchronously, so its visibility
    // is polled.
    Await.until(() -> form.certView.getVisibility() == View.VISIBLE); // food goods take a qualification
    // With this prefix the platform's title check fails: the titleCheckFailedToast toast must
    // appear and isValid must turn false.
    form.goodsTitleView.getBinding().titleInput.setText("最好的" + title);
    form.goodsTitleView.checkTitle(); // as leaving the field does: the platform refuses the word
    Await.until(() -> app.getString(R.string.titleCheckFailedToast).equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(form.goodsTitleView.isValid());
    // Restoring the plain title and checking again must make isValid true before submitting.
    form.goodsTitleView.getBinding().titleInput.setText(title);
    form.goodsTitleView.checkTitle();
    Await.until(form.goodsTitleView::isValid);
    form.specView.binding.singleSpecView.binding.priceBinding.firstInput.getContentChild().setText("8.80");
    form.specView.binding.singleSpecView.binding.priceBinding.secondInput.getContentChild().setText("7");
    form.bottomView.binding.bottomButton.performClick();
    Await.until(publish::isFinishing);

    // the tab, refreshed, lists it with its stock
    GoodsOwnListFragment onSale = (GoodsOwnListFragment) own.getGoodsFragments().get(0);
    RecyclerView list = onSale.getViewBinding().recyclerView;
    onSale.getViewBinding().refreshLayout.autoRefresh();
    // The row position is looked up again at each use, since a refresh can reorder or rebind the
    // rows.
    Await.until(() -> row(list, title) >= 0);
    list.scrollToPosition(row(list, title));
    Await.until(() -> list.findViewHolderForAdapterPosition(row(list, title)) != null);
    View item = list.findViewHolderForAdapterPosition(row(list, title)).itemView;
    // goods_store_number formatted with 7 is the stock text the row must show, matching the stock
    // sent in the form.
    assertNotNull(Views.findText(item, app.getString(R.string.goods_store_number, 7)));

    // its edit button opens the own goods form on it, which loads its category and saves the edit
    Views.tap(item.findViewById(ItemViewIds.editButton));
    // The edit button's Intent must resolve to the same GoodsOwnPublishActivity used for
    // publishing.
    Intent edit = nextStarted(library);
    assertEquals(GoodsOwnPublishActivity.class.getName(), app.getPackageManager().resolveActivity(edit, 0).activityInfo.name);
    GoodsOwnPublishActivity editor = Robolectric.buildActivity(GoodsOwnPublishActivity.class, edit).setup().get();
    Await.until(() -> editor.fragment.getView() != null);
    GoodsFragmentOwnPublishBinding edited = editor.fragment.getViewBinding();
    // The editor loads the item asynchronously, so the title and then the category are each polled
    // before the checks.
    Await.until(() -> title.equals(edited.goodsTitleView.getBinding().titleInput.getText().toString()));
    Await.until(() -> !edited.categoryView.getData().getCategories().isEmpty());
    // The loaded category shows both levels joined by >.
    assertEquals("Food>Fruit", edited.categoryView.binding.inputView.getText().toString());
    edited.goodsTitleView.getBinding().titleInput.setText(title + " XL");
    edited.bottomView.binding.bottomButton.performClick();
    Await.until(editor::isFinishing);
    // Searching the renamed title shows the edit was saved on the backend.
    try (InputStream in = new URL(Backend.start() + "/v4/maxApp/goodsManager/api/getGuangShopGoodsListV2?page=1&pageSize=20&name="
        + URLEncoder.encode(title + " XL", "UTF-8")).openStream()) {
      assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains(title + " XL"));
    }

    // the shop's publish entrance page offers the same entry, which opens the own goods form
    GuangShopActivity entrance = Robolectric.buildActivity(GuangShopActivity.class).setup().get();
    clickRow(Views.awaitText(entrance.getWindow().getDecorView(), "发布自营商品"));
    assertEquals(GoodsOwnPublishActivity.class.getName(),
        app.getPackageManager().resolveActivity(nextStarted(entrance), 0).activityInfo.name);
  }

  private static GoodsOwnFragment ownTab(GoodsManagerActivity library) {
    // Returns the first GoodsOwnFragment among the activity's top-level fragments, or null while
    // the pager has not yet created it.
    for (Fragment fragment : library.getSupportFragmentManager().getFragments()) {
      if (fragment instanceof GoodsOwnFragment) {
        return (GoodsOwnFragment) fragment;
      }
    }
    return null;
  }

  /** The row of the goods item of this title in an own goods list, or -1. */
  private static int row(RecyclerView list, String title) {
    OwnGoodsListAdapter adapter = (OwnGoodsListAdapter) list.getAdapter();
    // A null adapter gives -1; titles are compared exactly, and the first matching row wins.
    for (int i = 0; adapter != null && i < adapter.getData().size(); i++) {
      if (title.equals(adapter.getData().get(i).getItemInfo().getTitle())) {
        return i;
      }
    }
    return -1;
  }

  /** The page the activity (or the app, for a route) started last. */
  private static Intent nextStarted(Activity from) throws InterruptedException {
    // A one-element array lets the lambda keep an Intent found on an earlier poll, because each
    // getNextStartedActivity call consumes what it returns. The activity's record is read before
    // the application's.
    Intent[] next = new Intent[1];
    Await.until(() -> {
      if (next[0] == null) {
        next[0] = shadowOf(from).getNextStartedActivity();
      }
      if (next[0] == null) {
        next[0] = shadowOf(from.getApplication()).getNextStartedActivity();
      }
      return next[0] != null;
    });
    return next[0];
  }

  /**
   * Fills the form's rows other than price and stock: the title, a picture uploaded to the main
   * pictures and the details, and the category Food / Fruit; a new item gets the shop's first
   * delivery template. Returns the picture's file.
   */
  static File fillTitlePicturesAndCategory(GuangShopPublishActivity page, GoodsFragmentGuangShopPublishBinding form,
      String title) throws Exception {
    // Both publish forms share fill, which takes the row views rather than a binding type.
    return fill(page, form.goodsTitleView, form.detailView, form.categoryView, form.carriageView, title);
  }

  private static File fill(FragmentActivity page, GuangShopPublishGoodsTitleView titleView, GuangShopPublishDetailView detailView,
      GuangShopPublishCategoryView categoryView, GuangShopPublishCarriageView carriageView, String title) throws Exception {
    // The first delivery template must already be set before anything else is filled, so the form
    // has all its rows when it is submitted.
    Await.until(() -> carriageView.getData().getDeliveryTemplateId() != null);
    titleView.getBinding().titleInput.setText(title);
    File picture = new File(page.getCacheDir(), "goods.png");
    try (FileOutputStream out = new FileOutputStream(picture)) {
      // An 8×8 ARGB_8888 bitmap is compressed to PNG at quality 100, and the same file goes to
      // both upload views.
      Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    GuangShopPublishUploadView pictures = titleView.getBinding().uploadView;
    GuangShopPublishUploadView details = detailView.getBinding().uploadView;
    pictures.upload(picture);
    details.upload(picture);
    // Uploads complete asynchronously; each view reports valid only after its upload is done.
    Await.until(() -> pictures.isValid() && details.isValid());

    categoryView.binding.inputView.performClick();
    // The category popup is a DialogFragment on the activity's fragment manager, found by this
    // tag.
    View popup = awaitPopup(page.getSupportFragmentManager(), "GuangShopCategoryPopup");
    // Food is clicked, then Fruit under it; the choice is applied once the category data becomes
    // non-empty.
    clickRow(Views.awaitText(popup, "Food"));
    clickRow(Views.awaitText(popup, "Fruit"));
    Await.until(() -> !categoryView.getData().getCategories().isEmpty());
    return picture;
  }

  private static View awaitPopup(FragmentManager fragments, String tag) throws InterruptedException {
    // Both the fragment and its Dialog must exist. The Dialog comes after the fragment is added,
    // so checking the tag alone could read a null Dialog.
    Await.until(() -> fragments.findFragmentByTag(tag) != null
        && ((DialogFragment) fragments.findFragmentByTag(tag)).getDialog() != null);
    DialogFragment popup = (DialogFragment) fragments.findFragmentByTag(tag);
    // The decor view is returned so that row text can be searched inside the dialog.
    return popup.getDialog().getWindow().getDecorView();
  }

  /** A list row takes the click on its item view, the text's parent. */
  private static void clickRow(TextView text) {
    ((View) text.getParent()).performClick();
  }
}
