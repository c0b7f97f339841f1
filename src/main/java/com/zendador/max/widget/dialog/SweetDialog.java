/*
 * Builds and shows a themed AlertDialog whose content is a view implementing IAlertDialogView.
 * Factory2.create makes a Builder and installs a content view chosen by DialogType. The Builder's
 * text and button setters forward straight to that view, so a view must be installed, through the
 * factory or setView, before any of them is called. create() links the view to a new dialog, calls
 * prepare() on it and sets it as the dialog's content, then copies the cancel flags and any
 * listeners. show() creates and shows the dialog, then sizes its window.
 */
package com.zendador.max.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.StringRes;

import unnamed.ButtonListener;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DeviceUtils;
import unnamed.IAlertDialogView;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ThemeRes;

public final class SweetDialog extends AlertDialog {
    /**
     * Shared entry point; the null argument selects the constructor that takes Kotlin's
     * default-constructor marker.
     */
    public static final Factory2 factory = new Factory2(null);

    public SweetDialog(Context context) {
        super(context, ThemeRes.SweetDialogTheme);
    }

    public static final class Builder {
        /**
         * Content view that every setter and create() forward to; while it is null, those calls
         * throw UninitializedPropertyAccessException.
         */
        public IAlertDialogView view;
        public final Context context;
        /**
         * This listener and the dismiss and key listeners below are applied in create() only when
         * non-null.
         */
        public DialogInterface.OnCancelListener cancelListener;
        public boolean cancelable;
        public boolean canceledOnTouchOutside;
        public DialogInterface.OnDismissListener dismissListener;
        public DialogInterface.OnKeyListener keyListener;

        public Builder(Context context) {
            this.context = context;
            // Both cancel options default to true, so the dialog closes on back and on outside
            // taps unless turned off.
            this.cancelable = true;
            this.canceledOnTouchOutside = true;
        }

        public final Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public final Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public final Builder setMessage(@StringRes int resId) {
            // Resolves the string resource with the builder's context and forwards the result;
            // like every setter here, it throws if no view has been installed.
            IAlertDialogView iAlertDialogView = this.view;
            if (iAlertDialogView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                iAlertDialogView = null;
            }
            iAlertDialogView.setMessage(this.context.getString(resId));
            return this;
        }

        public final Builder setMessage(CharSequence charSequence) {
            IAlertDialogView iAlertDialogView = this.view;
            if (iAlertDialogView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                iAlertDialogView = null;
            }
            iAlertDialogView.setMessage(charSequence);
            return this;
        }

        public final Builder setMessageGravity(int gravity) {
            IAlertDialogView iAlertDialogView = this.view;
            if (iAlertDialogView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                iAlertDialogView = null;
            }
            iAlertDialogView.setMessageGravity(gravity);
            return this;
        }

        /**
         * Forwards the text together with the resolved hint string to the view's
         * setMessageAndHint.
         */
        public final Builder setNegativeButton(CharSequence charSequence, int hintResId) {
            IAlertDialogView iAlertDialogView = this.view;
            if (iAlertDialogView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                iAlertDialogView = null;
            }
            iAlertDialogView.setMessageAndHint(charSequence, this.context.getString(hintResId));
            return this;
        }

        public final Builder setNegativeButtonText(CharSequence charSequence, CharSequence hint) {
            IAlertDialogView iAlertDialogView = this.view;
            if (iAlertDialogView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                iAlertDialogView = null;
            }
            iAlertDialogView.setMessageAndHint(charSequence, hint);
            return this;
        }

        public final Builder setPositiveButton(@StringRes int resId, ButtonListener buttonListener) {
            IAlertDialogView iAlertDialogView = this.view;
            if (iAlertDialogView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                iAlertDialogView = null;
            }
            iAlertDialogView.setNegativeButton(this.context.getText(resId), buttonListener);
            return this;
        }

        /**
         * duration is handed to the view unchanged; the $default variant below passes null when
         * the caller omits it.
         */
        public final Builder setPositiveButton(@StringRes int resId, ButtonListener buttonListener, Long duration) {
            IAlertDialogView iAlertDialogView = this.view;
            if (iAlertDialogView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                iAlertDialogView = null;
            }
            iAlertDialogView.setPositiveButton(this.context.getText(resId), buttonListener, duration);
            return this;
        }

        public final Builder setPositiveButton(CharSequence charSequence, ButtonListener buttonListener) {
            IAlertDialogView iAlertDialogView = this.view;
            if (iAlertDialogView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                iAlertDialogView = null;
            }
            iAlertDialogView.setNegativeButton(charSequence, buttonListener);
            return this;
        }

        public final Builder setPositiveButton(CharSequence charSequence, ButtonListener buttonListener, Long duration) {
            IAlertDialogView iAlertDialogView = this.view;
            if (iAlertDialogView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                iAlertDialogView = null;
            }
            iAlertDialogView.setPositiveButton(charSequence, buttonListener, duration);
            return this;
        }

