/*
 * A full-screen dialog whose content is an ImageGuideView, assembled by the nested builder. The
 * builder only stores the values passed to its setters. build then pushes them into a new view,
 * wires a DismissCallback so the view can close the dialog, and applies the cancelable flag. show
 * stretches the window to fill its parent before displaying.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.zendador.max.widget.dialog.guide.ImageGuideView;
import kotlin.Unit;

public final class GuideDialog extends Dialog {

    public static final class GuideDialogBuilder extends AlertDialog.Builder {
        public String title;

        public Float ratio;

        public String imageUrl;

        public ResultProducer<Unit> imageAction;
        public boolean cancelable  = true;

        public GuideDialogBuilder(Context context) {
           super(context);
        }

        /**
         * The value is stored as title and later passed as the first argument of view.setImage.
         */
        public final GuideDialogBuilder setImageUri(String title) {
            this.title = title;
            return this;
        }

        public final GuideDialogBuilder setAspectRatio(Float ratio) {
            this.ratio = ratio;
            return this;
        }

        /**
         * The first argument is stored as imageUrl but is passed to view.setActionLabel together
         * with the action.
         */
        public final GuideDialogBuilder setAction(String imageUrl, ResultProducer<Unit> imageAction) {
            this.imageUrl = imageUrl;
            this.imageAction = imageAction;
            return this;
        }

        /**
         * Keeps the flag in this builder, defaulting to true, because build creates a plain Dialog
         * and applies it there.
         */
        @Override
        public GuideDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public final GuideDialog build() {
            GuideDialog dialog = new GuideDialog(getContext());
            ImageGuideView view = new ImageGuideView(getContext(), null, 0, 6, null);
            view.setImage(title, ratio);
            view.setActionLabel(imageUrl, imageAction);
            view.setOnDismissCallback(new DismissCallback(dialog));
            dialog.setContentView(view);
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }

    @Override
    public void show() {
        // Size the window before super.show so the dialog fills the screen; when getWindow returns
        // null, the dialog shows at its default size.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }
        super.show();
    }

    public GuideDialog(Context context) {
        super(context, DialogStyleRes.guideDialogTheme);
    }
}
