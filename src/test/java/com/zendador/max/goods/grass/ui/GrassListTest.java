/*
 * Drives the grass-list pages end to end against a local backend started by Backend.start. Goods
 * are posted to the backend over HTTP, and Robolectric builds each page from the intent the
 * previous page started. Results are checked both in the pages' adapters and by querying the
 * backend. The open and next helpers assert which activity each intent resolves to before building
 * it. Await.until polls for work that arrives asynchronously, such as adapter data and draft ids.
 */
package com.zendador.max.goods.grass.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonParser;
import com.zendador.max.goods.grass.data.GrassInfoList;
import com.zendador.max.goods.grass.ui.adapter.GrassPreviewAdapter;
import com.zendador.max.goods.grass.ui.fragment.GrassAddGoodsFragment;
import com.zendador.max.goods.grass.vm.GrassViewModel;
import com.zendador.max.goods.promote.ui.history.ToolsBaseFragment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDisplay;

import standin.AppStart;
import standin.Await;
import standin.backend.Backend;
import unnamed.AppViewIds;
import unnamed.Navigator2;

/**
 * From the recommendation lists (/grass/list) the seller creates a list, chooses three of the
 * shop's goods, takes one out again by its row's delete button, previews it and publishes it; the
 * list comes back on the lists' first tab from the backend, and its publish command takes it off
 * the shelf there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
public class GrassListTest {

  @Test
  public void aCreatedListIsPreviewedPublishedAndTakenOffTheShelf() throws Exception {
    Application app = AppStart.run();
    // Backend.start returns the base URL that the HTTP helpers below prefix to every path.
    String backend = Backend.start();
    // the shop's own goods the list is made of (published as PublishGoodsTest does)
    String suffix = String.valueOf(System.nanoTime());
    // The nanoTime suffix makes these titles and the list name unique across runs, so the filters
    // below match only this test's goods and list.
    post(backend + "/v4/maxApp/publishProduct/api/publishShopStoreItem", "{\"title\":\"Mug " + suffix + "\",\"price\":1200,\"isDisplay\":1}");
    post(backend + "/v4/maxApp/publishProduct/api/publishShopStoreItem", "{\"title\":\"Cup " + suffix + "\",\"price\":900,\"isDisplay\":1}");
    post(backend + "/v4/maxApp/publishProduct/api/publishShopStoreItem", "{\"title\":\"Pen " + suffix + "\",\"price\":300,\"isDisplay\":1}");

    GrassListActivity lists = open(app, "/grass/list", GrassListActivity.class);
    ToolsBaseFragment onShelf = lists.fragments.get(0);
    Await.until(() -> onShelf.getView() != null);
    // Clicking messageText on the first tab opens the create page; next checks that this is the
    // page that started.
    onShelf.getViewBinding().messageText.performClick();
    GrassCreateActivity create = next(lists, GrassCreateActivity.class);
    String name = "List " + suffix;
    create.getViewBinding().editText.setText(name);

    // choose goods: the three goods of the shop just published
    create.getViewBinding().actionTextView.performClick();
    // The chooser is started for a result, so it is built from a copy of that intent and its
    // result is handed back to create by hand.
    Intent chooseIntent = shadowOf(create).getNextStartedActivityForResult().intent;
    GrassChooseGoodsActivity choose = Robolectric.buildActivity(GrassChooseGoodsActivity.class, new Intent(chooseIntent)).setup().get();
    GrassAddGoodsFragment goods = (GrassAddGoodsFragment) choose.getSupportFragmentManager().findFragmentByTag("GrassChooseGoodsActivity");
    // The chooser's adapter can hold other shop goods too, so the loop picks rows by suffix;
    // selecting all three needs all three to be loaded.
    Await.until(() -> goods.adapter != null && goods.adapter.getData().size() >= 3);
    for (int i = 0; i < goods.adapter.getData().size(); i++) {
      if (goods.adapter.getData().get(i).getItemInfo().getTitle().endsWith(suffix)) {
        goods.adapter.getOnItemClickListener().onItemClick(goods.adapter, goods.getView(), i);
      }
    }
    // Confirming the choice must finish the chooser; RESULT_OK with no data is then delivered to
    // create.
    choose.getViewBinding().textView.performClick();
    assertTrue(choose.isFinishing());
    shadowOf(create).receiveResult(chooseIntent, Activity.RESULT_OK, null);
    // Both the three rows and a draft id must arrive before the test goes on.
    Await.until(() -> create.goodsAdapter.getData().size() == 3 && create.draftId != null);

    // the pen's row's delete button takes it out of the list again
    RecyclerView chosen = create.getViewBinding().recyclerView;
    // Stays -1 if no title starts with Pen; otherwise the last matching row is kept.
    int pen = -1;
    for (int i = 0; i < create.goodsAdapter.getData().size(); i++) {
      if (create.goodsAdapter.getData().get(i).getItemInfo().getTitle().startsWith("Pen ")) {
        pen = i;
      }
    }
    // A final copy, because the lambdas below can only capture an effectively final variable.
    final int penRow = pen;
    // Scrolling first makes the RecyclerView bind a holder for that row, which
    // findViewHolderForAdapterPosition needs.
    chosen.scrollToPosition(penRow);
    Await.until(() -> chosen.findViewHolderForAdapterPosition(penRow) != null);
    chosen.findViewHolderForAdapterPosition(penRow).itemView.findViewById(AppViewIds.deleteViewId).performClick();
    Await.until(() -> create.goodsAdapter.getData().size() == 2);

    // preview, then publish
    create.getViewBinding().hintTextView.performClick();
    GrassPreviewActivity preview = next(create, GrassPreviewActivity.class);
    // Three chosen goods minus the deleted pen leave two rows.
    Await.until(() -> preview.previewAdapter.getData().size() == 2);
    // Clicking detailTextView publishes; the preview then finishes and opens the lists page.
    preview.getViewBinding().detailTextView.performClick();
    Await.until(preview::isFinishing);

    GrassListActivity published = next(preview, GrassListActivity.class);
    ToolsBaseFragment first = published.fragments.get(0);
    // The newest list is expected at the head of the first tab's history.
    Await.until(() -> first.historyAdapter != null && !first.getHistoryAdapter().getData().isEmpty()
        && name.equals(((GrassInfoList) first.getHistoryAdapter().getData().get(0)).getListName()));
    GrassInfoList row = (GrassInfoList) first.getHistoryAdapter().getData().get(0);
    assertEquals(Integer.valueOf(2), row.getItemSize());
    // shelfStatus=1 must hold the list and shelfStatus=2 must hold none for this suffix, so no
    // draft is left behind after publishing.
    String onShelfList = get(backend + "/v4/maxApp/grass/api/getGrassList?shelfStatus=1&listName=" + suffix);
    assertTrue(onShelfList.contains(name));
    assertTrue(get(backend + "/v4/maxApp/grass/api/getGrassList?shelfStatus=2&listName=" + suffix).contains("\"total\":0"));

    // the row's publish command takes it off the shelf
    first.getHistoryAdapter().getClickListener().invoke(0, row);
    Await.until(() -> {
      // A failed query counts as not yet, so polling carries on instead of ending the test.
      try {
        return get(backend + "/v4/maxApp/grass/api/getGrassList?shelfStatus=0&listName=" + suffix).contains(name);
      } catch (Exception e) {
        return false;
      }
    });
  }

  /**
   * A new list previewed before its first draft is back: the preview's recommendation edit
   * survives its row being bound again, and the save after the preview's auto-save (on the
   * keyboard closing) updates that draft instead of adding another.
   */
  @Test
  public void aPreviewEditKeepsItsTextAndItsDraft() throws Exception {
    Application app = AppStart.run();
    String backend = Backend.start();
    String suffix = String.valueOf(System.nanoTime());
    List<String> aliases = new ArrayList<>();
    // Posts six goods, each given a saved recommendation text keyed by the alias from the publish
    // response's data object; the aliases are kept for cleanup.
    for (int i = 0; i < 6; i++) {
      String goods = post(backend + "/v4/maxApp/publishProduct/api/publishShopStoreItem", "{\"title\":\"Goods" + i + " " + suffix + "\",\"price\":100,\"isDisplay\":1}");
      String alias = JsonParser.parseString(goods).getAsJsonObject().getAsJsonObject("data").get("alias").getAsString();
      post(backend + "/biz/goods/manager/update-recommend", "{\"alias\":\"" + alias + "\",\"recommend\":\"Saved " + i + "\"}");
      aliases.add(alias);
    }
    GrassListActivity lists = open(app, "/grass/list", GrassListActivity.class);
    ToolsBaseFragment onShelf = lists.fragments.get(0);
    Await.until(() -> onShelf.getView() != null);
    onShelf.getViewBinding().messageText.performClick();
    GrassCreateActivity create = next(lists, GrassCreateActivity.class);
    create.getViewBinding().editText.setText("List " + suffix);
    create.getViewBinding().actionTextView.performClick();
    Intent chooseIntent = shadowOf(create).getNextStartedActivityForResult().intent;
    GrassChooseGoodsActivity choose = Robolectric.buildActivity(GrassChooseGoodsActivity.class, new Intent(chooseIntent)).setup().get();
    GrassAddGoodsFragment goods = (GrassAddGoodsFragment) choose.getSupportFragmentManager().findFragmentByTag("GrassChooseGoodsActivity");
    Await.until(() -> goods.adapter != null && goods.adapter.getData().size() >= 6);
    for (int i = 0; i < goods.adapter.getData().size(); i++) {
      if (goods.adapter.getData().get(i).getItemInfo().getTitle().endsWith(suffix)) {
        goods.adapter.getOnItemClickListener().onItemClick(goods.adapter, goods.getView(), i);
      }
    }
    choose.getViewBinding().textView.performClick();
    shadowOf(create).receiveResult(chooseIntent, Activity.RESULT_OK, null);
    create.getViewBinding().hintTextView.performClick();
    GrassPreviewActivity preview = next(create, GrassPreviewActivity.class);
    // The preview opens before the create page's first draft is back, so it has no draft id yet.
    assertNull(preview.draftId);

    // the first row's text edited, then the rows scrolled to the end and back
    RecyclerView rows = preview.getViewBinding().recyclerView;
    Await.until(() -> preview.previewAdapter.getData().size() == 6 && rows.findViewHolderForAdapterPosition(0) != null);
    ((GrassPreviewAdapter.GoodsHolder) rows.findViewHolderForAdapterPosition(0)).getItemBinding().inputEdit.setText("Edited");
    // Scrolling through rows 1 to 5 lets row 0's holder be recycled and bound again; the edited
    // text must survive that rebinding.
    for (int i = 1; i <= 5; i++) {
      int row = i;
      rows.scrollToPosition(row);
      Await.until(() -> rows.findViewHolderForAdapterPosition(row) != null);
    }
    rows.scrollToPosition(0);
    Await.until(() -> rows.findViewHolderForAdapterPosition(0) != null);
    EditText first = ((GrassPreviewAdapter.GoodsHolder) rows.findViewHolderForAdapterPosition(0)).getItemBinding().inputEdit;
    assertEquals("Edited", first.getText().toString());

    // the keyboard shown (over half the screen) and closed saves a draft; the save button then updates it
    Await.until(() -> create.draftId != null);
    ShadowDisplay display = shadowOf(ShadowDisplay.getDefaultDisplay());
    int height = ShadowDisplay.getDefaultDisplay().getHeight();
    ViewTreeObserver layout = preview.getWindow().getDecorView().getViewTreeObserver();
    // Halving the display height and dispatching a global layout reads as the keyboard opening
    // over half the screen. Restoring the height reads as the keyboard closing, which triggers the
    // preview's auto-save.
    display.setHeight(height / 2);
    layout.dispatchOnGlobalLayout();
    display.setHeight(height);
    layout.dispatchOnGlobalLayout();
    // A draft count value shows that the auto-save came back before the save button is pressed.
    Await.until(() -> ((GrassViewModel) preview.viewModel.getValue()).getDraftCountLiveData().getValue() != null);
    preview.getViewBinding().actionTextView.performClick();
    Await.until(preview::isFinishing);
    // the list's draft from the create page and the preview's one
    assertTrue(get(backend + "/v4/maxApp/grass/api/getGrassList?shelfStatus=2&listName=" + suffix).contains("\"total\":2"));
    // the six goods leave the shop again, so later tests' goods stay on the lists' first pages
    for (String alias : aliases) {
      post(backend + "/v4/maxApp/goodsManager/api/deleteGoods", "{\"aliasList[]\":\"" + alias + "\"}");
    }
  }

  /**
   * Navigates from the application context, so the intent is taken from the application's shadow;
   * the name check fails fast if the route opens the wrong page.
   */
  private static <A extends Activity> A open(Application app, String route, Class<A> page) {
    Navigator2.INSTANCE.navigate(app, route, null, -1, -1, -1, -1);
    Intent intent = shadowOf(app).getNextStartedActivity();
    assertNotNull("the route resolves to a page", intent);
    assertEquals(page.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
    return Robolectric.buildActivity(page, intent).setup().get();
  }

  /**
   * Takes the activity that the given page started last and builds it set up, after checking that
   * it is the expected class.
   */
  private static <A extends Activity> A next(Activity from, Class<A> page) {
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertNotNull("the page opens the next one", intent);
    assertEquals(page.getName(), from.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
    return Robolectric.buildActivity(page, intent).setup().get();
  }

  /**
   * Reads the whole body as UTF-8; an HTTP error status throws from openStream, which the polling
   * lambda in the first test catches.
   */
  private static String get(String url) throws Exception {
    try (InputStream in = new URL(url).openStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

  private static String post(String url, String json) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/json");
    try (OutputStream out = c.getOutputStream()) {
      out.write(json.getBytes(StandardCharsets.UTF_8));
    }
    // The status is asserted before reading, because getInputStream throws on error codes and the
    // assertion gives the clearer failure.
    assertEquals(200, c.getResponseCode());
    try (InputStream in = c.getInputStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }
}
