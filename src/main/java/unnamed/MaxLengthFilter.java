/*
 * Only a constructor; InputFilter.LengthFilter drops characters that would go past max.
 */
package unnamed;

import android.text.InputFilter;

/**
 * Keeps an input to at most the given number of characters.
 */
public class MaxLengthFilter extends InputFilter.LengthFilter {
    public MaxLengthFilter(int max) {
        super(max);
    }
}
