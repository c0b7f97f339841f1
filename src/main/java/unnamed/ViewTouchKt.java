/*
 * Soft-keyboard and touch helpers for views and activities. They detect a press outside a view and
 * hide the keyboard, hide it for an activity or view, show it after a delay on an EditText, and
 * watch layout changes to report when it appears or disappears. Overloads that take an int mask
 * and an Object marker substitute default values for the parameters whose bits are set, then
 * forward to the full versions. hideSoftInput is the shared final step that asks
 * InputMethodManager to hide input for a view's window.
 */
package unnamed;

import android.app.Activity;
import android.view.MotionEvent;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ViewTouchKt {


    /**
     * Mask bit 1 replaces delay with 0; the marker is ignored.
     */
    public static void setTextDefaults(EditText editText, long delay, int mask, Object marker) {
        if ((mask & 1) != 0) {
            delay = 0;
        }
        setTextDelayed(editText, delay);
    }

    /**
     * 按下位置在视图外部时隐藏键盘
     */
    public static final boolean isTouchOutside(MotionEvent motionEvent, View view, boolean clearFocus, boolean checkX, Function0<Boolean> interceptor) {
        // Acts only on ACTION_DOWN outside the view; in that case the result is that of
        // hideSoftInput, and otherwise it is false.
        Intrinsics.checkNotNullParameter(motionEvent, "<this>");
        if (view == null) {
            return false;
        }
        if ((motionEvent.getAction() == MotionEvent.ACTION_DOWN) && isOutsideView(view, motionEvent, checkX)) {
            // An interceptor that returns true cancels the hiding and leaves the method returning
            // false; a null interceptor or a null or false answer lets the hiding go ahead.
            if ((interceptor == null ? null : interceptor.invoke()) == null || !interceptor.invoke().booleanValue()) {
                if (clearFocus) {
                    // Focus is cleared only when clearFocus is set and the view is an EditText.
                    EditText editText = view instanceof EditText ? (EditText) view : null;
                    if (editText != null) {
                        editText.clearFocus();
                    }
                }

                return hideSoftInput(view);
            }
        }

        return false;
    }

    /**
     * Mask bits 2, 4 and 8 default clearFocus to true, checkX to true and interceptor to null; for
     * example, mask 6 turns on both clearFocus and checkX whatever values were passed.
     */
    public static boolean isTouchOutside(MotionEvent motionEvent, View view, boolean clearFocus, boolean checkX, Function0 interceptor, int mask, Object marker) {
        if ((mask & 2) != 0) {
            clearFocus = true;
        }
        if ((mask & 4) != 0) {
            checkX = true;
        }
        if ((mask & 8) != 0) {
            interceptor = null;
        }
        return isTouchOutside(motionEvent, view, clearFocus, checkX, interceptor);
    }


    public static final void hideKeyboard(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        View currentFocus = activity.getCurrentFocus();
        // With nothing focused it falls back to the activity's content view, so hideSoftInput
        // still has a view whose window token it can use.
        View view = currentFocus == null ? ActivityViewsKt.getContentView(activity) : currentFocus;
        hideSoftInput(view);
    }

    public static final void hideKeyboard(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        hideSoftInput(view);
    }

    /**
     * Mask bit 2 defaults checkX to true; the marker is ignored.
     */
    public static boolean isOutsideView(View view, MotionEvent motionEvent, boolean checkX, int mask, Object marker) {
        if ((mask & 2) != 0) {
            checkX = true;
        }
        return isOutsideView(view, motionEvent, checkX);
    }

    public static final boolean isOutsideView(View view, MotionEvent event, boolean checkX) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (view == null) {
            return false;
        }

        // Compares screen coordinates on both sides, the view's location on screen against the
        // event's raw coordinates, so the view need not be the one that received the event.
        int[] location = {0, 0};
        view.getLocationOnScreen(location);

        int left = location[0];
        int top = location[1];
        int bottom = view.getHeight() + top;
        int right = view.getWidth() + left;

        // Edges count as outside. For example, for a view at top 100 with height 50 and checkX
        // false, rawY 100 and 150 are outside and rawY 120 is inside at any x.
        return (checkX && (event.getRawX() <= ((float) left) || event.getRawX() >= ((float) right))) || event.getRawY() <= ((float) top) || event.getRawY() >= ((float) bottom);
    }

    public static final void addKeyboardListener(Activity activity, final Checker listener) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // The keyboard counts as shown while it covers more than a quarter of the window; each
        // change is reported once, with its height (0 when hidden).
        final View decor = activity.getWindow().getDecorView();
        decor.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean shown;

            @Override
            public void onGlobalLayout() {
                android.graphics.Rect frame = new android.graphics.Rect();
                decor.getWindowVisibleDisplayFrame(frame);
                // Height of the window hidden below the visible frame; for example, a root of 2000
                // and frame.bottom 1200 give 800, which exceeds 2000 / 4 = 500, so the keyboard
                // counts as shown.
                int height = decor.getRootView().getHeight() - frame.bottom;
                boolean visible = height > decor.getRootView().getHeight() / 4;
                // shown starts false, so a keyboard already hidden at the first layout is not
                // reported; later layouts in an unchanged state are ignored.
                if (visible != shown) {
                    shown = visible;
                    listener.check(visible, visible ? height : 0);
                }
            }
        });
    }

    public static final void setTextDelayed(final EditText editText, final long delay) {
        Intrinsics.checkNotNullParameter(editText, "<this>");
        // After delay the field takes focus and the soft keyboard is asked for it.
        editText.postDelayed(() -> {
            editText.requestFocus();
            // When the service is unavailable the field still gets focus but no keyboard is
            // requested.
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(editText, 0);
            }
        }, delay);
    }

    /** Hides the soft keyboard shown for view's window; true when it was shown and is now hidden. */
    private static boolean hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // False when the service is unavailable; otherwise the result of hideSoftInputFromWindow
        // with no flags.
        return imm != null && imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
