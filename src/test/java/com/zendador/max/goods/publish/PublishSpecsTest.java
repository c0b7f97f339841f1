/*
 * Publishes a goods item with two specs. PublishGoodsTest's fill helper prepares the form, and the
 * multi-spec switch plus the specs row start GoodsPublishSpecActivity. Each loop pass adds one
 * spec row and fills its value, price, stock and picture. After the spec page finishes, the form
 * must report two specs before it is published. The backend's filtered goods listing and the item
 * detail are then matched as JSON text for the alias, the price in cents and both values.
 */
package com.zendador.max.goods.publish;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zendador.max.goods.databinding.GoodsFragmentGuangShopPublishBinding;
import com.zendador.max.goods.databinding.GoodsLayoutGuangShopPublishSpecItemBinding;
import com.zendador.max.goods.publish.activity.GoodsPublishSpecActivity;
import com.zendador.max.goods.publish.activity.GuangShopPublishActivity;
import com.zendador.max.goods.publish.view.GuangShopPublishSpecItemView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.AppStart;
import standin.Await;
import standin.backend.Backend;

/**
 * The goods spec editor: on the publish form the multi-spec switch and the specs row open the spec
 * page (its route); two specs are added there, each with its value, price, stock and picture (the
 * value gets its ids from the stand-in when the field is left); back on the form the item is
 * published and the stand-in keeps it with both SKUs, listed at their price to the cent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
@LooperMode(LooperMode.Mode.PAUSED)
public class PublishSpecsTest {

  @Test
  public void specsAddedOnTheSpecPageArePublishedWithTheGoods() throws Exception {
    AppStart.run();
    GuangShopPublishActivity page = Robolectric.buildActivity(GuangShopPublishActivity.class).setup().get();
    Await.until(() -> page.fragment.getView() != null);
    GoodsFragmentGuangShopPublishBinding form = page.fragment.getViewBinding();
    String title = "Scented candle " + System.nanoTime();
    File picture = PublishGoodsTest.fillTitlePicturesAndCategory(page, form, title);

    // Multi-spec is switched on before the specs row is clicked; the started Intent is read from
    // the page first, then from the application.
    form.specView.binding.switchView.setChecked(true);
    form.specView.binding.addSpecView.performClick();
    Intent intent = shadowOf(page).getNextStartedActivity();
    if (intent == null) {
      intent = shadowOf(page.getApplication()).getNextStartedActivity();
    }
    GoodsPublishSpecActivity specs = Robolectric.buildActivity(GoodsPublishSpecActivity.class, intent).setup().get();
    String[] values = {"Lavender", "Rose"};
    for (int i = 0; i < values.length; i++) {
      String value = values[i];
      // count is a final copy for the lambda: after the nth click the page must report n specs.
      int count = i + 1;
      specs.getViewBinding().frameLayout.performClick();
      Await.until(() -> specs.getSpecCount() == count);
      // The new row is child i of linearLayout, in the order the rows were added.
      GuangShopPublishSpecItemView row = (GuangShopPublishSpecItemView) specs.getViewBinding().linearLayout.getChildAt(i);
      GoodsLayoutGuangShopPublishSpecItemBinding fields = row.getBinding();
      // Focus goes to the value field and then moves on to the price field, so the value field
      // loses focus and fetches its ids; the wait below checks that getVid is set.
      fields.firstInput.getContentChild().requestFocus();
      fields.firstInput.getContentChild().setText(value);
      fields.secondInput.getContentChild().requestFocus(); // leaving the value asks the stand-in for its ids
      fields.secondInput.getContentChild().setText("36.80"); // 36.80 × 100 is 3679.99… as a double
      fields.thirdInput.getContentChild().setText("5");
      fields.uploadView.upload(picture);
      Await.until(() -> row.getParam().getVid() != null && fields.uploadView.isValid());
    }
    specs.getViewBinding().button.performClick();
    Await.until(specs::isFinishing);
    Await.until(() -> form.specView.binding.addSpecView.getSpecCount() == 2);

    form.bottomView.binding.bottomButton.performClick();
    Await.until(page::isFinishing);

    String list = get("/v4/maxApp/goodsManager/api/getGuangShopGoodsListV2?page=1&pageSize=20&name="
        + URLEncoder.encode(title, "UTF-8"));
    // Takes the first alias of the form own plus digits; the title filter limits the listing to
    // this item.
    Matcher alias = Pattern.compile("\"alias\"\\s*:\\s*\"(own\\d+)\"").matcher(list);
    assertTrue(list, alias.find());
    // 3680 is 36.80 in cents. A truncating conversion of 3679.99… would give 3679, so this checks
    // that the price is rounded.
    assertTrue("listed at its specs' price", list.contains("\"price\":3680"));
    String item = get("/v4/maxApp/publishProduct/api/getItemDetailByAlias?alias=" + alias.group(1));
    for (String value : values) {
      assertTrue(item, item.contains("\"value\":\"" + value + "\""));
    }
    // Both specs were sent at 36.80 with stock 5, so the detail must hold 3680 and 5.
    assertTrue(item, item.contains("\"price\":3680") && item.contains("\"stockNum\":5"));
  }

  private static String get(String path) throws Exception {
    try (InputStream in = new URL(Backend.start() + path).openStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }
}
