/*
 * Publishes a goods item over HTTP to the backend named by the max.backend system property. It
 * then opens the goods picker through the router, scrolls to that item's row, ticks it and
 * confirms through the bottom bar fragment. The picker reports the pick as a FinishPickGoodsEvent
 * on AppEventBus, collected by the Picked subscriber, and the activity finishes. showRow and
 * publish are public static, so other tests can use them.
 */
package com.zendador.max.pickgoods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.zendador.max.goods.poster.ui.PickGoodsPosterActivity;
import com.zendador.max.pickgoods.data.PickGoodsInfo;
import com.zendador.max.pickgoods.data.event.FinishPickGoodsEvent;
import com.zendador.max.pickgoods.databinding.PickGoodsFragmentPickGoodsWithBottomBarBinding;
import com.zendador.max.pickgoods.ui.adapter.PickGoodsAdapter;
import com.zendador.max.pickgoods.ui.fragment.PickGoodsWithBottomBarFragment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.AppStart;
import standin.Await;
import standin.Views;
import unnamed.AppEventBus;
import unnamed.Navigator2;

/**
 * The goods picker's route (agmax://marketing/poster/selectgoods) lists the shop's goods
 * from the backend; the seller ticks one and confirms, and the picker hands the picked goods back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
@LooperMode(LooperMode.Mode.PAUSED)
public class PickGoodsTest {

  /** Keeps what the picker hands back. */
  public static final class Picked {
    /**
     * Appended to on each FinishPickGoodsEvent the bus delivers while this subscriber is
     * registered.
     */
    public final List<FinishPickGoodsEvent> events = new ArrayList<>();

    @Subscribe
    public void onPicked(FinishPickGoodsEvent event) {
      events.add(event);
    }
  }

  @Test
  public void routeListsTheShopsGoodsAndHandsBackThePick() throws Exception {
    AppStart.run();
    // publish returns the alias the backend assigned, and both the row lookup and the event check
    // use it.
    String alias = publish("Poster tee"); // the shop holds one goods item of its own

    Activity from = Robolectric.buildActivity(Activity.class).setup().get();
    Navigator2.instance.navigate(from, "agmax://marketing/poster/selectgoods", null, -1, -1, -1, -1);
    Intent intent = shadowOf(from).getNextStartedActivity();
    // The router only records the start on the source activity's shadow, so the picker is built
    // from that intent.
    PickGoodsPosterActivity page = Robolectric.buildActivity(PickGoodsPosterActivity.class, intent).setup().get();
    View window = page.getWindow().getDecorView();

    // The list may hold earlier tests' goods, so the row is scrolled into view before its text is
    // awaited.
    showRow(window, alias);
    View row = Views.awaitText(window, "Poster tee");
    // The matched text sits inside the row; climbing until the parent is the RecyclerView reaches
    // the row's item view, which is the view clicked.
    while (!(row.getParent() instanceof RecyclerView)) {
      row = (View) row.getParent();
    }
    row.performClick();
    Picked picked = new Picked();
    // Registering after the tick and before the confirm tap means only the confirm's event is
    // collected.
    AppEventBus.INSTANCE.register(picked);
    PickGoodsWithBottomBarFragment bar = (PickGoodsWithBottomBarFragment) page.getSupportFragmentManager().findFragmentByTag("PickGoodsPosterActivity");
    ((PickGoodsFragmentPickGoodsWithBottomBarBinding) bar.getViewBinding()).selectBtn.performClick();

    assertEquals(1, picked.events.size());
    // The event's data is a map keyed by alias, and exactly the one picked alias is expected.
    assertEquals(List.of(alias), new ArrayList<>(picked.events.get(0).getData().keySet()));
    assertTrue(page.isFinishing());
    AppEventBus.INSTANCE.unregister(picked);
  }

  /**
   * Scrolls the picker's list to the goods item's row once the list holds it (earlier tests' goods
   * may come first).
   */
  public static void showRow(View window, String alias) throws InterruptedException {
    // Polls until some RecyclerView in the window has a PickGoodsAdapter listing the alias. It
    // then finds that list again and scrolls to the item's index, since a RecyclerView lays out
    // only the rows in view.
    Await.until(() -> Views.find(window, RecyclerView.class, r -> position(r, alias) >= 0) != null);
    RecyclerView list = Views.find(window, RecyclerView.class, r -> position(r, alias) >= 0);
    list.scrollToPosition(position(list, alias));
  }

  /** The row of the goods item in the picker's list, or -1. */
  private static int position(RecyclerView list, String alias) {
    // Other RecyclerViews in the window fail this check and count as not holding the goods.
    if (!(list.getAdapter() instanceof PickGoodsAdapter)) {
      return -1;
    }
    List<PickGoodsInfo> goods = ((PickGoodsAdapter) list.getAdapter()).getData();
    for (int i = 0; i < goods.size(); i++) {
      if (alias.equals(goods.get(i).getAlias())) {
        return i;
      }
    }
    return -1;
  }

  /** Publishes a goods item in the shop on the backend stand-in; its alias. */
  public static String publish(String title) throws Exception {
    // The backend base URL comes from the max.backend system property.
    HttpURLConnection post = (HttpURLConnection) new URL(System.getProperty("max.backend")
        + "/v4/maxApp/publishProduct/api/publishShopStoreItem").openConnection();
    post.setRequestMethod("POST");
    post.setDoOutput(true);
    post.setRequestProperty("Content-Type", "application/json");
    try (OutputStream out = post.getOutputStream()) {
      // with a picture, as the publish form requires one (a picture the stand-in serves)
      out.write(("{\"title\":\"" + title + "\",\"price\":1990,\"isDisplay\":1,"
          + "\"pictureInfoParams\":[{\"url\":\"https://img.shop.example/img/supply1.png\"}]}").getBytes(StandardCharsets.UTF_8));
    }
    String answer = new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    // The regex keeps only the captured alias. If the answer has no match, replaceAll returns it
    // unchanged. Since '.' does not cross line breaks, the whole answer must be on one line for
    // the match to succeed.
    return answer.replaceAll(".*\"alias\":\"([^\"]+)\".*", "$1");
  }
}
