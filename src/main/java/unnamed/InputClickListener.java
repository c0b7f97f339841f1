/*
 * A single-method callback that a dialog calls on a button click, with the dialog, the clicked
 * view and the current text.
 */
package unnamed;

import android.view.View;

import com.youzan.wantui.dialog.utils.BaseDialog;

/**
 * Click callback for a button of a dialog with an input field; it gets the text typed so far.
 * Returning true keeps the dialog open (for example when the input fails a check), false
 * dismisses it.
 */
public interface InputClickListener {
    boolean onInputClick(BaseDialog baseDialog, View view, String inputText);
}
