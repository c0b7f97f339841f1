/*
 * Detects the soft keyboard by height. On every global layout of the root view, it measures how
 * much of the screen height the visible window frame leaves uncovered, and crossing 100 dp flips
 * keyboardOpen and notifies each registered listener. The flag makes each opening or closing fire
 * once, however many layout passes follow.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

public class SoftKeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public Context context;
    public boolean keyboardOpen;
    /**
     * Null entries are skipped when notifying, and a listener added twice is called twice.
     */
    public final List<SoftKeyboardListener> listeners = new LinkedList<>();
    public final View rootView;

    public SoftKeyboardWatcher(View rootView, boolean keyboardOpen) {
        this.rootView = rootView;
        this.keyboardOpen = keyboardOpen;
        this.context = rootView.getContext();
        // Registration happens in the constructor, so the watcher is live as soon as it exists.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public SoftKeyboardWatcher(View root, Context context) {
        this(root, false);
        // Replaces the root view's context after registration; only the dp conversion reads it.
        this.context = context;
    }

    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }

    public void addListener(SoftKeyboardListener listener) {
        listeners.add(listener);
    }

    public final void notifyKeyboardClosed() {
        for (SoftKeyboardListener mListener : listeners) {
            if (mListener != null) {
                mListener.onSoftKeyboardClosed();
            }
        }
    }

    public final void notifyKeyboardOpened(int keyboardSize) {
        for (SoftKeyboardListener mListener : listeners) {
            if (mListener != null) {
                mListener.onSoftKeyboardOpened(keyboardSize);
            }
        }
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        // For example, a screen height of 2000 px and a visible frame of 1200 px give 800. At
        // density 3 the threshold is 300 px, so listeners are told 800. A difference exactly at
        // the threshold changes nothing.
        int availableHeight = DeviceUtils.getScreenHeight() - (rect.bottom - rect.top);
        if (!keyboardOpen && availableHeight > dpToPx(context, 100f)) {
            keyboardOpen = true;
            notifyKeyboardOpened(availableHeight);
        } else if (keyboardOpen && availableHeight < dpToPx(context, 100f)) {
            keyboardOpen = false;
            notifyKeyboardClosed();
        }
    }

    public interface SoftKeyboardListener {

        void onSoftKeyboardClosed();

        void onSoftKeyboardOpened(int keyboardSize);
    }
}
