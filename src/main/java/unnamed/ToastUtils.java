/*
 * Shows at most one toast at a time through static state, applying the gravity, offsets and
 * background set earlier to every later toast. All public variants funnel into one private show,
 * which drops empty text, re-posts itself to the main looper when called from another thread,
 * cancels the toast still held in current and shows a new one. Texts given by resource id are
 * resolved against the app context.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

/**
 * App-wide toasts. The gravity, offsets and the toast's background are set once at start-up (ExtTask);
 * a toast can be asked for from any thread and is shown on the main thread. Empty text shows
 * nothing.
 */
public final class ToastUtils {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * -1 means no gravity was set, so the system's placement is kept.
     */
    private static int gravity = -1;
    private static int xOffset;
    private static int yOffset;
    /**
     * 0 keeps the platform's default toast view; a non-zero value swaps in a plain TextView with
     * this background.
     */
    private static int backgroundRes;
    /**
     * Read and written only on the main thread, because show moves there before touching it.
     */
    private static Toast current;

    private ToastUtils() {
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        ToastUtils.gravity = gravity;
        ToastUtils.xOffset = xOffset;
        ToastUtils.yOffset = yOffset;
    }

    /** The drawable the toast's text shows on (ExtTask passes a drawable). */
    public static void setView(int backgroundRes) {
        ToastUtils.backgroundRes = backgroundRes;
    }

    public static void show(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void show(int resId) {
        show(text(resId), Toast.LENGTH_SHORT);
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showToastRes(int resId) {
        show(resId);
    }

    public static void showRes(int resId) {
        show(resId);
    }

    public static void showMessage(CharSequence text) {
        show(text);
    }

    public static void showMessage(int resId) {
        show(resId);
    }

    public static void displayToast(int resId) {
        show(resId);
    }

    public static void showShort(CharSequence text) {
        show(text);
    }

    public static void showShort(int resId) {
        show(resId);
    }

    public static void showToastLong(int resId) {
        show(text(resId), Toast.LENGTH_LONG);
    }

    public static void i18nToast(int resId) {
        show(resId);
    }

    public static void showText(CharSequence text) {
        show(text);
    }

    public static void showInfo(CharSequence text) {
        show(text);
    }

    public static void showError(CharSequence text) {
        show(text);
    }

    private static CharSequence text(int resId) {
        Context context = AppInfoProvider.getApp();
        // A 0 id or a missing app context gives null, which show then ignores as empty text.
        return context == null || resId == 0 ? null : context.getText(resId);
    }

    private static void show(final CharSequence text, final int duration) {
        // This check runs on the caller's thread, so empty text is never posted to the main
        // thread.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Re-enters show on the main thread, where the looper check passes and the
                    // toast is made.
                    show(text, duration);
                }
            });
            return;
        }
        Context context = AppInfoProvider.getApp();
        if (context == null) {
            return;
        }
        if (current != null) {
            // Cancelling the previous toast makes a rapid series replace one another instead of
            // queueing.
            current.cancel();
        }
        Toast toast = Toast.makeText(context, text, duration);
        if (backgroundRes != 0) {
            // The custom view is a bare TextView: its background comes from the resource, and its
            // text size and colour are the TextView defaults.
            TextView textView = new TextView(context);
            textView.setBackgroundResource(backgroundRes);
            textView.setText(text);
            toast.setView(textView);
        }
        if (gravity != -1) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        current = toast;
        toast.show();
    }
}
