package com.zendador.max.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.DialogFragment;
import com.zendador.max.App;
import com.zendador.max.R;
import com.zendador.max.homepage.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import standin.Await;
import standin.Device;
import standin.backend.Backend;
import unnamed.AppInitializer;
import unnamed.ViewIds;

/**
 * Job 1 (launch) and 2 (privacy consent): the app starts as a phone starts it, under its own App,
 * from the launcher intent; nothing starts before the user agrees in the privacy dialog; agreeing
 * runs the start-up tasks, the guide shows and, skipped, the launcher opens the home page.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
// the graphics mode the start command runs in; it also gives the launch a sandbox of its own, as a
// phone starts the app in a fresh process, apart from the tests that set parts of the app up by hand
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

  @Test
  public void agreeingToPrivacyStartsTheAppAndOpensHome() throws Exception {
    Backend.start();
    Device.prepare();
    Application app = RuntimeEnvironment.getApplication();
    assertTrue(app instanceof App);
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    DialogFragment privacy = (DialogFragment) launcher.getSupportFragmentManager().findFragmentByTag("app_privacy_dialog");
    assertNotNull(privacy);
    assertNull(shadowOf(app).peekNextStartedActivity());
    assertTrue(!AppInitializer.INSTANCE.isDone());

    privacy.getDialog().findViewById(ViewIds.AGREE_BUTTON).performClick();
    // the first start shows the guide once the start-up tasks are done: the user skips it
    Await.until(() -> launcher.findViewById(R.id.tv_hint) != null);
    launcher.findViewById(R.id.tv_hint).performClick();
    Await.until(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent home = shadowOf(app).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), home.resolveActivity(app.getPackageManager()).getClassName());
    assertTrue(launcher.isFinishing());
    Robolectric.buildActivity(MainActivity.class, home).setup();
  }
}
