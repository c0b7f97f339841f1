/*
 * Drives the goods search page through the same path a seller takes. First, two supply items are
 * taken into the shop through a GoodsViewModel on a throwaway activity. Next, the goods library is
 * opened by its route, and the search entry in its filter drawer yields the intent that search()
 * replays to build each search page. search() types a keyword, submits it with the keyboard's
 * search action and returns the result list once the expected title shows. button() finds a row's
 * button by the item's alias through GoodsManagerTest.row.
 */
package com.zendador.max.goods.manager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import com.zendador.max.goods.manager.ui.adapter.GoodsManageSearchAdapter;
import com.zendador.max.goods.manager.ui.fragment.GoodsCommerceFragment;
import com.zendador.max.goods.manager.viewmodel.GoodsViewModel;
import com.zendador.max.widget.text.ClearEditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import standin.AppStart;
import standin.Await;
import standin.Views;
import unnamed.ChildViewIds;
import unnamed.Navigator2;
import unnamed.UrlConfig;
import unnamed.ViewIds;

/**
 * The goods library's search: its filter drawer opens the search (agmax://goods/search); a
 * keyword finds my shop's goods the backend holds by title; a result row's off-shelf button takes
 * the item off the shelf on the backend, and its remove button out of the shop.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
public class GoodsManageSearchTest {

  /**
   * row gives -1 for an absent alias, and no holder exists for that position or for a row not laid
   * out, so the result is null then. Unlike GoodsManagerTest.button this does not scroll, so the
   * row must already be on screen.
   */
  private static View button(RecyclerView list, String alias, int id) {
    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(GoodsManagerTest.row(list, alias));
    return holder == null ? null : holder.itemView.findViewById(id);
  }

  private static RecyclerView search(Intent intent, String keyword, String found) throws Exception {
    // visible() attaches the window so the result list can lay out and bind rows for button() to
    // reach.
    GoodsManageSearchActivity page = Robolectric.buildActivity(GoodsManageSearchActivity.class, intent).setup().visible().get();
    // past the page's delayed keyboard (its focus empties the list)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    View root = page.getWindow().getDecorView();
    EditText box = Views.find(root, ClearEditText.class);
    // The text goes in before the editor action, so the search runs with this keyword;
    // IME_ACTION_SEARCH fires the box's editor listener as the keyboard's search key would.
    box.setText(keyword);
    box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    // Waiting for the expected title means the backend answer has arrived and the list is filled
    // before it is looked up.
    Views.awaitText(root, found);
    // Only the RecyclerView backed by GoodsManageSearchAdapter is taken, so no other list on the
    // page is picked up by mistake.
    return Views.find(root, RecyclerView.class, r -> r.getAdapter() instanceof GoodsManageSearchAdapter);
  }

  @Test
  public void searchFindsTheShopsGoodsByTitleAndTakesOneOffTheShelf() throws Exception {
    Application app = AppStart.run();
    // two supply items taken into my shop, as the detail page's take-up does
    AppCompatActivity other = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    GoodsViewModel taker = new ViewModelProvider(other).get(GoodsViewModel.class);
    taker.loadCreateWindow(false, "supply2", 72L);
    Await.until(() -> Boolean.TRUE.equals(taker.getStatusFlag().getValue()));
    // Clearing the flag between the two take-ups is needed; otherwise the second wait would see
    // the first TRUE and return before supply3 is taken up.
    taker.getStatusFlag().setValue(null);
    taker.loadCreateWindow(false, "supply3", 71L);
    Await.until(() -> Boolean.TRUE.equals(taker.getStatusFlag().getValue()));

    // the goods library, its filter drawer, the drawer's search entry
    Navigator2.INSTANCE.navigate(app, UrlConfig.manageUrl(), null, -1, -1, -1, -1);
    GoodsManagerActivity library = Robolectric.buildActivity(GoodsManagerActivity.class,
        shadowOf(app).getNextStartedActivity()).setup().visible().get();
    View libraryRoot = library.getWindow().getDecorView();
    // The mug title showing means supply2 is listed before the drawer is opened.
    Views.awaitText(libraryRoot, "Ceramic mug");
    GoodsCommerceFragment commerce = null;
    // If no fragment is a GoodsCommerceFragment, commerce stays null and the click below throws a
    // NullPointerException.
    for (Fragment f : library.getSupportFragmentManager().getFragments()) {
      if (f instanceof GoodsCommerceFragment) {
        commerce = (GoodsCommerceFragment) f;
      }
    }
    commerce.getViewBinding().contentLayout.performClick();
    // Idling runs the drawer's posted work so its search entry is shown before it is looked up.
    shadowOf(Looper.getMainLooper()).idle();
    // The isShown check skips hidden views that carry the same id.
    Views.find(libraryRoot, View.class, v -> v.getId() == ChildViewIds.search_view && v.isShown()).performClick();
    Intent intent = shadowOf(library).getNextStartedActivity();
    assertNotNull("the drawer opens a page", intent);
    // Resolving through the package manager checks that the manifest maps the started intent to
    // the search page.
    assertEquals(GoodsManageSearchActivity.class.getName(),
        app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);

    RecyclerView list = search(intent, "mug", "Ceramic mug");
    // -1 from row means supply3 is absent from the results, since its title lacks "mug".
    assertEquals("only the goods whose title has the keyword", -1, GoodsManagerTest.row(list, "supply3"));

    // the row's off-shelf button
    Views.tap(button(list, "supply2", ViewIds.btnOffShelf));
    // String.valueOf turns a missing toast into the text "null", so the wait compares without
    // throwing until the toast appears.
    Await.until(() -> "下架成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

    // searched again on a new page, the backend answers it off the shelf: the row offers putting
    // it back on
    RecyclerView again = search(intent, "mug", "Ceramic mug");
    assertEquals(View.VISIBLE, button(again, "supply2", ViewIds.btnOnShelf).getVisibility());
    assertEquals(View.GONE, button(again, "supply2", ViewIds.btnOffShelf).getVisibility());

    // and its remove button takes it out of my shop
    Views.tap(button(again, "supply2", ViewIds.btnRemove));
    // The removed row leaves this page's list; the toast is checked only after that wait.
    Await.until(() -> GoodsManagerTest.row(again, "supply2") < 0);
    assertEquals("移除成功", ShadowToast.getTextOfLatestToast());
  }
}
