/*
 * Shortens counts for display by dividing large ones by ten thousand.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Short form of a count: below 10000 the plain number, from 10000 on the count in units of ten
 * thousand with one decimal and a "w" suffix, e.g. 12345 gives "1.2w" and 20000 gives "2w".
 */
public final class CountFormatter {

    private CountFormatter() {
    }

    public static String format(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        // Rounding is DOWN, so 19999 gives 1.9 and "1.9w", never rounding up to 2w.
        BigDecimal wan = BigDecimal.valueOf(count).divide(BigDecimal.valueOf(10000), 1, RoundingMode.DOWN);
        return wan.stripTrailingZeros().toPlainString() + "w";
    }
}
