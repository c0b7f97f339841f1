package com.zendador.max.goods.publish;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zendador.max.goods.databinding.GoodsFragmentGuangShopPublishBinding;
import com.zendador.max.goods.publish.activity.GuangShopPublishActivity;
import com.zendador.max.goods.publish.view.upload.GuangShopPublishUploadView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.AppStart;
import standin.Await;
import standin.Views;
import standin.backend.Backend;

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
    GuangShopPublishActivity page = Robolectric.buildActivity(GuangShopPublishActivity.class).setup().get();
    Await.until(() -> page.fragment.getView() != null);
    GoodsFragmentGuangShopPublishBinding form = page.fragment.getViewBinding();
    String title = "Handmade soap " + System.nanoTime();
    fillTitlePicturesAndCategory(page, form, title);

    form.specView.binding.singleSpecView.binding.priceBinding.firstInput.getContentChild().setText("19.90");
    form.specView.binding.singleSpecView.binding.priceBinding.secondInput.getContentChild().setText("10");
    form.bottomView.binding.bottomButton.performClick();
    Await.until(page::isFinishing);

    String query = "/v4/maxApp/goodsManager/api/getGuangShopGoodsListV2?page=1&pageSize=20&name="
        + URLEncoder.encode(title, "UTF-8");
    try (InputStream in = new URL(Backend.start() + query).openStream()) {
      assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains(title));
    }
  }

  /**
   * Fills the form's rows other than price and stock: the title, a picture uploaded to the main
   * pictures and the details, and the category Food / Fruit; a new item gets the shop's first
   * delivery template. Returns the picture's file.
   */
  static File fillTitlePicturesAndCategory(GuangShopPublishActivity page, GoodsFragmentGuangShopPublishBinding form,
      String title) throws Exception {
    Await.until(() -> form.carriageView.getData().getDeliveryTemplateId() != null);
    form.goodsTitleView.getBinding().titleInput.setText(title);
    File picture = new File(page.getCacheDir(), "goods.png");
    try (FileOutputStream out = new FileOutputStream(picture)) {
      Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    GuangShopPublishUploadView pictures = form.goodsTitleView.getBinding().uploadView;
    GuangShopPublishUploadView details = form.detailView.getBinding().uploadView;
    pictures.upload(picture);
    details.upload(picture);
    Await.until(() -> pictures.isValid() && details.isValid());

    form.categoryView.binding.inputView.performClick();
    View popup = awaitPopup(page, "GuangShopCategoryPopup");
    clickRow(Views.awaitText(popup, "Food"));
    clickRow(Views.awaitText(popup, "Fruit"));
    Await.until(() -> !form.categoryView.getData().getCategories().isEmpty());
    return picture;
  }

  private static View awaitPopup(GuangShopPublishActivity page, String tag) throws InterruptedException {
    Await.until(() -> page.getSupportFragmentManager().findFragmentByTag(tag) != null
        && ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag(tag)).getDialog() != null);
    DialogFragment popup = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag(tag);
    return popup.getDialog().getWindow().getDecorView();
  }

  /** A list row takes the click on its item view, the text's parent. */
  private static void clickRow(TextView text) {
    ((View) text.getParent()).performClick();
  }
}
