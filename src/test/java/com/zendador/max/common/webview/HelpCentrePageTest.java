/*
 * Drives the help centre end to end in Robolectric. A route navigation from a bare activity yields
 * an intent, which is replayed into GuangWebViewActivity, and the web view's last loaded URL is
 * checked against the backend. The page's own HTML is then fetched to pull out the bridge call its
 * script makes. Both tests need AppStart.run() first, since routing, storage and the session come
 * from the app start. With the main looper paused, every step that posts work is followed by an
 * explicit idle. The second test swaps the shared session token and puts the original back
 * afterwards.
 */
package com.zendador.max.common.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;
import com.youzan.x5web.YZBaseWebView;
import com.zendador.max.common.webview.view.GuangWebViewActivity;
import com.zendador.max.msg.api.vo.MsgVO;
import com.zendador.max.msg.viewmodel.MsgSetViewModel$CustomerServiceCallback;
import com.zendador.mobile.webview.impl.AgWebview;
import java.io.InputStream;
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
import standin.AppStart;
import standin.Views;
import standin.backend.Backend;
import unnamed.Navigator2;
import unnamed.Storage;
import unnamed.UrlConfig;
import unnamed.UserSession;

/**
 * The help centre opens in the in-app browser from its route, on the page the backend stand-in
 * serves; the page's script asks the bridge for a "Contact us" button, which the title bar shows,
 * and a tap on it calls the page back. When the backend names no customer service page, the
 * help centre opens with the signed-in user's token.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
@LooperMode(LooperMode.Mode.PAUSED)
public class HelpCentrePageTest {

  @Test
  public void thePageConfiguresItsContactButtonThroughTheBridge() throws Exception {
    AppStart.run();
    String backend = Backend.start();
    Activity from = Robolectric.buildActivity(Activity.class).setup().get();
    // In Robolectric, navigate only records the intent on the source activity's shadow, and the
    // next line takes it from there.
    Navigator2.instance.navigate(from, UrlConfig.INSTANCE.getGoodsHelpRoute(), null, -1, -1, -1, -1);
    Intent started = shadowOf(from).getNextStartedActivity();
    GuangWebViewActivity page = Robolectric.buildActivity(GuangWebViewActivity.class, started).setup().get();
    // Paused looper mode: the initial load and any posted UI work run only on this idle, so
    // reading the last loaded URL before it would find nothing.
    shadowOf(Looper.getMainLooper()).idle();

    AgWebview web = Views.find(page.getWindow().getDecorView(), AgWebview.class);
    assertNotNull(web);
    android.webkit.WebView engine = (android.webkit.WebView) web.getView();
    String loaded = shadowOf(engine).getLastLoadedUrl();
    assertEquals(backend + "/goods/filter", loaded);

    // The page as the stand-in serves it, and the call its script makes on the bridge.
    String html;
    // The page is fetched over HTTP from the same backend, so the test uses exactly the script the
    // page serves rather than a copied string.
    try (InputStream in = new URL(loaded).openStream()) {
      html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
    // The lazy group captures the argument of the first YZJsBridge.call('...') in the HTML. If
    // find() fails, the page makes no bridge call and the test stops there.
    Matcher call = Pattern.compile("YZJsBridge\\.call\\('(.*?)'\\)").matcher(html);
    assertTrue(call.find());
    YZBaseWebView.JsBridgeManager bridge =
        (YZBaseWebView.JsBridgeManager) shadowOf(engine).getJavascriptInterface(YZBaseWebView.JsBridgeManager.NAME);
    // Calling the registered interface directly replays what the page script would do in a real
    // engine, because Robolectric's web view does not run scripts.
    bridge.call(call.group(1));
    shadowOf(Looper.getMainLooper()).idle();

    TextView contact = Views.findText(page.getWindow().getDecorView(), "Contact us");
    assertNotNull(contact);
    assertTrue(contact.isShown());
    contact.performClick();
    // The click is judged by the script evaluated on the engine: the button's handler must call
    // the page back with something containing openChat.
    assertTrue(shadowOf(engine).getLastEvaluatedJavascript().contains("openChat"));
  }

  @Test
  public void theCustomerServiceFallbackOpensTheHelpCentreWithTheUsersToken() throws Exception {
    AppStart.run();
    // The token lives in a process-wide singleton. Keeping the previous value lets the finally
    // block restore the session exactly, or clear it when there was none.
    String before = UserSession.INSTANCE.getCarmenToken();
    // nanoTime makes the token unique per run, so the assertion cannot pass on a token left over
    // from an earlier test.
    UserSession.INSTANCE.saveCarmenToken("token-" + System.nanoTime()); // as the sign-in keeps it
    try {
      // the backend names no customer service page: the help centre's route is kept
      new MsgSetViewModel$CustomerServiceCallback().onSuccess(new MsgVO("", null));
      Activity from = Robolectric.buildActivity(Activity.class).setup().get();
      // The test observes the callback's choice by navigating to whatever key_customService holds
      // after it ran.
      Navigator2.instance.navigate(from, Storage.INSTANCE.get("key_customService"), null, -1, -1, -1, -1);
      GuangWebViewActivity page =
          Robolectric.buildActivity(GuangWebViewActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
      shadowOf(Looper.getMainLooper()).idle();
      android.webkit.WebView engine =
          (android.webkit.WebView) Views.find(page.getWindow().getDecorView(), AgWebview.class).getView();
      Uri loaded = Uri.parse(shadowOf(engine).getLastLoadedUrl());
      // Only the path and the token parameter are compared, so the host and any other query
      // parameters may vary.
      assertEquals("/online/app/index", loaded.getPath());
      assertEquals(UserSession.INSTANCE.getCarmenToken(), loaded.getQueryParameter("token"));
    } finally {
      if (before == null) {
        UserSession.INSTANCE.clearCarmenToken();
      } else {
        UserSession.INSTANCE.saveCarmenToken(before);
      }
    }
  }
}
