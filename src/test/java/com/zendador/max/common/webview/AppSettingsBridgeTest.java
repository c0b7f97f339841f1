/*
 * Calls three app bridge methods through the dispatcher using the call() helper. cacheSize must
 * count a 2048-byte file written into the image disk cache. jumpSetting must start the app's
 * details settings screen. dial must start ACTION_DIAL for the given number once a dialer is
 * registered. For an empty number it must start nothing and answer true.
 */
package com.zendador.max.common.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.Settings;
import com.zendador.mobile.methodcall.RemoteCall;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import standin.AppStart;
import standin.Await;
import unnamed.MethodCallRequest;
import unnamed.RemoteCallDispatcher;

/**
 * A page asks the app through the bridge for its cache size (the image cache on disk),
 * opens the app's system settings, and dials a number (none when the page gives none).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
@LooperMode(LooperMode.Mode.PAUSED)
public class AppSettingsBridgeTest {

  @Test
  public void thePageReadsTheCacheSizeOpensSettingsAndDials() throws Exception {
    Application app = AppStart.run();
    Activity page = Robolectric.buildActivity(Activity.class).setup().get();

    // A file in the image cache directory gives the size a known lower bound.
    File images = new File(app.getCacheDir(), ".glide_image_manager_disk_cache");
    images.mkdirs();
    Files.write(new File(images, "picture").toPath(), new byte[2048]);
    List<Map<String, ?>> answers = call(page, "app/cacheSize", new HashMap<>());
    Await.until(() -> !answers.isEmpty());
    // The size comes back as a string and may include other cache contents, hence at least 2048.
    assertTrue(Long.parseLong((String) answers.get(0).get("size")) >= 2048);

    call(page, "app/jumpSetting", new HashMap<>());
    // Each getNextStartedActivity removes what it reads, so later checks see only newer starts.
    Intent settings = shadowOf(app).getNextStartedActivity();
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    assertEquals("package:" + app.getPackageName(), settings.getDataString());

    ComponentName dialer = new ComponentName("com.phone.dialer", "com.phone.dialer.Dial");
    IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
    dial.addCategory(Intent.CATEGORY_DEFAULT);
    dial.addDataScheme("tel");
    shadowOf(app.getPackageManager()).addActivityIfNotPresent(dialer);
    // Registers an activity with a DIAL filter for tel: data, so the dial intent has somewhere to
    // resolve.
    shadowOf(app.getPackageManager()).addIntentFilterForActivity(dialer, dial);
    Map<String, Object> number = new HashMap<>();
    number.put("phone", "4001234567");
    call(page, "app/dial", number);
    Intent dialled = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_DIAL, dialled.getAction());
    assertEquals("tel:4001234567", dialled.getDataString());

    // Reuses the map with an empty number, which must start nothing yet still answer success.
    number.put("phone", "");
    List<Map<String, ?>> none = call(page, "app/dial", number);
    assertNull(shadowOf(app).getNextStartedActivity());
    assertEquals(Boolean.TRUE, none.get(0).get("data"));
  }

  /**
   * Dispatches one method call and gathers its success answers; notImplemented or failure throw
   * AssertionError, failing the test if called on this thread.
   */
  private static List<Map<String, ?>> call(Activity page, String method, Map<String, Object> args) {
    List<Map<String, ?>> answers = new ArrayList<>();
    RemoteCallDispatcher.instance.dispatch(new MethodCallRequest(page, method, args), new RemoteCall.Result() {
      @Override public void success(Map<String, ?> map) { answers.add(map); }
      @Override public void notImplemented() { throw new AssertionError(method + " not implemented"); }
      @Override public void failure(RemoteCall.Error error) { throw new AssertionError(error.toString()); }
    });
    // Runs main-thread work the call posted; asynchronous answers may still come later, which is
    // why the cache size is awaited.
    shadowOf(Looper.getMainLooper()).idle();
    return answers;
  }
}
