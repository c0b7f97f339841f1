package com.zendador.address;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.backend.Backend;
import unnamed.Navigator2;

/** What the address pages' tests share: a page opened from its route as the app opens it. */
final class AddressPages {

  private AddressPages() {}

  /** The backend stand-in, what AppInitializer does first (App is not in the build yet), a phone's display. */
  static void prepare() throws Exception {
    Backend.start();
    Application app = RuntimeEnvironment.getApplication();
    unnamed.AppInfoProvider.setApp(app);
    unnamed.FontManager.INSTANCE.setApp(app);
    standin.Device.prepare();
  }

  /** Navigates to the route through the app's router; the intent of the page it starts. */
  static Intent route(String route) throws Exception {
    prepare();
    Application app = RuntimeEnvironment.getApplication();
    Navigator2.INSTANCE.navigate(app, route, null, -1, -1, -1, -1);
    Intent intent = shadowOf(app).getNextStartedActivity();
    if (intent == null) {
      throw new AssertionError("no page for " + route);
    }
    return intent;
  }

  static <T extends Activity> T open(Class<T> page, Intent intent) {
    return Robolectric.buildActivity(page, intent).setup().visible().get();
  }
}
