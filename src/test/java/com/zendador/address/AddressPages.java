/*
 * Shared by the address tests. route runs the app's startup, sends a route through the app's
 * navigator and returns the intent of the page the navigator started. open builds that page
 * through setup and makes it visible. Tests call route first and pass its intent to open.
 */
package com.zendador.address;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.robolectric.Robolectric;

import standin.AppStart;
import unnamed.Navigator2;

/** What the address pages' tests share: a page opened from its route as the app opens it. */
final class AddressPages {

  private AddressPages() {}

  /** Navigates to the route through the app's router; the intent of the page it starts. */
  static Intent route(String route) throws Exception {
    Application app = AppStart.run();
    Navigator2.INSTANCE.navigate(app, route, null, -1, -1, -1, -1);
    Intent intent = shadowOf(app).getNextStartedActivity();
    // When navigation started nothing, this fails with the route named instead of handing null to
    // open.
    if (intent == null) {
      throw new AssertionError("no page for " + route);
    }
    return intent;
  }

  static <T extends Activity> T open(Class<T> page, Intent intent) {
    return Robolectric.buildActivity(page, intent).setup().visible().get();
  }
}
