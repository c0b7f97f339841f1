/*
 * Dialog for guide content: GuideDialogBuilder collects a model, an action with its handler, a
 * content view and a cancelable flag, and build wires them into the view before setting it as the
 * dialog's content. show then sizes the window to the parent's full width and height with a
 * half-strength dim before displaying it.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zendador.max.homepage.guide.content.WechatChannelUpgradeContent;
import com.zendador.max.homepage.guide.model.DoAction;
import com.zendador.max.homepage.guide.model.GuideModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class GuideDialog2 extends Dialog {

    public GuideDialog2(Context context) {
        // Always uses GuideStyles.dialogTheme; callers cannot choose another theme.
        super(context, GuideStyles.dialogTheme);
    }

    public static final class GuideDialogBuilder extends AlertDialog.Builder {
        public GuideModel model;
        public DoAction action;
        public View view;
        public Function1<? super DoAction, Unit> onAction;
        /**
         * Defaults to true, so a builder that never calls setCancelable yields a cancelable
         * dialog.
         */
        public boolean cancelable = true;

        public GuideDialogBuilder(Context context) {
            super(context);
        }

        /**
         * Only a content view that is a GuideDialogContent gets the model, action and dismiss hook
         * and is set as content. Any other view, or none, leaves the dialog without content.
         * Cancelable is applied in every case.
         */
        public final GuideDialog2 build() {
            // The dialog is created first so the dismiss callback handed to the content can close
            // this same instance.
            GuideDialog2 dialog = new GuideDialog2(getContext());
            View contentView = this.view;
            if (contentView != null) {
                View dialogView = null;
                if (contentView == null) {
                    contentView = new WechatChannelUpgradeContent(getContext(), null, 2, null);
                }
                GuideDialogContent guideView = contentView instanceof GuideDialogContent ? (GuideDialogContent) contentView : null;
                if (guideView != null) {
                    guideView.setData(this.model);
                    guideView.setAction(this.action, this.onAction);
                    // Lets the content view close the dialog itself by invoking DismissCallback.
                    guideView.setOnDismissCallback(new DismissCallback(dialog));
                } else {
                    guideView = null;
                }
                if (guideView instanceof View) {
                    dialogView = (View) guideView;
                }
                if (dialogView != null) {
                    dialog.setContentView(dialogView);
                }
            }
            dialog.setCancelable(this.cancelable);
            return dialog;
        }

        public final GuideDialogBuilder setAction(DoAction action, Function1<? super DoAction, Unit> function1) {
            this.action = action;
            this.onAction = function1;
            return this;
        }

        @Override
        public GuideDialogBuilder setCancelable(boolean cancelable) {
            // Only stores the flag for build; the base builder's own setting is not touched.
            this.cancelable = cancelable;
            return this;
        }

        public final GuideDialogBuilder setContentView(View view) {
            this.view = view;
            return this;
        }

        public final GuideDialogBuilder setModel(GuideModel guideModel) {
            this.model = guideModel;
            return this;
        }

        public static final class DismissCallback extends Lambda implements ResultProducer {
            public final GuideDialog2 dialog;

            public DismissCallback(GuideDialog2 guideDialog) {
                // Arity 0: the callback takes no arguments and returns Unit after dismissing the
                // dialog.
                super(0);
                this.dialog = guideDialog;
            }

            @Override
            public Object invoke() {
                invoke_2();
                return Unit.INSTANCE;
            }

            public final void invoke_2() {
                this.dialog.dismiss();
            }
        }
    }

    @Override
    public void show() {
        Window window = getWindow();
        if (window != null) {
            // Attributes are changed before super.show so the first display already uses them;
            // with no window the dialog shows with its theme's defaults.
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Dims the content behind the dialog to half strength.
            layoutParams.dimAmount = 0.5f;
            // Matches the parent in both directions, overriding the theme's window size.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }
        super.show();
    }
}
