/*
 * The parameters match TextWatcher's; changing the Editable in afterTextChanged fires these
 * callbacks again.
 */
package unnamed;

import android.text.Editable;

/**
 * Told about the edits of a wantui input, as a TextWatcher is.
 */
public interface OnEditListener {
    void beforeTextChanged(CharSequence s, int start, int count, int after);

    void onTextChanged(CharSequence s, int start, int before, int count);

    void afterTextChanged(Editable s);
}
