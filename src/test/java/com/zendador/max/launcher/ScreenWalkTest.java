/*
 * Walks a first start on a 360 by 740 dp screen by dispatching real touch events instead of
 * calling performClick, so every step also checks layout. placed asserts that a control is shown,
 * has a size, lies inside its window and is not clipped. tap runs placed, then uses hit to find
 * which view the framework would hand a touch at the control's middle, dispatches a down and up
 * pair, and drains the paused main looper. The test accepts consent, skips the guide, builds the
 * activity the guide started, walks the tabs and opens a notice row.
 */
package com.zendador.max.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.zendador.max.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import standin.Await;
import standin.Device;
import standin.backend.Backend;
import unnamed.ViewIds;

/**
 * A person's first start on a phone of 360 by 740 dp, by touch: the consent window, the guide and
 * the main page's tabs. Each control the walk reaches is laid out with a size, inside its window,
 * and a touch at its middle reaches it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

  @Test
  public void walkFromTheStart() throws Exception {
    Backend.start();
    Device.prepare();
    Application app = RuntimeEnvironment.getApplication();
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    // The launcher class is resolved from the package's launch intent rather than named. visible()
    // attaches the window, so views are laid out with real sizes before any position is read.
    Activity launcher = Robolectric.buildActivity(
        Class.forName(launch.resolveActivity(app.getPackageManager()).getClassName()).asSubclass(Activity.class), launch)
        .setup().visible().get();

    // The consent dialog appears asynchronously, so it must exist and be showing before its decor
    // view is read.
    Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    Dialog consent = ShadowDialog.getLatestDialog();
    View window = consent.getWindow().getDecorView();
    // The reject button is only checked for placement; the walk goes on by agreeing.
    placed(window, window.findViewById(ViewIds.REJECT_BUTTON));
    tap(window, window.findViewById(ViewIds.AGREE_BUTTON));
    // Waiting for the dialog to close keeps the guide lookup below from acting while consent still
    // covers it.
    Await.until(() -> !consent.isShowing());

    // the guide, shown until it has been seen once, is skipped; then the main page opens
    View guide = launcher.getWindow().getDecorView();
    // The lambda both acts and polls. While no activity has been started and the skip hint is
    // shown with its picture loaded, it taps the hint; it returns true once the guide has started
    // the next activity. The peek check keeps it from tapping again after that.
    Await.until(() -> {
      View skip = guide.findViewById(R.id.tv_hint);
      ImageView picture = guide.findViewById(R.id.iv_image);
      if (shadowOf(app).peekNextStartedActivity() == null && skip != null && skip.isShown()
          && picture != null && picture.getDrawable() != null) {
        tap(guide, skip);
      }
      return shadowOf(app).peekNextStartedActivity() != null;
    });
    // getNextStartedActivity consumes the intent that was only peeked above, so the lookup after
    // the notice row tap sees only the intent that tap starts.
    Intent next = shadowOf(app).getNextStartedActivity();
    Activity main = Robolectric.buildActivity(
        Class.forName(next.resolveActivity(app.getPackageManager()).getClassName()).asSubclass(Activity.class), next).setup().visible().get();
    View page = main.getWindow().getDecorView();
    Await.until(() -> page.findViewById(R.id.navigation_view) != null && page.findViewById(R.id.navigation_view).isShown());
    ViewGroup tabs = page.findViewById(R.id.navigation_view);
    ViewPager2 pager = page.findViewById(R.id.pager_view);
    // The navigation view's first child holds one child per tab in order, so a tab's index equals
    // the pager page it must select.
    ViewGroup items = (ViewGroup) tabs.getChildAt(0);
    // Going from last to first means each tap moves the pager, which starts on page 0, to a new
    // page. A tap that did nothing would leave the old index and fail the assertion.
    for (int i = items.getChildCount() - 1; i >= 0; i--) {
      tap(page, items.getChildAt(i));
      assertEquals(i, pager.getCurrentItem());
    }
    // the messages tab: its first notice row opens that type's notices
    tap(page, items.getChildAt(3));
    Await.until(() -> page.findViewById(R.id.recycler_view) != null
        && ((ViewGroup) page.findViewById(R.id.recycler_view)).getChildCount() > 0);
    ViewGroup rows = page.findViewById(R.id.recycler_view);
    tap(page, rows.getChildAt(0));
    Intent notices = shadowOf(app).getNextStartedActivity();
    assertNotNull(notices);
    // The started intent's data host must be "msg".
    assertEquals("msg", notices.getData().getHost());
  }

  /** Asserts the control is shown with a size, wholly inside its window, with its word if it is text. */
  private static void placed(View window, View control) {
    // A null control means the id was not found in that window.
    assertNotNull(control);
    int[] at = new int[2];
    control.getLocationInWindow(at);
    String name = name(control);
    // isShown ignores transparency, so alpha is checked separately.
    assertTrue(name + " shown", control.isShown() && control.getAlpha() > 0);
    assertTrue(name + " has a size", control.getWidth() > 0 && control.getHeight() > 0);
    // Bounds are compared in window coordinates; for example, a 320 by 48 view at x 40 in a 360
    // wide window fails, because 40 + 320 > 360.
    assertTrue(name + " inside the window", at[0] >= 0 && at[1] >= 0
        && at[0] + control.getWidth() <= window.getWidth() && at[1] + control.getHeight() <= window.getHeight());
    Rect shown = new Rect();
    // A visible rect smaller than the view's own size means an ancestor clips it, for example 320
    // by 30 for a 320 by 48 button.
    assertTrue(name + " not cut off", control.getGlobalVisibleRect(shown)
        && shown.width() == control.getWidth() && shown.height() == control.getHeight());
    if (control instanceof TextView) {
      // Buttons are TextViews too, so a button with an empty label fails here.
      assertTrue(name + " has its word", ((TextView) control).getText().length() > 0);
    }
  }

  /** Touches the middle of the control, after checking it is placed and nothing above it takes the touch. */
  private static void tap(View window, View control) {
    placed(window, control);
    int[] at = new int[2];
    control.getLocationInWindow(at);
    // The middle uses float division: a 320 by 48 control at (20, 600) is touched at (180.0,
    // 624.0).
    float x = at[0] + control.getWidth() / 2f;
    float y = at[1] + control.getHeight() / 2f;
    View hit = hit(window, x, y);
    String name = name(control);
    // The touched view may be a clickable child of the control, which still counts as reaching it.
    assertTrue(name + " reached by a touch", hit == control || isAncestor(control, hit));
    long now = SystemClock.uptimeMillis();
    window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    // Idling runs the click handlers and whatever they posted before the next assertion reads the
    // screen.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The topmost clickable view under the point, as the framework hands a touch down. */
  private static View hit(View view, float x, float y) {
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      // Children are scanned from last to first because later children draw on top. Right and
      // bottom edges are exclusive, and only VISIBLE children are entered.
      for (int i = group.getChildCount() - 1; i >= 0; i--) {
        View child = group.getChildAt(i);
        int[] at = new int[2];
        child.getLocationInWindow(at);
        if (child.getVisibility() == View.VISIBLE && x >= at[0] && x < at[0] + child.getWidth()
            && y >= at[1] && y < at[1] + child.getHeight()) {
          View found = hit(child, x, y);
          if (found != null) {
            return found;
          }
        }
      }
    }
    // When no child under the point takes the touch, the view itself is returned if clickable,
    // otherwise null, so the parent tries its next child.
    return view.isClickable() ? view : null;
  }

  /**
   * Gives assertion messages a readable name: the id's resource entry name, else the text, else
   * the class's simple name.
   */
  private static String name(View control) {
    if (control.getId() != View.NO_ID) {
      return control.getResources().getResourceEntryName(control.getId());
    }
    return control instanceof TextView ? ((TextView) control).getText().toString() : control.getClass().getSimpleName();
  }

  private static boolean isAncestor(View ancestor, View view) {
    // Climbs until the parent is no longer a View, which ends at the view root; a view counts as
    // its own ancestor.
    for (Object parent = view; parent instanceof View; parent = ((View) parent).getParent()) {
      if (parent == ancestor) {
        return true;
      }
    }
    return false;
  }
}
