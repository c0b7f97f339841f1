/*
 * setDialog gives the view its owning dialog, the setters fill the parts in any order, and prepare
 * lays them out afterwards. Of that path, only refreshLayout has no default.
 */
package unnamed;

import com.zendador.max.widget.dialog.SweetDialog;

/**
 * The content of a SweetDialog: title, message (or an input with a hint) and two buttons. The
 * dialog's builder fills it, hands it its dialog, and lays it out (prepare) before showing it.
 */
public interface IAlertDialogView {
    void setDialog(SweetDialog dialog);

    /** Shows or hides each part by whether it has content. */
    void refreshLayout();

    /**
     * By default, preparing is only refreshing the layout; an implementation may override it to do
     * more.
     */
    default void prepare() {
        refreshLayout();
    }

    void setTitle(CharSequence title);

    void setMessage(CharSequence message);

    void setMessageAndHint(CharSequence content, CharSequence hint);

    void setMessageGravity(int gravity);

    /** delay: how long (ms) the button stays disabled after showing; null for none. */
    void setPositiveButton(CharSequence text, ButtonCallback callback, Long delay);

    void setNegativeButton(CharSequence text, ButtonCallback callback);
}
