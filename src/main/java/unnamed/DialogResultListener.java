/*
 * Callback that receives an integer action together with the dialog fragment it came from.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;

public interface DialogResultListener {
    void onDialogAction(int action, DialogFragment dialogFragment);
}
