/*
 * Searches a view tree depth-first in child order and answers the first match, or null; find
 * ignores visibility while the text lookups skip hidden subtrees. tap spaces clicks at least a
 * second apart in looper time by idling the paused main looper, with lastTap kept in a static
 * field.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import java.util.function.Predicate;

/** Finds what a window shows: a view of a type, or a shown text view whose text holds a text. */
public final class Views {

  private Views() {}

  public static <T extends View> T find(View root, Class<T> type) {
    return find(root, type, found -> true);
  }

  public static <T extends View> T find(View root, Class<T> type, Predicate<T> match) {
    // A miss gives null, which the cast passes through as null.
    return type.cast(first(root, v -> type.isInstance(v) && match.test(type.cast(v)), false));
  }

  public static TextView findText(View root, String text) {
    // Matches by contains: a wanted "Save" also finds a view showing "Saved".
    return (TextView) first(root, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text), true);
  }

  /** The shown text view holding the text, once the window shows it (see {@link Await#until}). */
  public static TextView awaitText(View root, String text) throws InterruptedException {
    Await.until(() -> findText(root, text) != null);
    // Searches again after the wait rather than keeping the hit the wait found.
    return findText(root, text);
  }

  /** The clock at the last {@link #tap} of the run (the tests of a sandbox share it). */
  private static long lastTap = -1;

  /**
   * Clicks the view a second past the run's last tap: the app's fast-tap guards (ClickUtils)
   * keep their last tap through the run while each test restarts the clock.
   */
  public static void tap(View view) {
    long now = SystemClock.elapsedRealtime();
    // Example: last tap at 5000 ms, now 5300 ms, so the looper idles 700 ms and the clock reaches
    // 6000 ms.
    if (lastTap >= 0 && now < lastTap + 1000) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(lastTap + 1000 - now));
    }
    // Read again, as idling moved the clock.
    lastTap = SystemClock.elapsedRealtime();
    view.performClick();
  }

  private static View first(View view, Predicate<View> match, boolean shownOnly) {
    // A view that is not VISIBLE cuts off its whole subtree, since its children are never visited.
    if (shownOnly && view.getVisibility() != View.VISIBLE) {
      return null;
    }
    if (match.test(view)) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = first(((ViewGroup) view).getChildAt(i), match, shownOnly);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
