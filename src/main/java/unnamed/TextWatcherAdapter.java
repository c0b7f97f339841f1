/*
 * TextWatcher base that remembers the EditText it is registered on. attach unregisters from the
 * old view before registering on the new one, and detach undoes the registration and forgets the
 * view.
 */
package unnamed;

import android.text.TextWatcher;
import android.widget.EditText;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base TextWatcher that is attached to at most one EditText at a time.
 */
public abstract class TextWatcherAdapter implements TextWatcher {

    public EditText editText;

    public final EditText getEditText() {
        return editText;
    }

    public final void detach() {
        // Calling detach on an unattached watcher returns without effect, so repeated calls do no
        // harm.
        if (this.editText == null) {
            return;
        }
        EditText editText = this.editText;
        if (editText == null) {
            Intrinsics.throwNpe();
        }
        editText.removeTextChangedListener(this);
        this.editText = null;
    }

    public final void attach(EditText view) {
        if (this.editText != null) {
            EditText editText = this.editText;
            if (editText == null) {
                Intrinsics.throwNpe();
            }
            editText.removeTextChangedListener(this);
        }
        // A null view throws NullPointerException through Intrinsics after the old listener has
        // been removed, leaving the field null.
        this.editText = view;
        EditText editText2 = this.editText;
        if (editText2 == null) {
            Intrinsics.throwNpe();
        }
        editText2.addTextChangedListener(this);
    }
}
