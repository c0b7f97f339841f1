/*
 * Runs the app's whole first start in one test, from the launcher intent to the update page,
 * against the backend. Privacy consent goes through the launcher's dialog, found by its fragment
 * tag. Its policy link must open a web view on the backend's policy page. Declining must start
 * nothing and leave the app neither initialised nor agreed, while agreeing on a second launcher
 * must run the start-up, show the guide and lead to the main page. The upgrade helper publishes a
 * version to the backend and fires the upgrade bridge call, returning the update intent that was
 * started. Started intents are read off the shadow application, so earlier ones are drained before
 * each check.
 */
package com.zendador.max.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.youzan.apub.updatelib.updater.UpdateDownloadActivity;
import com.zendador.max.App;
import com.zendador.max.R;
import com.zendador.max.common.webview.view.AndroidWebViewActivity;
import com.zendador.max.homepage.MainActivity;
import com.zendador.mobile.methodcall.RemoteCall;
import unnamed.RemoteCallDispatcher;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import standin.Await;
import standin.Device;
import standin.backend.Backend;
import unnamed.AppInitializer;
import unnamed.MessageIds;
import unnamed.MethodCallRequest;
import unnamed.PrivacyPreferences;
import unnamed.ViewIds;

/**
 * The launch, the privacy consent and the app upgrade: the app starts as a phone starts it, under
 * its own App, from the launcher intent; the privacy dialog's policy link opens the policy page;
 * declining the dialog starts nothing and the next start asks again; agreeing runs the start-up
 * tasks, the guide shows its pictures and, skipped, the launcher opens the home page; there the
 * upgrade call finds the version the update service has, and its page starts the download. One test:
 * the start runs once a process (sandbox), as on a phone.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
// the graphics mode the start command runs in; it also gives the launch a sandbox of its own, as a
// phone starts the app in a fresh process, apart from the tests that set parts of the app up by hand
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

  @Test
  public void privacyDeclineStopsAgreeStartsTheAppOpensHomeAndUpgradeFindsNewVersion() throws Exception {
    // The backend starts first, and its base URL is kept for building the policy and package URLs
    // below.
    String backend = Backend.start();
    Device.prepare();
    // The application is the one the runtime created from the manifest, so the check shows the
    // app's own class was started.
    Application app = RuntimeEnvironment.getApplication();
    assertTrue(app instanceof App);
    // The launch intent comes from the package manager, as it would for a home screen.
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    ActivityController<LauncherActivity> declined = Robolectric.buildActivity(LauncherActivity.class, launch).setup();
    // Idling lets the launcher show the privacy dialog before it is looked up.
    shadowOf(Looper.getMainLooper()).idle();

    // the dialog's privacy policy link opens the policy page, on the host the setting points at
    assertNull(shadowOf(app).peekNextStartedActivity());
    TextView terms = privacyDialog(declined.get()).getDialog().findViewById(ViewIds.CONTENT_TEXT);
    Spanned text = (Spanned) terms.getText();
    // The link's span is found at the first index of the policy label in the dialog text. A
    // missing label gives -1, getSpans then finds nothing, and the [0] access fails.
    int at = text.toString().indexOf(app.getString(MessageIds.PRIVACY_POLICY_LABEL));
    // The span's onClick is called directly, as a tap on the linked words would call it.
    text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(terms);
    AndroidWebViewActivity policy =
        Robolectric.buildActivity(AndroidWebViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    // The shadow web view records the last URL it was asked to load.
    String policyUrl = shadowOf(policy.webView).getLastLoadedUrl();
    assertEquals(backend + "/h5/main/argument/privacy-policy", policyUrl);
    // The URL is also fetched, to check that the backend serves a page with the expected title.
    try (InputStream in = new URL(policyUrl).openStream()) {
      assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<title>隐私政策</title>"));
    }

    // declining: nothing starts; the user leaves, and the next start asks again
    privacyDialog(declined.get()).getDialog().findViewById(ViewIds.REJECT_BUTTON).performClick();
    // Three seconds of looper time let any delayed task the decline posts run before checking that
    // nothing started.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    assertNull(shadowOf(app).peekNextStartedActivity());
    // The start-up tasks never ran and no consent was stored.
    assertFalse(AppInitializer.INSTANCE.isDone());
    assertFalse(PrivacyPreferences.INSTANCE.hasAgreed(app));
    // The first launcher is fully torn down, as leaving it would do, before a new start.
    declined.pause().stop().destroy();

    // The new launcher finds no stored choice and shows the dialog again.
    LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    privacyDialog(launcher).getDialog().findViewById(ViewIds.AGREE_BUTTON).performClick();
    // the first start shows the guide once the start-up tasks are done, with the backend's
    // pictures (it stays until the user leaves it): the user skips it
    Await.until(() -> launcher.findViewById(R.id.iv_image) != null
        && ((ImageView) launcher.findViewById(R.id.iv_image)).getDrawable() != null);
    // A further second of looper time shows that the guide does not move on by itself.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertNull(shadowOf(app).peekNextStartedActivity());
    assertTrue(PrivacyPreferences.INSTANCE.hasAgreed(app));
    // tv_hint is the control that skips the guide.
    launcher.findViewById(R.id.tv_hint).performClick();
    Await.until(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent home = shadowOf(app).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), home.resolveActivity(app.getPackageManager()).getClassName());
    // The launcher finishes once it has started the home page.
    assertTrue(launcher.isFinishing());
    MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();

    // the upgrade bridge call (the start registered the upgrade component): a version published on
    // the update service, newer than the app's, opens the update page with it
    String version = "99." + System.nanoTime() % 1000;
    // getNextStartedActivity removes one intent per call, so this empty loop drains earlier
    // intents until it gets null.
    while (shadowOf(app).getNextStartedActivity() != null) {
      // what the home page started before (none of the upgrade's)
    }
    // Update type 0 is the non-forced case.
    Intent update = upgrade(main, backend, version, 0);
    assertEquals(UpdateDownloadActivity.class.getName(), update.getComponent().getClassName());
    assertEquals(version, update.getStringExtra(UpdateDownloadActivity.EXTRA_STRING_VERSION));
    // The description list published as ["fixes"] comes back as the content extra.
    assertEquals("fixes", update.getStringArrayListExtra(UpdateDownloadActivity.EXTRA_STRING_CONTENT).get(0));
    // the update page: its button starts the download, and the page closes (the update isn't forced)
    UpdateDownloadActivity page = Robolectric.buildActivity(UpdateDownloadActivity.class, update).setup().get();
    page.actionButton.performClick();
    // Status 1 is set as soon as the button is clicked, and the non-forced page closes itself.
    assertEquals(1, page.downloadStatus);
    assertTrue(page.isFinishing());

    // a forced update (type 2) whose package the update service doesn't have: the page stays, the
    // download fails, and its button offers a retry
    UpdateDownloadActivity forced = Robolectric.buildActivity(UpdateDownloadActivity.class,
        upgrade(main, backend, version + "1", 2)).setup().get();
    forced.actionButton.performClick();
    // The download runs asynchronously, so the test waits for status 3, the failure state.
    Await.until(() -> forced.downloadStatus == 3);
    assertFalse(forced.isFinishing());
    assertEquals(View.VISIBLE, forced.actionButton.getVisibility());
    // After the failure the button's text becomes the retry string.
    assertEquals(app.getString(R.string.retry), forced.actionButton.getText().toString());
  }

  /** Publishes the version (of the update type) on the update service and asks for it by the upgrade bridge call: the page's intent. */
  private static Intent upgrade(MainActivity main, String backend, String version, int updateType) throws Exception {
    // Fields of the record the update service keeps; only version and updateType change between
    // calls.
    JsonObject published = new JsonObject();
    published.addProperty("bundleId", main.getPackageName());
    published.addProperty("version", version);
    published.addProperty("packageId", 7);
    published.addProperty("fileUrl", backend + "/standin/upgrade/app.apk");
    published.addProperty("control", 2);
    published.addProperty("updateType", updateType);
    published.add("descriptionList", JsonParser.parseString("[\"fixes\"]"));
    // The publish response is closed unread; a failed publish shows up later as no update page
    // being started.
    new OkHttpClient().newCall(new Request.Builder().url(backend + "/standin/upgrade/publish")
        .post(RequestBody.create(published.toString(), MediaType.get("application/json"))).build()).execute().close();
    Map<String, Object> manual = new HashMap<>();
    manual.put("manual", true);
    // The dispatcher routes the upgrade method to the component the start-up registered.
    // notImplemented and failure fail the test at once, and success carries nothing the test
    // needs.
    RemoteCallDispatcher.instance.dispatch(new MethodCallRequest(main, "upgrade", manual), new RemoteCall.Result() {
      @Override public void success(Map<String, ?> map) { }
      @Override public void notImplemented() { throw new AssertionError("upgrade not registered"); }
      @Override public void failure(RemoteCall.Error error) { throw new AssertionError(error.toString()); }
    });
    // The update page is started on the application, so the application's shadow is polled.
    Await.until(() -> shadowOf(main.getApplication()).peekNextStartedActivity() != null);
    return shadowOf(main.getApplication()).getNextStartedActivity();
  }

  private static DialogFragment privacyDialog(LauncherActivity launcher) {
    // The dialog is found by the tag the launcher adds it under; null means no dialog was shown.
    DialogFragment privacy = (DialogFragment) launcher.getSupportFragmentManager().findFragmentByTag("app_privacy_dialog");
    assertNotNull(privacy);
    return privacy;
  }
}