        public final Builder setTitle(@StringRes int resId) {
            IAlertDialogView iAlertDialogView = this.view;
            if (iAlertDialogView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                iAlertDialogView = null;
            }
            iAlertDialogView.setTitle(this.context.getString(resId));
            return this;
        }

        public final Builder setTitle(CharSequence charSequence) {
            IAlertDialogView iAlertDialogView = this.view;
            if (iAlertDialogView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                iAlertDialogView = null;
            }
            iAlertDialogView.setTitle(charSequence);
            return this;
        }

        public final Builder setView(View view) {
            // Rejects any view that does not implement IAlertDialogView with ClassCastException,
            // so the cast below cannot fail.
            if (!(view instanceof IAlertDialogView)) {
                throw new ClassCastException("view cast to IAlertDialogView unsuccessfully.");
            }
            this.view = (IAlertDialogView) view;
            return this;
        }

        public final SweetDialog show() {
            // create() runs first, so the view is already linked to the dialog and prepared before
            // show().
            SweetDialog dialog = create();
            Window window = dialog.getWindow();
            dialog.show();
            // A null window skips sizing, but the dialog is still shown and returned.
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Integer division runs first: a 1080-pixel screen gives 1080 / 7 = 154, times 6 =
                // 924, slightly under six sevenths of the width.
                attributes.width = (DeviceUtils.getScreenWidth() / 7) * 6;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(attributes);
            }
            return dialog;
        }

        public final SweetDialog create() {
            // A new dialog is made on every call, while the same content view is reused.
            SweetDialog alertDialog = new SweetDialog(this.context);
            IAlertDialogView dialogView = this.view;
            IAlertDialogView contentView = null;
            if (dialogView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                dialogView = null;
            }
            // Order matters: the view is linked to the dialog, then prepare() runs, then the view
            // becomes the dialog content. Each step re-reads this.view and throws if it is null.
            dialogView.setDialog(alertDialog);
            IAlertDialogView preparedView = this.view;
            if (preparedView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                preparedView = null;
            }
            preparedView.prepare();
            IAlertDialogView currentView = this.view;
            if (currentView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
            } else {
                contentView = currentView;
            }
            // The cast to View holds because setView only accepts Views that implement
            // IAlertDialogView.
            alertDialog.setView((View) contentView);
            alertDialog.setCancelable(this.cancelable);
            alertDialog.setCanceledOnTouchOutside(this.canceledOnTouchOutside);
            // Each listener is set only when present; otherwise the dialog keeps AlertDialog's own
            // behavior.
            DialogInterface.OnDismissListener onDismissListener = this.dismissListener;
            if (onDismissListener != null) {
                alertDialog.setOnDismissListener(onDismissListener);
            }
            DialogInterface.OnKeyListener onKeyListener = this.keyListener;
            if (onKeyListener != null) {
                alertDialog.setOnKeyListener(onKeyListener);
            }
            DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
            if (onCancelListener != null) {
                alertDialog.setOnCancelListener(onCancelListener);
            }
            return alertDialog;
        }

        public static /* synthetic */ Builder setPositiveButton$default(Builder builder, CharSequence charSequence, ButtonListener buttonListener, Long duration, int mask, Object marker) {
            // Bit 4 of mask marks duration as omitted and replaces it with null.
            if ((mask & 4) != 0) {
                duration = null;
            }
            return builder.setPositiveButton(charSequence, buttonListener, duration);
        }

        public static /* synthetic */ Builder setPositiveButton$default(Builder builder, int resId, ButtonListener buttonListener, Long duration, int mask, Object marker) {
            // Same rule as above for the resource-id overload: bit 4 means duration is null.
            if ((mask & 4) != 0) {
                duration = null;
            }
            return builder.setPositiveButton(resId, buttonListener, duration);
        }
    }

    public static final class Factory2 {
        public Factory2() {
        }

        public Factory2(DefaultConstructorMarker marker) {
            this();
        }

        public static /* synthetic */ Builder create$default(Factory2 instance, Context context, DialogType dialogType, int mask, Object marker) {
            // Bit 2 of mask means dialogType was omitted, so it defaults to TIP.
            if ((mask & 2) != 0) {
                dialogType = DialogType.TIP;
            }
            return instance.create(context, dialogType);
        }

        public final Builder create(Context context, DialogType dialogType) {
            Builder builder = new Builder(context);
            // TIP installs AGSweetAlertView and EDIT installs AGEditDialogView, both with a null
            // AttributeSet; a null dialogType throws NullPointerException at the switch.
            switch (dialogType) {
                case TIP:
                    builder.setView(new AGSweetAlertView(context, null));
                    break;
                case EDIT:
                    builder.setView(new AGEditDialogView(context, null));
                    break;
                default:
                    break;
            }
            return builder;
        }
    }

    /**
     * Selects which content view Factory2.create installs in the Builder.
     */
    public enum DialogType {
        TIP,
        EDIT
    }
}
