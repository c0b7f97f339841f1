/*
 * A dialog that cannot be cancelled and does not dim the screen, showing a progress bar, a status
 * icon and a message. showState records a mode and switches the views: 1 shows progress with a
 * message, 2 shows a spinner only, 3 shows the error icon, 4 shows the success icon, and any other
 * value shows the spinner. Each display method changes visibility and returns the dialog for
 * chaining. show reads the stored mode, so showState has to be called before show for the error
 * and success states to close themselves after two seconds.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LoadingDialog extends Dialog {
    static {
        new Companion(null);
    }

    public TextView messageView;

    public ImageView iconView;

    /**
     * The mode last passed to showState; it starts at 1 and is read by show.
     */
    public int mode;

    public ContentLoadingProgressBar progressBar;

    public LoadingDialog(Context context) {
        super(context, StyleIds.dialog_theme);
        this.mode = 1;
        // The content view must be set before bindViews, or the lookups would find nothing.
        setContentView(LayoutIds.dialog_progress);
        Window window = getWindow();
        if (window != null) {
            // A dim amount of 0 leaves the screen behind the dialog undarkened.
            window.setDimAmount(0.0f);
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        bindViews();
    }

    public static final void dismissDialog(LoadingDialog dialog) {
        dialog.dismiss();
    }

    /**
     * The defaults value is a bitmask: bit 1 replaces mode with 1 and bit 2 replaces message with
     * null. For example, defaults 3 becomes showState(1, null), which shows progress and keeps the
     * old message text. The marker is ignored.
     */
    public static LoadingDialog showStateDefault(LoadingDialog loadingDialog, int mode, String message, int defaults, Object marker) {
        if ((defaults & 1) != 0) {
            mode = 1;
        }
        if ((defaults & 2) != 0) {
            message = null;
        }
        return loadingDialog.showState(mode, message);
    }

    public final LoadingDialog showSuccess(String message) {
        ImageView imageView = this.iconView;
        imageView.setImageResource(DrawableIds.ic_success);
        View view = this.iconView;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        View view2 = this.progressBar;
        if (view2 != null) {
            view2.setVisibility(View.GONE);
        }
        View view3 = this.messageView;
        if (view3 != null) {
            view3.setVisibility(View.VISIBLE);
        }
        // A null or empty message leaves the previous text in place, although the message view is
        // still made visible.
        boolean empty = message == null || message.length() == 0;
        if (!empty) {
            TextView textView = this.messageView;
            if (textView != null) {
                textView.setText(message);
            }
        }
        return this;
    }

    public final LoadingDialog showProgress(String message) {
        View view = this.iconView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        View view2 = this.progressBar;
        if (view2 != null) {
            view2.setVisibility(View.VISIBLE);
        }
        View view3 = this.messageView;
        if (view3 != null) {
            view3.setVisibility(View.VISIBLE);
        }
        boolean empty = message == null || message.length() == 0;
        if (!empty) {
            TextView textView = this.messageView;
            if (textView != null) {
                textView.setText(message);
            }
        }
        return this;
    }

    /**
     * Unlike the other states, the spinner hides the message as well as the icon.
     */
    public final LoadingDialog showSpinner() {
        View view = this.iconView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        View view2 = this.progressBar;
        if (view2 != null) {
            view2.setVisibility(View.VISIBLE);
        }
        View view3 = this.messageView;
        if (view3 != null) {
            view3.setVisibility(View.GONE);
        }
        return this;
    }

    public final void bindViews() {
        this.progressBar = (ContentLoadingProgressBar) findViewById(ViewIds.dialog_progress_progress);
        this.messageView = (TextView) findViewById(ViewIds.dialog_progress_message);
        this.iconView = (ImageView) findViewById(ViewIds.dialog_progress_icon);
    }

    public final LoadingDialog showError(String message) {
        ImageView imageView = this.iconView;
        if (imageView != null) {
            imageView.setImageResource(DrawableIds.ic_error);
        }
        View it = this.iconView;
        if (it != null) {
            it.setVisibility(View.VISIBLE);
        }
        View progressView = this.progressBar;
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
        View messageView = this.messageView;
        if (messageView != null) {
            messageView.setVisibility(View.VISIBLE);
        }
        boolean empty = message == null || message.length() == 0;
        if (!empty) {
            TextView textView = this.messageView;
            if (textView != null) {
                textView.setText(message);
            }
        }
        return this;
    }

    public final LoadingDialog showState(int mode, String message) {
        this.mode = mode;
        TextView messageView = this.messageView;
        if (messageView != null) {
            // Centering is applied on every showState call, before the mode is dispatched.
            messageView.setGravity(Gravity.CENTER);
        }
        if (mode == 1) {
            return showProgress(message);
        }
        if (mode == 2) {
            return showSpinner();
        }
        if (mode == 3) {
            return showError(message);
        }
        // An unknown mode falls back to the spinner but is still stored in mode, so show will not
        // dismiss the dialog automatically.
        if (mode != 4) {
            return showSpinner();
        }
        return showSuccess(message);
    }

    @Override
    public void show() {
        final LoadingDialog loadingDialog;
        // Only error (3) and success (4) close themselves. The two-second delay is posted on the
        // icon view before super.show, so nothing is scheduled when iconView is null.
        boolean hasMsg = this.mode == 3 || this.mode == 4;
        if (hasMsg) {
            ImageView view = this.iconView;
            if (view != null) {
                loadingDialog = this;
                view.postDelayed(() -> dismissDialog(loadingDialog), 2000L);
            }
        }
        super.show();
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(final DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
