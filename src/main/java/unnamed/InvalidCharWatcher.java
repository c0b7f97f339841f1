/*
 * Watches an EditText and rejects any insertion of two or more characters that contains a
 * character outside the accepted XML set, such as a paste. beforeTextChanged snapshots the text
 * and the caret. onTextChanged checks the text from the old caret to the end. On a bad character
 * it shows an optional toast, restores the snapshot and moves the caret to the end. The
 * suppressChange flag keeps the restoring setText from being checked again.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.widget.EditText;
import kotlin.jvm.internal.Intrinsics;

public final class InvalidCharWatcher extends TextWatcherAdapter {
    public final Context context;
    public final String toastMessage;
    

    /**
     * Set just before the restoring setText; the nested onTextChanged that setText triggers clears
     * it, so the next real edit is checked again.
     */
    public boolean suppressChange;
    public int selectionEndBefore;
    public String textBeforeChange;

    public static final CharValidator validator = new CharValidator();

    public InvalidCharWatcher(Context context, String toastMessage) {
        this.context = context;
        this.toastMessage = toastMessage;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!suppressChange) {
            EditText editText = getEditText();
            if (editText == null) Intrinsics.throwNpe();
            selectionEndBefore = editText.getSelectionEnd();
            textBeforeChange = s.toString();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!suppressChange) {

            // Runs only when at least two characters follow the old caret, so a single typed
            // character skips the check; e.g. text "ab" with the caret at 2 and "xyz" pasted gives
            // 5 - 2 = 3, and "xyz" is checked.
            if (s.length() - selectionEndBefore >= 2) {
                CharSequence changedText = s.subSequence(selectionEndBefore, s.length());
                if (validator.containsInvalidChar(changedText.toString())) {
                    suppressChange = true;
                    if (!TextUtils.isEmpty(toastMessage) && context != null) {
                        ToastUtils2.showToast(context, toastMessage);
                    }
                    EditText editText = getEditText();
                    if (editText == null) Intrinsics.throwNpe();
                    editText.setText(textBeforeChange);
                    editText = getEditText();
                    if (editText == null) Intrinsics.throwNpe();
                    Editable editable = editText.getText();
                    if (editable instanceof Spannable) {
                        // Places the caret after the last character of the restored text.
                        Selection.setSelection(editable, editable.length());
                    }
                }
            }
        } else {
            suppressChange = false;
        }
    }


    @Override
    public void afterTextChanged(Editable editable) {
    }

    public static final class CharValidator {
        /**
         * Returns true if the string contains invalid XML characters.
         */
        public boolean containsInvalidChar(String text) {
            // Scans left to right and stops at the first rejected char; an empty string returns
            // false.
            int length = text.length();
            for (int i = 0; i < length; i++) {
                if (!isValidChar(text.charAt(i))) {
                    return true;
                }
            }
            return false;
        }


        /**
         * According to XML spec, valid character range: {@code #x9 | #xA | #xD | [#x20-#xD7FF] | [#xE000-#xFFFD] | [#x10000-#x10FFFF]}.
         * The NUL character is accepted as well.
         */
        public boolean isValidChar(char c) {
            return (c == 0x0 || c == 0x9 || c == 0xA || c == 0xD)
                    || (c >= 0x20 && c <= 0xD7FF)
                    || (c >= 0xE000 && c <= 0xFFFD)
                    || (c >= 0x10000 && c <= 0x10FFFF);
        }
    }

}
