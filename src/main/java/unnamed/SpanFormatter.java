/*
 * Formats prices as styled spans for text views. formatPrimary and formatSecondary pass a price,
 * two sizes and a colour to PriceUtils.formatPrice, then append an optional suffix. The static
 * Default and bind helpers choose the suffix and its size by bit mask. setPrimaryText and
 * setStrikethroughText write the result into a TextView, and the second also sets a strike-through
 * flag. A shared INSTANCE and five type constants, 0 to 4, are exposed through getters.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public final class SpanFormatter {

    public static final int TYPE_NONE;

    public static final int TYPE_FIRST;

    public static final int TYPE_SECOND;

    public static final int TYPE_THIRD;

    public static final int TYPE_FOURTH;

    public static final SpanFormatter INSTANCE = new SpanFormatter();

    public final int getTypeFirst() {
        return SpanFormatter.TYPE_FIRST;
    }

    public final int getTypeSecond() {
        return SpanFormatter.TYPE_SECOND;
    }

    public final int getTypeThird() {
        return SpanFormatter.TYPE_THIRD;
    }

    public final int getTypeFourth() {
        return SpanFormatter.TYPE_FOURTH;
    }

    public final int getTypeNone() {
        return SpanFormatter.TYPE_NONE;
    }

    /**
     * 格式化主要价格
     */
    public static SpannedText formatPrimaryDefault(SpanFormatter instance,
                                                   long price,
                                                   String suffix,
                                                   int suffixTextSize,
                                                   int mask,
                                                   Object marker) {
        // In the mask, bit 2 empties the suffix and bit 4 replaces suffixTextSize with 10 dp;
        // marker is ignored. setPrimaryText passes mask 4, so its suffix is kept and drawn at 10
        // dp, and the 0 it passes for the size is never used.
        return instance.formatPrimary(
                price,
                (mask & 2) != 0 ? "" : suffix,
                (mask & 4) != 0 ? DensityUtils.dp2px(10) : suffixTextSize);
    }

    /**
     * 格式化划线价
     */
    public static SpannedText formatSecondaryDefault(SpanFormatter instance,
                                                     long price,
                                                     String suffix,
                                                     int suffixTextSize,
                                                     int mask,
                                                     Object marker) {
        // This uses the same mask rules as the primary helper, but builds the secondary style.
        return instance.formatSecondary(
                price,
                (mask & 2) != 0 ? "" : suffix,
                (mask & 4) != 0 ? DensityUtils.dp2px(10) : suffixTextSize);
    }

    public static void bindPrimaryText(SpanFormatter instance,
                                       TextView textView,
                                       Long price,
                                       String suffixText,
                                       int mask,
                                       Object marker) {
        String suffix = suffixText;
        // Here bit 4 clears the suffix instead of setting its size, so mask 4 shows the price with
        // no suffix.
        if ((mask & 4) != 0) {
            suffix = "";
        }

        instance.setPrimaryText(textView, price, suffix);
    }

    public static void bindStrikethroughText(SpanFormatter instance,
                                             TextView textView,
                                             Long price,
                                             String suffixText,
                                             int mask,
                                             Object marker) {
        String suffix = suffixText;
        // Bit 4 clears the suffix exactly as in bindPrimaryText.
        if ((mask & 4) != 0) {
            suffix = "";
        }

        instance.setStrikethroughText(textView, price, suffix);
    }

    public final SpannedText formatPrimary(long price, String suffixText, int suffixTextSize) {
        int color = DensityUtils.getColor(ColorRes2.primaryColor);

        String suffixTextSpan;
        // A non-empty suffix gets a leading space, so "month" becomes " month". An empty suffix
        // adds no visible text. suffixText must not be null, because its length is read.
        if (suffixText.length() > 0) {
            suffixTextSpan = " " + suffixText;
        } else {
            suffixTextSpan = suffixText;
        }

        // The primary style passes 18 dp and 12 dp with true, where the secondary style passes 12
        // dp twice with false. The suffix span then takes the same colour.
        return PriceUtils.formatPrice(
                price,
                DensityUtils.dp2px(18),
                color,
                DensityUtils.dp2px(12),
                color,
                true)
                .appendSpanArray(suffixTextSpan, new ForegroundColorSpan(color), new AbsoluteSizeSpan(suffixTextSize));
    }

    public final SpannedText formatSecondary(long price, String suffixText, int suffixTextSize) {
        int color = DensityUtils.getColor(ColorRes2.secondaryColor);
        String suffixTextSpan;
        // The suffix spacing rule is the same as in formatPrimary.
        if (suffixText.length() > 0) {
            suffixTextSpan = " " + suffixText;
        } else {
            suffixTextSpan = suffixText;
        }

        return PriceUtils.formatPrice(
                price,
                DensityUtils.dp2px(12),
                color,
                DensityUtils.dp2px(12),
                color,
                false)
                .appendSpanArray(suffixTextSpan, new ForegroundColorSpan(color), new AbsoluteSizeSpan(suffixTextSize));
    }

    public final void setPrimaryText(TextView textView, Long price, String suffix) {
        // A null price leaves the view untouched, so a reused view keeps its earlier text.
        if (price != null) {
            long longValue = price.longValue();
            textView.setText(formatPrimaryDefault(INSTANCE, longValue, suffix, 0, 4, null));
        }

    }

    public final void setStrikethroughText(TextView textView, Long price, String suffix) {
        if (price != null) {
            long longValue = price.longValue();
            textView.setText(formatSecondaryDefault(INSTANCE, longValue, suffix, 0, 4, null));
            // The paint belongs to the TextView, so these flag changes apply to all text the view
            // draws later.
            TextPaint paint = textView.getPaint();
            paint.setAntiAlias(true);
            paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }

    }

    static {
        // Type constants are set in the static initialiser and read through the instance getters.
        TYPE_NONE = 0;
        TYPE_FIRST = 1;
        TYPE_SECOND = 2;
        TYPE_THIRD = 3;
        TYPE_FOURTH = 4;
    }
}
