/*
 * Opens the link preview page by its route with one supply4 goods param and waits for the backend
 * data. The test then generates a link and checks two things: the page heads for the link history,
 * and the backend's history lists the link. A second page built from the same intent shows one
 * link fewer left today, so the count is read from the backend each time the page loads.
 */
package com.zendador.max.goods.promote.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.zendador.max.R;
import com.zendador.max.goods.promote.data.GoodsParam;
import com.zendador.max.goods.promote.data.GoodsParamList;
import com.zendador.max.goods.promote.ui.history.PromoteHistoryActivity;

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
import unnamed.JsonTool;
import unnamed.Navigator2;
import unnamed.ResourceIdsThree;

/**
 * The link preview page, opened by the route the link pages use, shows what the backend
 * says of the goods and today's link count; "generate" (confirmed) creates the link there and
 * heads for the link history.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
public class PromotePreviewTest {

  @Test
  public void previewShowsTheGoodsAndGenerateCreatesTheLink() throws Exception {
    Application app = AppStart.run();
    String backend = Backend.start();
    // The goods param list is JSON-encoded, then URI-encoded into the route's query, and the page
    // reads it from there.
    GoodsParamList params = new GoodsParamList(null, null, null, null, 1, 0,
        List.of(new GoodsParam(null, null, "supply4", null)), 0, null, null);
    Navigator2.INSTANCE.navigate(app, "/share/promotePreview?goodsParamList=" + Uri.encode(JsonTool.INSTANCE.toJson(params)),
        null, -1, -1, -1, -1);
    Intent intent = shadowOf(app).getNextStartedActivity();
    assertNotNull("the route resolves to the preview page", intent);
    assertEquals(PromotePreviewActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
    PromotePreviewActivity page = Robolectric.buildActivity(PromotePreviewActivity.class, intent).setup().get();

    // the backend's shop name is the author hint; links left today enable "generate"
    Await.until(() -> "My shop".equals(String.valueOf(page.getViewBinding().promoteEdit.nameInput.getHint())));
    // Links left today are above zero here, and that count is what enables the generate button.
    assertTrue(page.remainingDays > 0);
    assertTrue(page.getViewBinding().wxPreviewFirstText.isEnabled());
    int left = page.remainingDays;
    // The shown count is formatted from remainingTimesText with the same number, so a different
    // count would change the text.
    assertEquals(app.getString(R.string.remainingTimesText, left), page.getViewBinding().wxPreviewSecondText.getText().toString());

    page.getViewBinding().wxPreviewFirstText.performClick();
    // Generate first opens a confirm dialog; the link is created only after its positive button is
    // clicked.
    Dialog confirm = ShadowDialog.getLatestDialog();
    assertNotNull(confirm);
    confirm.findViewById(ResourceIdsThree.alert_positive_btn).performClick();
    // The page finishes once the link is created, and then the history page's intent is started.
    Await.until(page::isFinishing);
    Intent next = shadowOf(app).getNextStartedActivity();
    assertEquals(PromoteHistoryActivity.class.getName(), app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
    // The backend's history is asked directly with type=0 and pageSize=1, and its one entry must
    // name supply4.
    try (InputStream in = new URL(backend + "/v4/maxApp/extUrlPrefix/api/getExtUrlHistoryList?type=0&pageSize=1").openStream()) {
      assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"alias\":\"supply4\""));
    }
    // the link made counts against today's links: the next preview has one fewer left
    PromotePreviewActivity again = Robolectric.buildActivity(PromotePreviewActivity.class, intent).setup().get();
    Await.until(() -> "My shop".equals(String.valueOf(again.getViewBinding().promoteEdit.nameInput.getHint())));
    // The (int) cast keeps the comparison numeric; a first count of 3, for example, must now read
    // 2.
    assertEquals(left - 1, (int) again.remainingDays);
  }
}
