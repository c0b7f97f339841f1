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

    /**
     * Returning null keeps the input as is, and "" drops it.
     */
    @Override // android.text.InputFilter
    public CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        if (charSequence == null || spanned == null) {
            return null;
        }
        // Room left is max minus the text that stays. Example: max 10, dest 8, replacing 2 gives
        // 4.
        int length = this.maxLength - (spanned.length() - (i4 - i3));
        if (length <= 0) {
            return "";
        }
        if (length >= i2 - i) {
            return null;
        }
        int i5 = i + length;
        // do not cut a surrogate pair in half
        if (Character.isHighSurrogate(charSequence.charAt(i5 - 1)) && --i5 == i) {
            return "";
        }
        return new StringBuilder().append(charSequence.subSequence(i, i5).toString()).append(ellipsis).toString();
    }
}
