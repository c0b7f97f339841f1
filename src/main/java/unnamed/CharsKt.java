/*
 * Character helpers for space tests, digit values in a radix and radix range checks.
 */
package unnamed;
import kotlin.ranges.IntRange;

public class CharsKt {
    public static final boolean isSpace(char ch) {
        // Either test is enough, so a no-break space, which is a space char but not Java
        // whitespace, counts as space.
        return Character.isWhitespace(ch) || Character.isSpaceChar(ch);
    }

    public static final int digitOf(char ch, int radix) {
        return Character.digit((int) ch, radix);
    }

    public static final int checkRadix(int radix) {
        // Accepts 2 through 36 inclusive and returns the radix unchanged; anything else throws.
        if (!(new IntRange(2, 36)).contains(radix)) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + new IntRange(2, 36));
        } else {
            return radix;
        }
    }
}
