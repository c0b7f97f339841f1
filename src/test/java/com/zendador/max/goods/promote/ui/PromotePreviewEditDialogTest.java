/*
 * Shows PromotePreviewEditDialog directly on a preview page opened by the /share/promotePreview
 * route and checks what it hands to the page's view model. The three hints are set before show(),
 * one field is filled and the save view is clicked; the posted edit object then holds the hint for
 * each blank field and the typed text for the filled one.
 */
package com.zendador.max.goods.promote.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import com.zendador.max.goods.promote.data.GoodsParam;
import com.zendador.max.goods.promote.data.GoodsParamList;
import com.zendador.max.goods.promote.data.PromoteEditObj;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.AppStart;
import standin.Await;
import standin.backend.Backend;
import unnamed.JsonTool;
import unnamed.Navigator2;

/**
 * The link preview's text dialog (nothing in the tree opens it; shown here on the preview page,
 * whose view model it shares): a field left blank keeps the text it had, a filled one replaces it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
public class PromotePreviewEditDialogTest {

  @Test
  public void blankFieldsKeepTheirTextAndFilledOnesReplaceIt() throws Exception {
    Application app = AppStart.run();
    Backend.start();
    // A single goods param for supply2 goes through JSON and then URI encoding into the route's
    // goodsParamList query.
    GoodsParamList params = new GoodsParamList(null, null, null, null, 1, 0,
        List.of(new GoodsParam(null, null, "supply2", null)), 0, null, null);
    Navigator2.INSTANCE.navigate(app, "/share/promotePreview?goodsParamList=" + Uri.encode(JsonTool.INSTANCE.toJson(params)),
        null, -1, -1, -1, -1);
    PromotePreviewActivity page = Robolectric.buildActivity(PromotePreviewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

    PromotePreviewEditDialog dialog = new PromotePreviewEditDialog();
    // The hints stand for the current texts; a field left blank falls back to its hint.
    dialog.firstHint = "Summer picks";
    dialog.secondHint = "My shop";
    dialog.thirdHint = "Buy now";
    dialog.show(page.getSupportFragmentManager(), "edit");
    // Idling commits the show transaction, so the dialog's view binding exists before it is used.
    shadowOf(Looper.getMainLooper()).idle();
    dialog.getViewBinding().textCount.setText("Anna"); // the author's field; the others left blank
    // A click on textTips saves the fields to the page's view model.
    dialog.getViewBinding().textTips.performClick();
    // A non-null value on the edit live data marks the dialog's save as delivered.
    Await.until(() -> page.getViewModel$Goods_release().getEditLiveData().getValue() != null);

    PromoteEditObj edit = page.getViewModel$Goods_release().getEditLiveData().getValue();
    // The first and third fields were left blank, so they come back as their hints; the author
    // field holds the typed text.
    assertEquals("Summer picks", edit.getIntroTitleStr());
    assertEquals("Anna", edit.getAuthorStr());
    assertEquals("Buy now", edit.getBuyBtnStr());
  }
}
