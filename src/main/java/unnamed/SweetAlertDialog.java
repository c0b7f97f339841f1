/*
 * Builds and shows an AlertDialog whose whole content is a SweetAlertView. The companion's create
 * makes a builder with a fresh SweetAlertView already installed. The builder's title, message,
 * button and gravity setters write straight to that view, while the cancel flags and listeners are
 * kept in fields. createDialog then builds the dialog itself, binds the view to it, refreshes its
 * style, sets it as the content and copies the stored flags and listeners over. show also sizes
 * the window.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.StringRes;

import com.zendador.max.widget.dialog.SweetAlertView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SweetAlertDialog extends AlertDialog {

    /**
     * Shared Companion instance that gives callers the create entry point.
     */
    public static final SweetAlertDialog.Companion companion = new SweetAlertDialog.Companion((DefaultConstructorMarker)null);

    public SweetAlertDialog(Context context) {
        // Every dialog uses the ThemeRes.alertDialogTheme style.
        super(context, ThemeRes.alertDialogTheme);
    }

    public static final class Companion {
        /**
         * Installing the view through setView fills alertView, so a builder made here can use
         * every view setter right away.
         */
        public final SweetAlertDialog.SweetAlertBuilder create(Context context) {
            SweetAlertView view = new SweetAlertView(context, null, 0, 6, null);
            SweetAlertDialog.SweetAlertBuilder builder = new SweetAlertDialog.SweetAlertBuilder(context);
            builder.setView((View)view);
            return builder;
        }

        public  Companion() {
        }

        public  Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Builder state lives partly in this object and partly in the view. The super calls in the
     * listener setters feed AlertDialog.Builder, but createDialog reads only these fields and the
     * view.
     */
    public static final class SweetAlertBuilder extends AlertDialog.Builder {

        public DialogInterface.OnDismissListener dismissListener;

        public DialogInterface.OnKeyListener keyListener;

        public DialogInterface.OnCancelListener cancelListener;

        /**
         * Both flags default to true, so a dialog built without setting them can be canceled by
         * the back key and by a touch outside.
         */
        public boolean cancelable = true;

        public boolean canceledOnTouchOutside = true;

        public SweetAlertView alertView;

        /**
         * Unlike the listener setters, this records the flag only and does not pass it to the
         * super builder.
         */
        public SweetAlertDialog.SweetAlertBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public final SweetAlertDialog.SweetAlertBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public final SweetAlertDialog.SweetAlertBuilder setContentGravity(int gravity){
            SweetAlertView view = this.alertView;
            if(view==null){
                // This call always throws, so the following assignment is never reached; every
                // view setter fails the same way until setView(View) has run.
                Intrinsics.throwUninitializedPropertyAccessException("view");
                view=null;
            }

            view.setContentGravity(gravity);
            return this;
        }

        /**
         * Binds the dialog to the view and refreshes its style before setting the view as content.
         * Each step reads alertView again and throws if it is still unset.
         */
        public final SweetAlertDialog createDialog() {
            SweetAlertDialog dialog = new SweetAlertDialog(this.getContext());

            SweetAlertView view = alertView;
            if(view==null){
                Intrinsics.throwUninitializedPropertyAccessException("view");
                view=null;
            }

            view.setDialog(dialog);
            SweetAlertView styledView=alertView;
            if(styledView==null){
                Intrinsics.throwUninitializedPropertyAccessException("view");
                styledView=null;
            }

            styledView.refreshStyle();

            SweetAlertView contentView=this.alertView;
            if(contentView==null){
                Intrinsics.throwUninitializedPropertyAccessException("view");
                contentView=null;
            }

            dialog.setView((View)contentView);
            // The flags are always copied, even at their defaults, whereas null listeners are
            // skipped below and leave the dialog's own defaults.
            dialog.setCancelable(this.cancelable);
            dialog.setCanceledOnTouchOutside(this.canceledOnTouchOutside);
            DialogInterface.OnDismissListener onDismiss=this.dismissListener;
            if(onDismiss!=null){
                dialog.setOnDismissListener(onDismiss);
            }

            DialogInterface.OnKeyListener onKey=this.keyListener;
            if(onKey!=null){
                dialog.setOnKeyListener(onKey);
            }

            DialogInterface.OnCancelListener onCancel=this.cancelListener;
            if(onCancel!=null){
                dialog.setOnCancelListener(onCancel);
            }

            return dialog;

        }

        /**
         * Converts dp to pixels, rounding half up by adding 0.5 before truncation; for example,
         * 310 dp at density 2.75 is 852.5, plus 0.5 gives 853.
         */
        public final int dpToPx(Context context, int dp) {
            return (int)((float)dp * context.getResources().getDisplayMetrics().density + 0.5F);
        }

        public SweetAlertDialog.SweetAlertBuilder setMessage(CharSequence message) {
            SweetAlertView view = this.alertView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                view = null;
            }

            view.setMessage(message);
            return this;
        }

        /**
         * getText keeps any styling from the string resource, whereas the int overloads of
         * setMessage and setTitle use getString, which returns plain text.
         */
        public SweetAlertDialog.SweetAlertBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            SweetAlertView view = this.alertView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                view = null;
            }

            view.setNegativeButton(this.getContext().getText(textId), listener);
            return this;
        }

        /**
         * The window is obtained before show() and sized after it. Its width is the smaller of 310
         * dp and five sixths of the screen's shorter side, and its height wraps the content. For a
         * 1080 by 2400 screen at density 3, 310 dp is 930 px and the cap is 900, so the width is
         * 900.
         */
        public SweetAlertDialog show() {
            SweetAlertDialog dialog = this.createDialog();
            Window window = dialog.getWindow();
            dialog.show();
            if (window != null) {
                DisplayMetrics metrics = this.getContext().getResources().getDisplayMetrics();
                int shortSide = kotlin.ranges.RangesKt.coerceAtMost(metrics.widthPixels, metrics.heightPixels);
                WindowManager.LayoutParams params = window.getAttributes();
                int maxWidth = shortSide * 5 / 6;
                params.width = kotlin.ranges.RangesKt.coerceAtMost(this.dpToPx(this.getContext(), 310), maxWidth);
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
            }

            return dialog;
        }

        public SweetAlertDialog.SweetAlertBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            SweetAlertView view = this.alertView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                view = null;
            }

            view.setNegativeButton(text, listener);
            return this;
        }

        public SweetAlertDialog.SweetAlertBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            SweetAlertView view = this.alertView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                view = null;
            }

            view.setPositiveButton(text, listener);
            return this;
        }

        /**
         * Layout resources are refused on every call, because alertView must be a SweetAlertView
         * instance.
         */
        public SweetAlertDialog.SweetAlertBuilder setView(int layoutResId) {
            throw new UnsupportedOperationException("use setView(View view)");
        }

        public SweetAlertDialog.SweetAlertBuilder setMessage(int messageId) {
            SweetAlertView view = this.alertView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                view = null;
            }

            String message = this.getContext().getResources().getString(messageId);
            view.setMessage((CharSequence)message);
            return this;
        }

        public SweetAlertDialog.SweetAlertBuilder setTitle(@StringRes int titleId) {
            SweetAlertView view = this.alertView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                view = null;
            }

            String title = this.getContext().getResources().getString(titleId);
            view.setTitle((CharSequence)title);
            return this;
        }

        /**
         * Stored in a field because createDialog attaches only the listener kept here; the super
         * call updates AlertDialog.Builder's own copy.
         */
        public SweetAlertDialog.SweetAlertBuilder setOnKeyListener(DialogInterface.OnKeyListener listener) {
            this.keyListener = listener;
            super.setOnKeyListener(listener);
            return this;
        }

        public SweetAlertDialog.SweetAlertBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            super.setOnDismissListener(listener);
            return this;
        }

        public SweetAlertDialog.SweetAlertBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            SweetAlertView view = this.alertView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                view = null;
            }

            view.setPositiveButton(this.getContext().getText(textId), listener);
            return this;
        }

        public SweetAlertDialog.SweetAlertBuilder setTitle(CharSequence title) {
            SweetAlertView view = this.alertView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                view = null;
            }

            view.setTitle(title);
            return this;
        }

        public SweetAlertDialog.SweetAlertBuilder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            this.cancelListener = listener;
            super.setOnCancelListener(listener);
            return this;
        }

        /**
         * Any View that is not a SweetAlertView fails this cast with ClassCastException, after the
         * first super.setView call has already taken it.
         */
        public SweetAlertDialog.SweetAlertBuilder setView(View view) {
            super.setView(view);
            this.alertView = (SweetAlertView)view;
            super.setView(view);
            return this;
        }

        /**
         * alertView stays null until setView(View) runs, so a builder made here rather than
         * through Companion.create must install its view first.
         */
        public SweetAlertBuilder(Context context) {
            super(context);
        }
    }
}
