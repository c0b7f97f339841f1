/*
 * Alert dialog whose content is an AGEditNoticeDialogView, assembled by a Builder that
 * Companion.create returns with the view already attached. Title, content and action setters write
 * straight into that view, while cancel flags, listeners and max width are stored in Builder
 * fields. build copies them onto a new EditNoticeDialog and gives the view a reference to it. show
 * builds, shows, then sizes the window.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Px;
import androidx.annotation.StringRes;

import com.zendador.max.widget.dialog.AGEditNoticeDialogView;

import java.util.List;

/**
 * Alert dialog whose content is an {@link AGEditNoticeDialogView}, created through {@link Builder}.
 */
public final class EditNoticeDialog extends AlertDialog {

  public EditNoticeDialog(Context context) {
    super(context, DialogStyleRes.THEME);
  }

  public static final Companion companion = new Companion();

  public static final class Companion {

    public Companion() {
    }

    /**
     * Attaches a fresh content view first, so the title, content and action setters have a view to
     * write into.
     */
    public final Builder create(Context context) {
      Builder builder = new Builder(context);
      builder.setView(new AGEditNoticeDialogView(context, null));
      return builder;
    }
  }

  public static final class Builder extends AlertDialog.Builder {

    /**
     * Null until setView(View) runs; setTitle, setContent and setActionText need it set.
     */
    public AGEditNoticeDialogView view;

    public boolean cancelable = true;

    public boolean canceledOnTouchOutside = true;

    public DialogInterface.OnDismissListener dismissListener;

    public DialogInterface.OnKeyListener keyListener;

    public DialogInterface.OnCancelListener cancelListener;

    /**
     * Window width in pixels applied by show; zero or less selects the default width.
     */
    public int maxWidth;

    public Builder(Context context) {
      super(context);
    }

    @Override
    public Builder setTitle(@StringRes int titleId) {
      // The id is resolved to a string here because the view takes text, not a resource id.
      view.setTitle(getContext().getResources().getString(titleId));
      return this;
    }

    @Override
    public Builder setTitle(CharSequence title) {
      view.setTitle(title);
      return this;
    }

    @Override
    public Builder setView(int layoutResId) {
      // Layout ids are refused because the builder must keep its content view as an
      // AGEditNoticeDialogView.
      throw new UnsupportedOperationException("use setView(View view)");
    }

    @Override
    public Builder setView(View view) {
      super.setView(view);
      // Any view of another type throws ClassCastException here.
      this.view = (AGEditNoticeDialogView) view;
      super.setView(view);
      return this;
    }

    @Override
    public Builder setCancelable(boolean cancelable) {
      // Only stored; the value reaches the dialog in build, as does canceledOnTouchOutside.
      this.cancelable = cancelable;
      return this;
    }

    @Override
    public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
      // Kept so build can set it on the dialog it creates.
      dismissListener = onDismissListener;
      super.setOnDismissListener(onDismissListener);
      return this;
    }

    @Override
    public Builder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
      this.keyListener = onKeyListener;
      super.setOnKeyListener(onKeyListener);
      return this;
    }

    @Override
    public Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
      this.cancelListener = onCancelListener;
      super.setOnCancelListener(onCancelListener);
      return this;
    }

    public final Builder setCanceledOnTouchOutside(boolean cancel) {
      this.canceledOnTouchOutside = cancel;
      return this;
    }

    public final Builder setMaxWidth(@Px int maxWidth) {
      this.maxWidth = maxWidth;
      return this;
    }

    public final Builder setContent(List<? extends CharSequence> contentList) {
      view.setContent(contentList);
      return this;
    }

    public final Builder setActionText(
        CharSequence actionText, AGEditNoticeDialogView.ResultCallback callback) {
      view.setConfirmButton(actionText, callback);
      return this;
    }

    public final Builder setActionText(
        @StringRes int actionText, AGEditNoticeDialogView.ResultCallback callback) {
      // Loads the text for the id from the context, then delegates to the CharSequence overload.
      return setActionText(getContext().getText(actionText), callback);
    }

    public final EditNoticeDialog build() {
      EditNoticeDialog dialog = new EditNoticeDialog(getContext());
      // Gives the view a reference to the dialog it will be shown in.
      view.setDialog(dialog);
      dialog.setView(view);
      dialog.setCancelable(cancelable);
      dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
      // Each listener is set only when one was given; otherwise the dialog keeps its default.
      if (dismissListener != null) {
        dialog.setOnDismissListener(dismissListener);
      }
      if (keyListener != null) {
        dialog.setOnKeyListener(keyListener);
      }
      if (cancelListener != null) {
        dialog.setOnCancelListener(cancelListener);
      }
      return dialog;
    }

    @Override
    public EditNoticeDialog show() {
      EditNoticeDialog dialog = build();
      Window window = dialog.getWindow();
      // The width and height below are written after show, read from and set back on the shown
      // window.
      dialog.show();

      if (window != null) {
        WindowManager.LayoutParams lp = window.getAttributes();
        // Without a positive max width the dialog takes six sevenths of the screen width.
        if (maxWidth <= 0) {
          // Integer division comes first: a 1080 px screen gives 1080 / 7 = 154, times 6 = 924 px.
          lp.width = DeviceUtils.getScreenWidth() / 7 * 6;
        } else {
          lp.width = maxWidth;
        }
        // Height follows the content whichever width was chosen.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
      }
      return dialog;
    }
  }

}
