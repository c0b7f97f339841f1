/*
 * Runs the whole app under Robolectric, twice: a first start, then the app opened again. Each
 * start begins at the launcher intent, builds the activity it resolves to, and polls the main
 * looper until that activity starts the next one. While polling it answers the consent dialog, and
 * skips the picture screen once. After each start it waits for the unread badge and the cached tab
 * config. save() renders a window to a PNG after printing its view tree through print(). main runs
 * the single test through JUnit and turns its result into the process exit status.
 */
package com.zendador.max;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import standin.Device;
import standin.backend.Backend;
import unnamed.CacheManager;
import unnamed.ViewIds;

/**
 * Starts the app as a phone would, on a first start (not a test: README's start command runs it):
 * the backend stand-in (whose process runs the IM server too), then the Application and the
 * launcher activity from the manifest. It goes on as a person does: it prints and draws the consent
 * window (target/consent.png) and taps its agree button; prints and draws the guide (or the launch
 * ad, target/launch.png) once its picture shows and skips it; then opens each activity the app
 * starts, up to the main page with the messages badge. It opens the app again, as a person comes
 * back to it, and prints the main page's view tree (the backend's tabs and the badge) and saves it
 * as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartApp {

  /**
   * JUnitCore runs the class's one test, so the exit status is 0 only if start() passed, else 1.
   */
  public static void main(String[] args) {
    System.exit(JUnitCore.runClasses(StartApp.class).wasSuccessful() ? 0 : 1);
  }

  @Test
  public void start() throws Exception {
    Backend.start();
    Device.prepare();
    Application app = RuntimeEnvironment.getApplication();
    // Holds the last activity built; after both starts it is the main page that the final save
    // draws.
    Activity shown = null;
    // the first start, then the app opened again: the main page shows the tabs of the backend's
    // config, which the first start fetched and keeps for the next
    for (int start = 1; start <= 2; start++) {
      // Each start begins again from the package's launcher intent; if the package has none, the
      // screen loop below does not run.
      Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
      // Follows at most five screens per start, so a chain of activities that keep starting each
      // other still ends.
      for (int screens = 0; intent != null && screens < 5; screens++) {
        // The intent is resolved against the manifest, and the class is loaded by name; asSubclass
        // throws ClassCastException if it is not an Activity.
        Class<? extends Activity> cls =
            Class.forName(intent.resolveActivity(app.getPackageManager()).getClassName()).asSubclass(Activity.class);
        // visible() attaches the window, so views get a size for drawing and isShown() can be
        // true.
        shown = Robolectric.buildActivity(cls, intent).setup().visible().get();
        System.out.println("== started " + cls.getName());
        // Cleared before polling, so the loop below ends only when this screen starts another
        // activity.
        intent = null;
        boolean launchShown = false;
        // Up to 150 rounds, each with about 100 ms of sleep when nothing started, so roughly 15
        // seconds per screen.
        for (int i = 0; i < 150 && intent == null; i++) {
          // In PAUSED looper mode, posted work runs only when the looper is idled, so each round
          // first runs whatever is due.
          shadowOf(Looper.getMainLooper()).idle();
          View root = shown.getWindow().getDecorView();
          // The dialog is checked first and every round it is still showing is saved and clicked
          // again; continue skips the sleep.
          if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            // the consent window, in its own window over the launcher: read, then agreed to
            View consent = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            save(consent, "target/consent.png");
            consent.findViewById(ViewIds.AGREE_BUTTON).performClick();
            continue;
          }
          View skip = root.findViewById(R.id.tv_hint);
          ImageView picture = root.findViewById(R.id.iv_image);
          // A null drawable means the picture has not loaded yet, so the round waits; launchShown
          // makes the save and skip happen once per screen.
          if (!launchShown && skip != null && skip.isShown() && picture != null && picture.getDrawable() != null) {
            // the guide (or the ad) with its picture: looked at, then skipped
            save(root, "target/launch.png");
            skip.performClick();
            launchShown = true;
            continue;
          }
          // getNextStartedActivity removes the intent from the queue; a non-null intent ends the
          // polling and becomes the next screen.
          intent = shadowOf(app).getNextStartedActivity();
          if (intent == null) {
            Thread.sleep(100);
          }
        }
      }
      // the main page: the messages tab's badge once counted, and the backend's tab config kept
      View root = shown.getWindow().getDecorView();
      // Waits at most 100 rounds, about 10 seconds, for both the badge and the cached bottom_key
      // entry, and goes on silently if neither comes.
      for (int i = 0; i < 100 && !(badged(root) && CacheManager.instance.getCache().getString("bottom_key") != null); i++) {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(100);
      }
    }
    // Reached only after the second start, so the PNG shows the reopened main page.
    save(shown.getWindow().getDecorView(), "target/screen.png");
  }

  private static boolean badged(View root) {
    // The badge counts only if it sits inside the bottom navigation, matched against the unread
    // count read now.
    View tabs = root.findViewById(R.id.navigation_view);
    return tabs != null && find(tabs, unnamed.Analytics.getInstance().getUnreadCount());
  }

  private static boolean find(View view, int count) {
    // Depth-first search over the tree for a shown TextView whose text is the count; for example,
    // count 3 matches "3".
    if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(String.valueOf(count))) {
      // A count of 0 never counts as badged, even when a "0" is shown; the parent then goes on to
      // the remaining children.
      return count > 0;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        if (find(((ViewGroup) view).getChildAt(i), count)) {
          return true;
        }
      }
    }
    return false;
  }

  /** Prints the window's view tree and draws it to the PNG. */
  private static void save(View root, String path) throws Exception {
    // idleFor also advances the clock by 100 ms, so a pending layout or frame runs before the tree
    // is printed and drawn.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the next frame's layout
    print(root, "");
    // createBitmap rejects a zero width or height, so a window not yet laid out is drawn as a 1×1
    // bitmap.
    Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File png = new File(path);
    try (FileOutputStream out = new FileOutputStream(png)) {
      // PNG is lossless, so the quality argument of 100 has no effect.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("== saved " + png.getAbsolutePath());
  }

  private static void print(View view, String indent) {
    String id = "";
    if (view.getId() != View.NO_ID) {
      try {
        // Ids with no resource entry, such as generated ones, throw NotFoundException; the catch
        // prints them in hex.
        id = " #" + view.getResources().getResourceEntryName(view.getId());
      } catch (RuntimeException e) {
        id = " #" + Integer.toHexString(view.getId());
      }
    }
    String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
    // Only the view's own flag is checked: INVISIBLE and GONE both print as hidden, while a
    // visible child of a hidden parent does not.
    String shown = view.getVisibility() == View.VISIBLE ? "" : " (hidden)";
    System.out.println(indent + view.getClass().getName() + id + text + shown);
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        print(group.getChildAt(i), indent + "  ");
      }
    }
  }
}
