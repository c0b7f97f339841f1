package com.zendador.address;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.Display;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplayManager;

import standin.backend.Backend;
import unnamed.Navigator2;

/** What the address pages' tests share: a page opened from its route as the app opens it. */
final class AddressPages {

  private AddressPages() {}

  /** Navigates to the route through the app's router; the intent of the page it starts. */
  static Intent route(String route) throws Exception {
    Backend.start();
    Application app = RuntimeEnvironment.getApplication();
    unnamed.AppInfoProvider.setApp(app); // what AppInitializer does first; App is not in the build yet
    unnamed.FontManager.INSTANCE.setApp(app);
    // a phone's display reports its modes (the base page picks the fastest one)
    ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY,
        ShadowDisplayManager.ModeBuilder.modeBuilder(1).setWidth(1080).setHeight(1920).setRefreshRate(60f).build());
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

  /** Idles the main looper until the condition holds (the calls to the stand-in came back). */
  static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    shadowOf(Looper.getMainLooper()).idle();
    if (!condition.getAsBoolean()) {
      throw new AssertionError("timed out");
    }
  }
}
