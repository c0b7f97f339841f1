/*
 * Drives the multi-goods link flow end to end under Robolectric. Two supply goods are first taken
 * up through the backend's HTTP API. The history page is opened by route, and its second
 * fragment's create button starts the goods picker. Both goods rows are clicked, the picker's hint
 * text starts the preview, and the preview generates a link under a unique note. No activity is
 * launched by the framework: each step reads the Intent that the previous activity or the
 * application recorded, checks which class it resolves to, and builds that activity by hand. The
 * backend's history listing is then fetched and matched as text.
 */
package com.zendador.max.goods.promote.ui.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zendador.max.goods.databinding.GoodsFragmentPromeoteLinkGoodsListBinding;
import com.zendador.max.goods.manager.data.GoodsInfoItem;
import com.zendador.max.goods.promote.ui.PromotePreviewActivity;
import com.zendador.max.goods.promote.ui.history.PromoteHistoryActivity;
import com.zendador.max.goods.promote.ui.history.PromoteHistoryFragment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.AppStart;
import standin.Await;
import standin.backend.Backend;
import unnamed.Navigator2;
import unnamed.ResourceIdsThree;

/**
 * A multi-goods link made from the link history's "create" button: the goods picker lists
 * my shop's goods from the stand-in, the two goods picked go to the link preview, and "generate"
 * makes the link there under the note given; the stand-in's link history holds it with both goods.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
public class PromoteLinkGoodsTest {

  @Test
  public void pickedGoodsMakeAMultiGoodsLink() throws Exception {
    Application app = AppStart.run();
    // Taking up supply5 and supply6 first puts both in the shop, so the picker's list can contain
    // them; the response bodies are ignored.
    call("/v4/maxApp/goodsManager/api/takeUpSingleGoods?alias=supply5");
    call("/v4/maxApp/goodsManager/api/takeUpSingleGoods?alias=supply6");

    // The route only records an Intent on the application; next(app, null) reads it back from
    // there.
    Navigator2.INSTANCE.navigate(app, "/share/promotion?index=1", null, -1, -1, -1, -1);
    PromoteHistoryActivity history = Robolectric.buildActivity(PromoteHistoryActivity.class, next(app, null)).setup().get();
    // index=1 in the route and fragments.get(1) both name the second tab, whose create button
    // starts the picker.
    PromoteHistoryFragment multi = (PromoteHistoryFragment) history.fragments.get(1);
    // Waits for both the view and a first remaining-count value before clicking, so the click
    // reaches a loaded fragment.
    Await.until(() -> multi.getView() != null && multi.getViewModel().getRemainingCountLiveData().getValue() != null);
    multi.getViewBinding().messageText.performClick(); // create a link
    // The picker's Intent may be recorded on the history activity or on the application; next
    // checks them in that order.
    Intent pick = next(app, history);
    assertEquals(PromoteLinkGoodsManagerActivity.class.getName(), app.getPackageManager().resolveActivity(pick, 0).activityInfo.name);
    PromoteLinkGoodsManagerActivity picker = Robolectric.buildActivity(PromoteLinkGoodsManagerActivity.class, pick).setup().get();

    RecyclerView list = ((GoodsFragmentPromeoteLinkGoodsListBinding) picker.fragments.get(0).getViewBinding()).recyclerView;
    for (String alias : new String[] {"supply5", "supply6"}) {
      // Each alias is polled on its own because row returns null until that row is scrolled into
      // view and bound to a holder.
      Await.until(() -> row(list, alias) != null);
      row(list, alias).performClick();
    }
    picker.getViewBinding().hintText.performClick();
    Intent previewIntent = next(app, picker);
    assertEquals(PromotePreviewActivity.class.getName(), app.getPackageManager().resolveActivity(previewIntent, 0).activityInfo.name);
    PromotePreviewActivity preview = Robolectric.buildActivity(PromotePreviewActivity.class, previewIntent).setup().get();

    // The generate button is only clicked once it is enabled.
    Await.until(() -> preview.getViewBinding().wxPreviewFirstText.isEnabled());
    // nanoTime makes the note unique across runs, so matching it in the history listing identifies
    // this link.
    String note = "picks-" + System.nanoTime();
    preview.getViewBinding().promoteEdit.remarkInput.setText(note); // a multi-goods link needs its note
    preview.getViewBinding().wxPreviewFirstText.performClick(); // generate, then confirm
    // Generating opens a confirm dialog; the request is only sent from its positive button.
    ShadowDialog.getLatestDialog().findViewById(ResourceIdsThree.alert_positive_btn).performClick();
    Await.until(() -> preview.getViewModel$Goods_release().getUpdateReturnLiveData().getValue() != null);
    String link = preview.getViewModel$Goods_release().getUpdateReturnLiveData().getValue().getLink();
    assertNotNull(link);
    // pageSize=1 returns only the newest entry, so the checks apply to the link just made; the
    // whole response is the assertion message, so a failure shows what the history returned.
    String links = call("/v4/maxApp/extUrlPrefix/api/getExtUrlHistoryList?type=1&pageSize=1");
    assertTrue(links, links.contains(link) && links.contains(note)
        && links.contains("\"alias\":\"supply5\"") && links.contains("\"alias\":\"supply6\""));
  }

  /** The shown row of the goods item, once the list shows it (scrolled to it). */
  @SuppressWarnings("unchecked")
  private static View row(RecyclerView list, String alias) {
    // A null adapter returns null, and the caller's Await.until keeps retrying.
    if (list.getAdapter() == null) {
      return null;
    }
    List<GoodsInfoItem> items = ((BaseQuickAdapter<GoodsInfoItem, ?>) list.getAdapter()).getData();
    for (int i = 0; i < items.size(); i++) {
      if (alias.equals(items.get(i).getAlias())) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the row
        // is scrolled to and null is returned; a later poll finds the bound holder.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        if (holder == null) {
          list.scrollToPosition(i); // rows are full height: earlier tests' goods may come first
        }
        return holder == null ? null : holder.itemView;
      }
    }
    return null;
  }

  private static Intent next(Application app, Activity from) {
    // The activity's own record is read first. A null activity, or one that started nothing, falls
    // back to the application's record, where route starts land. Each getNextStartedActivity call
    // consumes the Intent it returns.
    Intent intent = from == null ? null : shadowOf(from).getNextStartedActivity();
    if (intent == null) {
      intent = shadowOf(app).getNextStartedActivity();
    }
    assertNotNull("the route resolves to a page", intent);
    return intent;
  }

  private static String call(String path) throws Exception {
    // Reads the whole body as UTF-8; a failed connection throws and fails the test.
    try (InputStream in = new URL(Backend.start() + path).openStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }
}
