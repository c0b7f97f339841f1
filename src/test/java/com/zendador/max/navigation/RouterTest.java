/*
 * Checks the app's router against the manifest. For each route, the test navigates from a blank
 * activity, takes the intent that Robolectric recorded as started, and resolves it through the
 * package manager to a page class name. A route that no page declares must start nothing. Decoded
 * query values must come through as intent extras.
 */
package com.zendador.max.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.AppStart;
import unnamed.Navigator2;

/**
 * The router opens a page by an implicit intent carrying the route: the manifest's intent filters
 * decide the page, and the route's query goes along as extras.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
public class RouterTest {

  private Activity from;

  @Before
  public void start() throws Exception {
    // The app's start must run before navigating, and a fresh blank activity is built for each
    // test, so each test only sees the intents it started itself.
    AppStart.run();
    from = Robolectric.buildActivity(Activity.class).setup().get();
  }

  @Test
  public void routesTheAppOpensResolveToTheirPages() {
    assertOpens("agmax://dev", "com.zendador.max.DebugActivity");
    assertOpens("/main/home", "com.zendador.max.homepage.MainActivity");
    assertOpens("agmax://addgroup/textedit", "com.zendador.max.homepage.addgroup.guidetext.GuideTextEditActivity");
    // The url query value is percent-encoded in the route, and the page must receive it as the
    // decoded string in the url extra.
    Intent web = assertOpens("agmax://common/webview?url=https%3A%2F%2Fhelp.example%2Fonline%2Fapp",
        "com.zendador.max.common.webview.view.GuangWebViewActivity");
    assertEquals("https://help.example/online/app", web.getStringExtra("url"));
  }

  @Test
  public void aRouteNoPageDeclaresOpensNothing() {
    // The -1 values are the navigate arguments this test passes to every route.
    Navigator2.instance.navigate(from, "agmax://no/such/page", null, -1, -1, -1, -1);
    assertNull(shadowOf(from).getNextStartedActivity());
  }

  private Intent assertOpens(String route, String page) {
    Navigator2.instance.navigate(from, route, null, -1, -1, -1, -1);
    // getNextStartedActivity takes the intent off the activity's queue, so each check reads only
    // the intent its own navigate started.
    Intent started = shadowOf(from).getNextStartedActivity();
    assertNotNull(route + " opened nothing", started);
    // Resolving through the package manager checks that a manifest filter matches the intent, not
    // just that an intent was started.
    ResolveInfo info = from.getPackageManager().resolveActivity(started, 0);
    assertNotNull(route + " resolves to no page", info);
    assertEquals(route, page, info.activityInfo.name);
    return started;
  }
}
