/*
 * Declares control of a SweetDialog: set it, set its title, message and message gravity, dismiss
 * it, or show a confirm, timed or titled message.
 */
package unnamed;

import com.zendador.max.widget.dialog.SweetDialog;

public interface DialogController2 {

    void setDialog(SweetDialog dialog);

    void setMessage(CharSequence message);

    void setMessageGravity(int gravity);

    void setTitle(CharSequence title);

    void dismiss();

    void showConfirm(CharSequence message, DialogItemListener listener);

    void showTimed(CharSequence message, DialogItemListener listener, Long duration);

    void showTitledMessage(CharSequence title, CharSequence message);
}
