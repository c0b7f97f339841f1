/*
 * Limits edited text to maxLength characters, counting what is already there minus the part being
 * replaced. Input that fits is kept unchanged, and input with no room left is rejected. Otherwise
 * the input is cut to fit and "..." is added.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

public final class LengthLimitFilter implements InputFilter {
    public final CharSequence ellipsis;
    public final int maxLength;

    public LengthLimitFilter(int max) {
        this.maxLength = max;
        this.ellipsis = "...";
    }

    @Override // android.text.InputFilter
    public CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int destStart, int destEnd) {
        if (charSequence == null || spanned == null) {
            return null;
        }
        // Room left: maxLength 10, dest length 8, replacing 2 characters gives 10 - 6 = 4, so a
        // 6-character input is cut to 4 characters plus the ellipsis.
        int length = this.maxLength - (spanned.length() - (destEnd - destStart));
        if (length <= 0) {
            return "";
        }
        if (length >= end - start) {
            // Returning null keeps the input as typed, and returning "" drops it.
            return null;
        }
        int cutEnd = start + length;
        // do not cut a surrogate pair in half
        if (Character.isHighSurrogate(charSequence.charAt(cutEnd - 1)) && --cutEnd == start) {
            return "";
        }
        return new StringBuilder().append(charSequence.subSequence(start, cutEnd).toString()).append(ellipsis).toString();
    }
}
