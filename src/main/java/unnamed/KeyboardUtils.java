/*
 * Static soft-keyboard helpers built on InputMethodManager and view geometry. Showing is posted to
 * the view and runs after the delay, and hiding uses the view's window token. The outside-touch
 * helpers compare raw screen coordinates with global visible rectangles, and observeKeyboard
 * infers the keyboard's state from the window's visible frame on each layout pass. The Default
 * variants decode a bitmask of omitted arguments.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import kotlin.jvm.functions.Function2;

/**
 * Soft keyboard helpers: show or hide it for an input, hide it when a touch lands outside the
 * input, and report when it opens or closes on an activity.
 */
public final class KeyboardUtils {
    public static final KeyboardUtils INSTANCE = new KeyboardUtils();

    private KeyboardUtils() {
    }

    /** Focuses the view and shows the keyboard for it after delayMillis. */
    public static void showKeyboard(final View view, long delayMillis) {
        if (view == null) {
            return;
        }
        view.postDelayed(() -> {
            view.requestFocus();
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }, delayMillis);
    }

    public static void showKeyboard(View view) {
        showKeyboard(view, 0L);
    }

    /** Default-argument form: bit 0 of mask leaves the delay out (no delay). */
    public static void showKeyboardDefault(View view, long delayMillis, int mask, Object marker) {
        // Example: mask 1 with a delay of 300 shows at once, while mask 0 waits 300 ms.
        showKeyboard(view, (mask & 1) != 0 ? 0L : delayMillis);
    }

    /** Returns whether the keyboard was hidden. */
    public static boolean hideKeyboard(View view) {
        if (view == null) {
            return false;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // hideSoftInputFromWindow gives false when no keyboard was shown for that window.
        return imm != null && imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * On a touch down outside the input, hides the keyboard; clearFocus also drops the input's
     * focus. Returns whether the keyboard was hidden.
     */
    public static boolean hideKeyboardIfTouchOutside(MotionEvent event, View input, boolean clearFocus) {
        if (event == null || input == null || event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        Rect rect = new Rect();
        input.getGlobalVisibleRect(rect);
        // Raw coordinates are relative to the screen, like the global rect; a touch inside the
        // input keeps the keyboard.
        if (rect.contains((int) event.getRawX(), (int) event.getRawY())) {
            return false;
        }
        hideKeyboard(input);
        if (clearFocus) {
            input.clearFocus();
        }
        return true;
    }

    /**
     * Default-argument form: bits 1 to 3 of mask leave out clearFocus (false), consume (false)
     * and the view to skip (none).
     */
    public static boolean hideKeyboardIfTouchOutsideDefault(MotionEvent event, View input, boolean clearFocus, boolean consume, View skip, int mask, Object marker) {
        // A touch inside skip returns before any hiding; bit 3 of mask drops skip entirely.
        if (skip != null && (mask & 8) == 0 && event != null) {
            Rect rect = new Rect();
            skip.getGlobalVisibleRect(rect);
            if (rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                return false;
            }
        }
        // Example: mask 2 forces clearFocus to false, so the keyboard hides but the input keeps
        // its focus.
        boolean hidden = hideKeyboardIfTouchOutside(event, input, (mask & 2) == 0 && clearFocus);
        // True only when hiding happened and consume was given and is true, telling the caller to
        // consume the event.
        return hidden && (mask & 4) == 0 && consume;
    }

    /**
     * Calls listener with (shown, keyboard height in px) each time the keyboard opens or closes on
     * the activity's window. A visible-frame loss of more than a fifth of the screen counts as shown.
     */
    public static void observeKeyboard(Activity activity, final Function2<? super Boolean, ? super Integer, ?> listener) {
        if (activity == null || listener == null) {
            return;
        }
        final View decor = activity.getWindow().getDecorView();
        decor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean shown;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decor.getWindowVisibleDisplayFrame(rect);
                // The root view's height stands for the screen height, so keyboardHeight is the
                // gap below the visible frame.
                int screenHeight = decor.getRootView().getHeight();
                int keyboardHeight = screenHeight - rect.bottom;
                // Example: a root height of 2000 gives a threshold of 400; a visible bottom of
                // 1200 means 800 px, so the keyboard counts as shown.
                boolean nowShown = keyboardHeight > screenHeight / 5;
                // The listener fires only on a change; a first pass with the keyboard closed stays
                // silent because shown starts false.
                if (nowShown != shown) {
                    shown = nowShown;
                    listener.invoke(nowShown, nowShown ? keyboardHeight : 0);
                }
            }
        });
    }
}
