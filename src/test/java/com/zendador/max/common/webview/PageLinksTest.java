/*
 * Starts the app and follows the goods help route from a blank activity to open
 * GuangWebViewActivity. It then takes the WebViewClient that Robolectric records on the
 * AgWebview's inner WebView and calls its callbacks directly with chosen URLs. Results are read
 * from the application's started intents, the latest dialog and a swapped-in analytics delegate.
 */
package com.zendador.max.common.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import com.zendador.max.common.webview.view.GuangWebViewActivity;
import com.zendador.mobile.webview.impl.AgWebview;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import standin.AppStart;
import standin.Views;
import unnamed.AnalyticsLog;
import unnamed.Navigator2;
import unnamed.TbsLogger;
import unnamed.UrlConfig;

/**
 * A link on a page of the in-app browser: a web address loads in the page, the app's own route
 * opens its page, and another app's link asks first and opens that app on "open". The page's
 * load is logged as started, then as finished.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
@LooperMode(LooperMode.Mode.PAUSED)
public class PageLinksTest {

  @Test
  public void aPageLinkLoadsInThePageOpensTheRouteOrAsksForAnotherApp() throws Exception {
    Application app = AppStart.run();
    Activity from = Robolectric.buildActivity(Activity.class).setup().get();
    Navigator2.instance.navigate(from, UrlConfig.INSTANCE.getGoodsHelpRoute(), null, -1, -1, -1, -1);
    Intent started = shadowOf(from).getNextStartedActivity();
    GuangWebViewActivity page = Robolectric.buildActivity(GuangWebViewActivity.class, started).setup().get();
    // Idling the main looper lets the activity finish setting up its web view before the client is
    // read.
    shadowOf(Looper.getMainLooper()).idle();
    WebView engine = (WebView) Views.find(page.getWindow().getDecorView(), AgWebview.class).getView();
    WebViewClient links = shadowOf(engine).getWebViewClient();

    // A false result lets the WebView load an https address itself.
    assertFalse(links.shouldOverrideUrlLoading(engine, "https://help.example/online/app"));

    // A true result means the client handled the app route itself by starting an activity, and
    // that start is recorded on the application's shadow.
    assertTrue(links.shouldOverrideUrlLoading(engine, "agmax://addgroup/textedit"));
    Intent route = shadowOf(app).getNextStartedActivity();
    ResolveInfo opened = app.getPackageManager().resolveActivity(route, 0);
    assertEquals("com.zendador.max.homepage.addgroup.guidetext.GuideTextEditActivity", opened.activityInfo.name);

    Uri other = Uri.parse("othermaps://route?to=1");
    // A VIEW filter for the othermaps scheme with BROWSABLE and DEFAULT, registered to an extra
    // activity, lets the package manager resolve the link to another app.
    IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
    filter.addDataScheme("othermaps");
    filter.addCategory(Intent.CATEGORY_BROWSABLE);
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    ComponentName maps = new ComponentName("com.other.maps", "com.other.maps.Route");
    shadowOf(app.getPackageManager()).addActivityIfNotPresent(maps);
    shadowOf(app.getPackageManager()).addIntentFilterForActivity(maps, filter);
    assertTrue(links.shouldOverrideUrlLoading(engine, other.toString()));
    shadowOf(Looper.getMainLooper()).idle();
    Dialog ask = ShadowDialog.getLatestDialog();
    assertNotNull(ask);
    // Nothing is started until the user answers the dialog.
    assertNull(shadowOf(app).getNextStartedActivity());
    // The button whose text is 打开 is the dialog's open action.
    Views.find(ask.getWindow().getDecorView(), TextView.class, button -> "打开".contentEquals(button.getText())).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The started intent carries the original Uri unchanged.
    assertEquals(other, shadowOf(app).getNextStartedActivity().getData());
    assertFalse(ask.isShowing());
  }

  /** A page that starts loading and then ends is logged as started, then as finished. */
  @Test
  public void aPageLoadIsLoggedAsStartedThenFinished() throws Exception {
    AppStart.run();
    Activity from = Robolectric.buildActivity(Activity.class).setup().get();
    Navigator2.instance.navigate(from, UrlConfig.INSTANCE.getGoodsHelpRoute(), null, -1, -1, -1, -1);
    GuangWebViewActivity page = Robolectric.buildActivity(GuangWebViewActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    WebView engine = (WebView) Views.find(page.getWindow().getDecorView(), AgWebview.class).getView();
    List<Object> log = new ArrayList<>();
    // The old delegate is restored in finally, so later tests log through the app's own logger.
    TbsLogger before = AnalyticsLog.delegate;
    // The capturing delegate records only each message.
    AnalyticsLog.setDelegate((level, message, error) -> log.add(message));
    try {
      // Calling the callbacks directly fires one start and one finish without loading anything.
      shadowOf(engine).getWebViewClient().onPageStarted(engine, "https://help.example/online/app", null);
      shadowOf(engine).getWebViewClient().onPageFinished(engine, "https://help.example/online/app");
    } finally {
      AnalyticsLog.setDelegate(before);
    }
    // Other log lines are dropped; String.valueOf keeps a null message from throwing.
    log.removeIf(message -> !String.valueOf(message).startsWith("onPage"));
    assertEquals(Arrays.asList("onPageStarted", "onPageFinished"), log);
  }
}
