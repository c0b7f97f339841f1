/*
 * Feeds text that contains a link to ShortChainLinkHandler.handleDeepLink on a bare
 * AppCompatActivity, then checks the goods popup it adds under the tag
 * GrassPasswordDialogFragment. The first test uses a fixed link and clicks the popup's priceText.
 * It then waits for the popup to be removed and checks over HTTP that supply5 is selected. The
 * second test makes a link through PromoteViewModel and places it between other words.
 */
package com.zendador.max.goods.shortchain.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zendador.max.goods.promote.data.GoodsParam;
import com.zendador.max.goods.promote.data.GoodsParamList;
import com.zendador.max.goods.promote.vm.PromoteViewModel;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.AppStart;
import standin.backend.Backend;
import unnamed.ShortChainLinkHandler;
import standin.Await;

/**
 * A copied short link of a supply item, handed to the app's short-link handler as its
 * activity listener does, shows the goods popup with what the backend knows of the item; "add
 * goods" takes the item into the shop.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
public class ShortChainLinkTest {

  @Test
  public void pastedGoodsLinkShowsTheItemAndAddsItToTheShop() throws Exception {
    AppStart.run();
    // A plain AppCompatActivity serves as host; the handler adds its popup to this activity's
    // fragment manager.
    AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    // The link is surrounded by other words, so the handler has to pick it out of the text.
    new ShortChainLinkHandler().handleDeepLink(page, "look at this https://link.example/gd5005 now");
    Await.until(() -> page.getSupportFragmentManager().findFragmentByTag("GrassPasswordDialogFragment") != null);
    Fragment shown = page.getSupportFragmentManager().findFragmentByTag("GrassPasswordDialogFragment");
    // The fragment under that tag must be GoodsShortChainDialogFragment; descriptionText shows the
    // title the backend has for the item.
    assertTrue(shown instanceof GoodsShortChainDialogFragment);
    GoodsShortChainDialogFragment dialog = (GoodsShortChainDialogFragment) shown;
    assertEquals("Wool scarf", dialog.getViewBinding().descriptionText.getText().toString());

    // Clicking priceText sends the add-goods request; the popup is removed once the answer
    // arrives.
    dialog.getViewBinding().priceText.performClick();
    // the answer closes the popup (and heads for the item's detail page)
    Await.until(() -> !dialog.isAdded());
    // isSelected true for supply5 shows that the add reached the backend.
    try (InputStream in = new URL(Backend.start() + "/v4/maxApp/goodsManager/api/getIsSelectedAndShopName?alias=supply5").openStream()) {
      assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"isSelected\":true"));
    }
  }

  /** A promotion link the app made, pasted amid other words, is found and shows its goods. */
  @Test
  public void promotionLinkTheAppMadeIsFoundInsidePastedText() throws Exception {
    AppStart.run();
    AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    PromoteViewModel links = new ViewModelProvider(page).get(PromoteViewModel.class);
    // The link for supply2 is made the same way as in the history test; its text is read once the
    // live data holds a value.
    links.updatePromote(new GoodsParamList(null, null, null, null, 1, 0,
        List.of(new GoodsParam(null, null, "supply2", null)), 0, null, null));
    Await.until(() -> links.getUpdateReturnLiveData().getValue() != null);
    String link = links.getUpdateReturnLiveData().getValue().getLink();

    // The link is placed between other words, so the handler has to find it mid-text.
    new ShortChainLinkHandler().handleDeepLink(page, "买它 " + link + " 限时");
    Await.until(() -> page.getSupportFragmentManager().findFragmentByTag("GrassPasswordDialogFragment") != null);
    GoodsShortChainDialogFragment dialog =
        (GoodsShortChainDialogFragment) page.getSupportFragmentManager().findFragmentByTag("GrassPasswordDialogFragment");
    // The popup must show the description the backend has for supply2.
    assertEquals("Ceramic mug", dialog.getViewBinding().descriptionText.getText().toString());
  }
}
