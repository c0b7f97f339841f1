package com.zendador.max.goods.shortchain.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.Display;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDisplayManager;

import standin.backend.Backend;
import unnamed.AppInfoProvider;
import unnamed.ShortChainLinkHandler;
import standin.Await;

/**
 * Job 32: a copied short link of a supply item, handed to the app's short-link handler as its
 * activity listener does, shows the goods popup with what the backend knows of the item; "add
 * goods" takes the item into the shop.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // com.zendador.max.App is not in the build yet
public class ShortChainLinkTest {

  @Test
  public void pastedGoodsLinkShowsTheItemAndAddsItToTheShop() throws Exception {
    String backend = Backend.start();
    AppInfoProvider.setApp(RuntimeEnvironment.getApplication());
    ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY,
        ShadowDisplayManager.ModeBuilder.modeBuilder(1).setWidth(1080).setHeight(2340).setRefreshRate(60f).build());
    AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    new ShortChainLinkHandler().handleDeepLink(page, "look at this https://link.example/gd5005 now");
    Await.until(() -> page.getSupportFragmentManager().findFragmentByTag("GrassPasswordDialogFragment") != null);
    Fragment shown = page.getSupportFragmentManager().findFragmentByTag("GrassPasswordDialogFragment");
    assertTrue(shown instanceof GoodsShortChainDialogFragment);
    GoodsShortChainDialogFragment dialog = (GoodsShortChainDialogFragment) shown;
    assertEquals("Wool scarf", dialog.getViewBinding().descriptionText.getText().toString());

    dialog.getViewBinding().priceText.performClick();
    // the answer closes the popup (and heads for the item's detail page)
    Await.until(() -> !dialog.isAdded());
    try (InputStream in = new URL(backend + "/v4/maxApp/goodsManager/api/getIsSelectedAndShopName?alias=supply5").openStream()) {
      assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"isSelected\":true"));
    }
  }
}
