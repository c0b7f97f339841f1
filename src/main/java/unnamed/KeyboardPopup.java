/*
 * Measures the soft keyboard's height by showing an invisible, zero-width, full-height popup over
 * an activity and watching its content view resize. Because the popup asks to be resized for
 * input, its visible display frame shrinks when the keyboard opens. The layout listener keeps the
 * largest frame bottom it has seen and reports the difference to the Checker. show posts the popup
 * onto the decor view and attaches the listener, which is removed when the Checker returns true or
 * when the activity is destroyed.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardPopup extends PopupWindow {
    public final Activity activity;
    public View contentView;
    /**
     * Shared between show, which adds it, and the destroy callback, which removes it.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public KeyboardPopup(final Activity activity, final Checker listener) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.activity = activity;
        this.contentView = new View(activity);
        this.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            public final Rect visibleFrame = new Rect();
            // Starts at 0, so the first layout sets the baseline. If the keyboard is already open
            // at that point, heights read 0 until a taller frame appears.
            public int maxBottom;

            public void onGlobalLayout() {
                getRootView().getWindowVisibleDisplayFrame(visibleFrame);
                int visibleBottom = visibleFrame.bottom;
                if (visibleBottom > maxBottom) {
                    maxBottom = visibleBottom;
                }

                // Example: a first bottom of 2000 followed by 1200 with the keyboard open gives
                // 800, reported as check(true, 800). Once the bottom is back at 2000, it reports
                // check(false, 0).
                int keyboardHeight = maxBottom - visibleBottom;
                if (listener.check(keyboardHeight > 0, keyboardHeight)) {
                    getRootView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        };
        this.setContentView(this.contentView);
        // Colour 0 is fully transparent. Width 0 with height -1, which is match parent, gives a
        // window as tall as its parent but with no width.
        this.setBackgroundDrawable(new ColorDrawable(0));
        this.setWidth(0);
        this.setHeight(-1);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setInputMethodMode(INPUT_METHOD_NEEDED);
        // When this popup's activity is destroyed, the callbacks remove themselves and the layout
        // listener, so neither outlives it.
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityDestroyed(Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                // Lifecycle callbacks are application-wide and fire for every activity, so only
                // this popup's own activity triggers cleanup.
                if (activity != KeyboardPopup.this.activity) {
                    return;
                }
                Application application = activity.getApplication();
                if (application != null) {
                    application.unregisterActivityLifecycleCallbacks(this);
                }

                ViewTreeObserver viewTreeObserver = getRootView().getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(getLayoutListener());
                }
            }

            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Intrinsics.checkNotNullParameter(activity, "activity");
            }

            public void onActivityPaused(Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
            }

            public void onActivityResumed(Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(outState, "outState");
            }

            public void onActivityStarted(Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
            }

            public void onActivityStopped(Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
            }
        });
    }

    public static final void showDeferred(KeyboardPopup keyboardPopup, View view) {
        Intrinsics.checkNotNullParameter(keyboardPopup, "this$0");
        Intrinsics.checkNotNullParameter(view, "$view");
        keyboardPopup.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
    }

    public final ViewTreeObserver.OnGlobalLayoutListener getLayoutListener() {
        return layoutListener;
    }
    public final View getRootView() {
        return contentView;
    }

    /**
     * The popup is shown from a runnable posted to the decor view, so it appears after the view's
     * pending work runs rather than during this call.
     */
    public final void show() {
        if (!this.isShowing()) {
            Window window = this.activity.getWindow();
            final View decorView = window.getDecorView();
            final KeyboardPopup popup = this;

            decorView.post(new Runnable() {
                public final void run() {
                    showDeferred(popup, decorView);
                }
            });
        }
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
    }
}
