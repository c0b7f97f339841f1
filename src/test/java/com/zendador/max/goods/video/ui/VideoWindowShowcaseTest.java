/*
 * Drives the showcase flow end to end, against the backend over HTTP and through the app's own
 * pages. It first picks an alias from the recommended supply list JSON and takes that item up into
 * the shop. It then opens the showcase, taps add goods, selects the row with that alias on the add
 * page and submits. After the showcase resumes, its list and the backend's channel goods list must
 * both hold the alias, while a separately loaded pending-status page must not. Rows are matched by
 * alias throughout, so their positions in either list do not matter.
 */
package com.zendador.max.goods.video.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zendador.max.goods.databinding.GoodsFragmentVideoWindowGoodsBinding;
import com.zendador.max.goods.manager.data.GoodsInfoItem;
import com.zendador.max.goods.manager.viewmodel.GoodsViewModel;
import com.zendador.max.goods.video.data.VideoWindowGoodsStatus;
import com.zendador.max.goods.video.ui.adapter.VideoWindowBatchManageAdapter;
import com.zendador.max.goods.video.ui.adapter.VideoWindowGoodsListAdapter;
import com.zendador.max.goods.video.ui.fragment.VideoWindowGoodsListFragment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.android.controller.ActivityController;

import standin.AppStart;
import standin.Await;
import standin.backend.Backend;
import unnamed.Navigator2;
import unnamed.UrlConfig;

/**
 * The Channels showcase, opened by its route: a goods item of my shop (taken up from the
 * supply library first) is added from the showcase's add-goods page, the stand-in keeps it in the
 * showcase and the showcase's list shows it when the seller is back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
@LooperMode(LooperMode.Mode.PAUSED)
public class VideoWindowShowcaseTest {

  @Test
  public void goodsAddedFromTheAddPageAreListedInTheShowcase() throws Exception {
    Application app = AppStart.run();
    // Takes the first "alias" string value in the response body: for a body like
    // {"alias":"abc",...}, group(1) is abc. Any key with that name matches, so the first match
    // must be a goods item.
    Matcher supply = Pattern.compile("\"alias\"\\s*:\\s*\"([^\"]+)\"")
        .matcher(call("/biz/goods/detail/get-recommended-list-for-goods-detail?page=1&pageSize=20"));
    assertTrue(supply.find());
    String alias = supply.group(1);
    // The response is discarded; only the take-up's effect on the backend matters.
    call("/v4/maxApp/goodsManager/api/takeUpSingleGoods?alias=" + alias);

    Navigator2.INSTANCE.navigate(app, UrlConfig.videoWindowUrl(), null, -1, -1, -1, -1);
    Intent showcaseIntent = shadowOf(app).getNextStartedActivity();
    assertNotNull("the route resolves to the showcase", showcaseIntent);
    // The controller is kept so the showcase can later be paused and resumed, which drives its
    // list reload.
    ActivityController<VideoWindowActivity> controller = Robolectric.buildActivity(VideoWindowActivity.class, showcaseIntent).setup();
    VideoWindowActivity showcase = controller.get();
    // The first fragment is taken as the selling tab. Its view appears only after the fragment
    // creates it, hence the wait before reading its binding.
    VideoWindowGoodsListFragment selling = (VideoWindowGoodsListFragment) showcase.getFragments().get(0);
    Await.until(() -> selling.getView() != null);
    GoodsFragmentVideoWindowGoodsBinding tab = selling.getBinding();

    tab.firstButton.performClick(); // add goods
    // Pausing the showcase while the add page is in front mirrors leaving it, so the later resume
    // makes it reload.
    controller.pause();
    // next also checks the application's started intents, since the click may start the add page
    // from either context.
    VideoWindowAddGoodsActivity add = Robolectric.buildActivity(VideoWindowAddGoodsActivity.class, next(showcase, app)).setup().get();
    VideoWindowBatchManageAdapter addable = (VideoWindowBatchManageAdapter) add.getViewBinding().recyclerView.getAdapter();
    // The add list fills asynchronously, so the alias's row position is looked up only after it
    // appears.
    Await.until(() -> indexOf(addable.getData(), alias) >= 0);
    int row = indexOf(addable.getData(), alias);
    // A RecyclerView binds view holders only after layout, so the row's holder can be null until
    // the looper has run.
    Await.until(() -> add.getViewBinding().recyclerView.findViewHolderForAdapterPosition(row) != null);
    // Clicking the row selects it, and actionButton then submits the selection. The page finishing
    // is what the next wait takes as success.
    add.getViewBinding().recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
    add.getViewBinding().actionButton.performClick();
    Await.until(add::isFinishing);

    controller.resume(); // back on the showcase: its list reloads
    VideoWindowGoodsListAdapter shown = (VideoWindowGoodsListAdapter) tab.goodsList.getAdapter();
    Await.until(() -> indexOf(shown.getData(), alias) >= 0);
    // Checks that the backend itself kept the item, apart from what the app's list shows.
    assertTrue(call("/biz/wechat/channel/goods-list?page=1&pageSize=20").contains(alias));

    // the pending tab's list (goods waiting for WeChat's review) does not hold it
    GoodsViewModel pending = new ViewModelProvider(Robolectric.buildActivity(AppCompatActivity.class).setup().get()).get(GoodsViewModel.class);
    // Loads the page for the pending status code; the result arrives in getItemGoodsResult, which
    // is polled below.
    pending.loadGoodsPageByFlag(true, VideoWindowGoodsStatus.PENDING.getStatus());
    Await.until(() -> pending.getItemGoodsResult().getValue() != null);
    assertEquals(-1, indexOf(pending.getItemGoodsResult().getValue().getData(), alias));
  }

  /**
   * Linear search by alias that returns -1 when the alias is absent, so callers either wait for >=
   * 0 or assert -1. equals is called on the argument, so a row with a null alias never matches.
   */
  private static int indexOf(java.util.List<GoodsInfoItem> items, String alias) {
    for (int i = 0; i < items.size(); i++) {
      if (alias.equals(items.get(i).getAlias())) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Checks the activity's shadow first, then the application's, because an intent started from
   * another context is recorded on the application rather than the activity.
   */
  private static Intent next(Activity from, Application app) {
    Intent intent = shadowOf(from).getNextStartedActivity();
    if (intent == null) {
      intent = shadowOf(app).getNextStartedActivity();
    }
    assertNotNull("the route resolves to a page", intent);
    return intent;
  }

  /**
   * A plain GET against the base URL Backend.start() returns, with the whole body read as UTF-8.
   * An error status makes getInputStream throw, which fails the test.
   */
  private static String call(String path) throws Exception {
    HttpURLConnection connection = (HttpURLConnection) new URL(Backend.start() + path).openConnection();
    try (InputStream in = connection.getInputStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }
}
