/*
 * Lenient parsing and formatting helpers that return a fallback instead of throwing. Null or
 * malformed text yields the caller's default, or null for BigDecimal. Counts of ten thousand or
 * more are shown in units of ten thousand.
 */
package unnamed;

import android.graphics.Color;

import androidx.annotation.ColorInt;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public final class ParseUtils {
    public static final DecimalFormat oneDecimalFormat = new DecimalFormat("0.0");

    static {
        new DecimalFormat("0.00");
    }

    public static final int parseInt(String text, int def) {
        if (text == null) {
            return def;
        }
        try {
            return Integer.parseInt(text);
        } catch (Exception unused) {
            return def;
        }
    }

    // Uses 0 as the default value when bit 0 of the mask is set.
    public static int parseInt$default(String text, int def, int mask, Object marker) {
        return parseInt(text, (mask & 1) != 0 ? 0 : def);
    }

    public static final long parseLong(String text, long def) {
        if (text == null) {
            return def;
        }
        try {
            return Long.parseLong(text);
        } catch (Exception unused) {
            return def;
        }
    }

    public static final BigDecimal parseBigDecimal(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new BigDecimal(text);
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Zero is special-cased so that a zero of any scale prints "0". Otherwise trailing zeros are
     * dropped and no exponent is used: 1.500 gives "1.5" and 1E+3 gives "1000".
     */
    public static final String toPlainStringTrimmed(BigDecimal v) {
        if (v.compareTo(BigDecimal.ZERO) == 0) {
            return "0";
        }
        return v.stripTrailingZeros().toPlainString();
    }


    /**
     * Empty text, and any string Color.parseColor rejects, falls back to defColor.
     */
    public static final int parseColor(final String colorStr, @ColorInt final int defColor) {
        if (colorStr == null || colorStr.length() == 0) {
            return defColor;
        }
        try {
          return Color.parseColor(colorStr);
        } catch (Exception unused) {
          return defColor;
        }
    }

    /**
     * Below 10000, negatives included, the number prints as is. 12345 becomes 1.2345, formatted as
     * "1.2", followed by the localized unit string.
     */
    public static final String formatCount(long v) {
        if (v < 10000) {
            return String.valueOf(v);
        }
        return oneDecimalFormat.format(((double)v) * 1.0d / 10000) + DensityUtils.getString(MessageIds.tenThousandUnit);
    }
}
