package com.zendador.max.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import com.zendador.max.DebugActivity;
import com.zendador.max.R;
import com.zendador.max.common.webview.view.GuangWebViewActivity;
import com.zendador.mobile.webview.impl.AgWebview;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import standin.AppStart;
import standin.Views;
import standin.backend.Backend;
import unnamed.CacheManager;
import unnamed.Navigator2;

/**
 * The debug menu (agmax://dev) opens from its route with its rows; its JsBridge row opens the H5
 * bridge test page in the in-app browser, and the mini program row's choice (preview or release
 * build) is kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
@LooperMode(LooperMode.Mode.PAUSED)
public class DebugMenuTest {

  @Test
  public void theMenuOpensFromItsRouteAndKeepsTheMiniProgramChoice() throws Exception {
    AppStart.run();
    Activity from = Robolectric.buildActivity(Activity.class).setup().get();
    Navigator2.instance.navigate(from, "agmax://dev", null, -1, -1, -1, -1);
    DebugActivity menu = Robolectric.buildActivity(DebugActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    // There are six rows, and the positions used below (1 and 5) depend on their order.
    assertEquals(6, menu.adapter.getItemCount());

    // the JsBridge row opens the H5 bridge test page in the in-app browser, served by the stand-in
    menu.adapter.getOnItemClickListener().onItemClick(menu.adapter, menu.getWindow().getDecorView(), 1);
    // The menu starts the browser from itself, so the intent is taken from the menu's shadow.
    Intent testPage = shadowOf(menu).getNextStartedActivity();
    GuangWebViewActivity web = Robolectric.buildActivity(GuangWebViewActivity.class, testPage).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    WebView engine = (WebView) Views.find(web.getWindow().getDecorView(), AgWebview.class).getView();
    // Backend.start() is called again here only to get the base URL, and the expected page is the
    // test-page path under it.
    assertEquals(Backend.start() + "/live/js-bridge/test-page", shadowOf(engine).getLastLoadedUrl());

    menu.adapter.getOnItemClickListener().onItemClick(menu.adapter, menu.getWindow().getDecorView(), 5);
    // The latest dialog is the one the row just opened; the assertion shows it is up without an
    // idle.
    Dialog choice = ShadowDialog.getLatestDialog();
    assertTrue(choice.isShowing());
    choice.findViewById(R.id.preview).performClick();
    // Choosing preview must store true under this key. The false passed here is only the default
    // when the key is missing, so a missing write fails the test.
    assertTrue(CacheManager.instance.getCache().getBoolean("wechat_mini_program_preview", false));
  }
}
