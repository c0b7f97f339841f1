/*
 * Turns amounts held as long cents into display text for prices, commissions and rates, either as
 * plain strings or as styled text built with SpanUtils or SpannedText. Most builders share one
 * amount rule: divide by HUNDRED and round HALF_UP to a requested scale, or print whole yuan when
 * the cents are a multiple of 100. They then wrap the amount in a currency sign, spaces, a
 * ten-thousand suffix, a percent sign or an equation. The shared priceTypeface is resolved once,
 * when the class loads. The $default forms, and the mask-taking formatPrice and formatCommission,
 * take a bit mask whose set bits select default values for some arguments.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.zendador.max.agfont.proxy.FontTextView;
import com.zendador.max.widget.utils.span.SpanUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public final class PriceUtils {

    /**
     * Medium font from FontManager, or the platform bold typeface when that returns null. It is
     * read by every builder that styles amounts with the price typeface.
     */
    public static final Typeface priceTypeface;
    /**
     * Divisor that turns cents into yuan. Dividing by 100 always gives a finite decimal, so the
     * exact BigDecimal.divide calls that use it never throw.
     */
    public static final BigDecimal HUNDRED = BigDecimal.valueOf(100);

    static {
        Typeface typeface = FontManager.INSTANCE.getMediumTypeface();
        if (typeface == null) {
            typeface = Typeface.DEFAULT_BOLD;
        }
        priceTypeface = typeface;
        new DecimalFormat("#.00");
    }

    /**
     * Builds a styled amount from cents. The yuan value is rounded HALF_UP to retainDigit decimals
     * and laid out either as a plain amount or, when showInW is set, in units of ten thousand. The
     * typeface is then chosen from useBold. Example: cent 1234567 with retainDigit 1 gives
     * 12345.7; with showInW it reaches appendWanAmount, which divides that by 10000 and rounds
     * again to 1.2 with the w suffix.
     */
    public static final SpannableStringBuilder formatAmount(
            long cent,
            int unitFontSize,
            int textFontSize,
            @ColorInt int textColor,
            boolean showYuan,
            int retainDigit,
            int space,
            boolean showInW,
            boolean useBold
    ) {
        SpanUtils spanUtils = new SpanUtils();

        // Example: cent 12345 with retainDigit 0 gives 123.45, rounded to 123; with retainDigit 2
        // it stays 123.45.
        BigDecimal cnt = BigDecimal.valueOf(cent).divide(HUNDRED).setScale(retainDigit, RoundingMode.HALF_UP);

        if (!showInW) {
            appendPlainAmount(cnt, showYuan, spanUtils, textColor, textFontSize, space, unitFontSize);
        } else {
            // 10000 is both the threshold and the divisor; amounts below it fall back to the plain
            // layout.
            appendWanAmount(cnt, 10000, retainDigit, showYuan, spanUtils, textColor, unitFontSize, textFontSize, space);
        }

        spanUtils.setTypeface(useBold ? priceTypeface : Typeface.DEFAULT);
        return spanUtils.create();
    }

    /**
     * Returns null for null or unparseable input. The yuan go through the double's short decimal
     * form (36.8 stays 36.8, not 36.79999...), and longValue truncates toward zero, so any
     * fraction of a cent is dropped rather than rounded.
     */
    public static final Long parseYuanToCents(String yuan) {
        if (yuan == null) return null;
        Double yuanValue = kotlin.text.StringsKt.toDoubleOrNull(yuan);
        if (yuanValue == null) return null;
        // Example: "36.8" gives 36.8, times 100 is 3680.0, and longValue gives 3680; "1.239" gives
        // 123.9, which truncates to 123.
        return BigDecimal.valueOf(yuanValue).multiply(HUNDRED).longValue();
    }

    public static final String formatCents(long cent) {
        // Cents are integers, so rounding to two decimals never changes the value and only fixes
        // the scale; 1250 becomes 12.50 before trimming.
        BigDecimal decimal = BigDecimal.valueOf(cent).divide(HUNDRED).setScale(2, RoundingMode.HALF_UP);
        return ParseUtils.toPlainStringTrimmed(decimal);
    }

    /**
     * Uses the same amount text as formatPlain; 1250 gives "¥12.5".
     */
    public static final String formatWithYen(long cent) {
        return "¥" + formatPlain(cent);
    }

    /**
     * Appends the currency sign, or an empty segment when showYuan is false, then space plain
     * spaces, then the amount. The sign and amount segments both take textColor, each with its own
     * size argument.
     */
    public static final void appendPlainAmount(BigDecimal cnt, boolean showYuan, SpanUtils spanUtils, int textColor, int unitFontSize, int space, int textFontSize) {
        String amount = ParseUtils.toPlainStringTrimmed(cnt);
        spanUtils
                .append(showYuan ? "¥" : "")
                .setForegroundColor(textColor)
                .setFontSize(unitFontSize);
        // Spaces only separate the sign from the amount, so none are added when no sign is drawn.
        if (showYuan) {
            for (int i = 0; i < space; i++) {
                spanUtils.append(" ");
            }
        }
        spanUtils
                .append(amount)
                .setForegroundColor(textColor)
                .setFontSize(textFontSize);
    }

    /**
     * Appends cnt as a plain amount when it is below unit. Otherwise it is divided by unit,
     * rounded HALF_UP to retainDigit decimals and followed by "w". showW controls both the yuan
     * sign in the plain branch and the "w" suffix. unit must not be zero and must give a finite
     * decimal quotient, as 10000 does, because the exact divide throws ArithmeticException
     * otherwise.
     */
    public static final void appendWanAmount(BigDecimal cnt, int unit, int retainDigit, boolean showW, SpanUtils spanUtils, int textColor, int textFontSize, int unitFontSize, int space) {
        if (cnt.compareTo((BigDecimal.valueOf(unit))) < 0) {
            appendPlainAmount(cnt, showW, spanUtils, textColor, unitFontSize, space, textFontSize);
        } else {
            // Example: cnt 123456.78 with unit 10000 and retainDigit 2 gives 12.345678, rounded to
            // 12.35.
            String amount = ParseUtils.toPlainStringTrimmed(cnt.divide(BigDecimal.valueOf(unit)).setScale(retainDigit, RoundingMode.HALF_UP));
            String wStr = showW ? "w" : "";
            spanUtils
                    .append(amount)
                    .setForegroundColor(textColor).setFontSize(textFontSize)
                    .append(wStr)
                    .setForegroundColor(textColor).setFontSize(unitFontSize);
        }
    }


    /**
     * Turns a fractional rate into percent text. The rate goes through its decimal string, so 0.07
     * stays exactly 0.07 before the multiply and gives 7. Values strictly between 0 and 1 percent
     * keep one decimal, so 0.0045 becomes 0.45 and rounds to 0.5. Anything else rounds to a whole
     * number, so 0.1234 gives 12.34 and then 12.
     */
    public static final String formatRate(double rate) {
        BigDecimal decimal = new BigDecimal(String.valueOf(rate)).multiply(HUNDRED);

        // The check uses the scaled value, so zero and negative rates take the whole-number
        // branch.
        if (decimal.doubleValue() > 0 && decimal.doubleValue() < 1) {
            return ParseUtils.toPlainStringTrimmed(decimal.setScale(1, RoundingMode.HALF_UP));
        } else {
            return ParseUtils.toPlainStringTrimmed(decimal.setScale(0, RoundingMode.HALF_UP));
        }
    }

    /**
     * The price in cents with the yuan sign before it: the sign in unitSize and unitColor, the
     * amount (whole yuan without decimals) in priceSize and priceColor, both in the price typeface.
     */
    public static final SpannedText formatPrice(long cent, int priceSize, @ColorInt int priceColor, int unitSize, @ColorInt int unitColor) {
        SpannedText text = new SpannedText();
        text.appendSpanArray("¥", new ForegroundColorSpan(unitColor), new AbsoluteSizeSpan(unitSize));
        // Whole yuan print without a decimal point. Otherwise the exact quotient keeps only the
        // digits it needs: 1200 gives "12", 1250 gives "12.5" and 1999 gives "19.99".
        String amount = cent % 100 == 0L ? String.valueOf(cent / 100L) : BigDecimal.valueOf(cent).divide(new BigDecimal(100)).toPlainString();
        text.appendSpanArray(amount, new ForegroundColorSpan(priceColor), new AbsoluteSizeSpan(priceSize));
        // Applied after both segments are appended, so the range reaches the end of the text and
        // covers the sign too.
        text.applySpan(new TypefaceSpan(priceTypeface), 0, text.length());
        return text;
    }

    /** forceUseFont: the amount always takes the price typeface, as formatPrice does. */
    public static final SpannedText formatPrice(long cent, int priceSize, @ColorInt int priceColor, int unitSize, @ColorInt int unitColor, boolean forceUseFont) {
        return formatPrice(cent, priceSize, priceColor, unitSize, unitColor);
    }

    /** priceSign (e.g. "+" or "-") goes before the currency mark in the unit's size and colour. */
    public static final SpannedText formatPrice(long cent, int priceSize, @ColorInt int priceColor, int unitSize, @ColorInt int unitColor, String priceSign) {
        SpannedText text = new SpannedText();
        // The sign goes in first, then the complete text of the five-argument form, so the result
        // reads sign, yuan mark, amount.
        text.appendSpanArray(priceSign, new ForegroundColorSpan(unitColor), new AbsoluteSizeSpan(unitSize));
        text.append(formatPrice(cent, priceSize, priceColor, unitSize, unitColor));
        return text;
    }

    /**
     * Default-argument form of formatPrice: the amount and its sizes and colours are always given;
     * forceUseFont and the sign apply only when their mask bits (5 and 8) are clear.
     */
    public static final SpannedText formatPrice(long cent, int priceSize, @ColorInt int priceColor, int unitSize, @ColorInt int unitColor,
            boolean forceUseFont, int i6, boolean b7, String priceSign, boolean b9, int i10, int mask, Object marker) {
        // A set 256 bit or a null sign falls through to the unsigned form.
        if ((mask & 256) == 0 && priceSign != null) {
            return formatPrice(cent, priceSize, priceColor, unitSize, unitColor, priceSign);
        }
        return formatPrice(cent, priceSize, priceColor, unitSize, unitColor);
    }

    public static final SpannedText formatPrice$default(long cent, int priceSize, @ColorInt int priceColor, int unitSize, @ColorInt int unitColor,
            boolean forceUseFont, int i6, boolean b7, String priceSign, boolean b9, int i10, int mask, Object marker) {
        // Delegates unchanged; the thirteen-argument formatPrice reads the mask.
        return formatPrice(cent, priceSize, priceColor, unitSize, unitColor, forceUseFont, i6, b7, priceSign, b9, i10, mask, marker);
    }

    /**
     * Default-argument form of formatAmount, under the name the goods pages call it by: mask bits
     * 16, 32, 64, 128 and 256 leave out the yuan sign (shown), the decimals (2), the spaces (none),
     * the ten-thousand unit (off) and the price typeface (off).
     */
    public static final SpannableStringBuilder formatPrice$default(long cent, int textSize, int unitSize, @ColorInt int color,
            boolean showYuan, int retainDigit, int space, boolean showInW, boolean useBold, int mask, Object marker) {
        return formatAmount(cent, textSize, unitSize, color, (mask & 16) != 0 || showYuan, (mask & 32) != 0 ? 2 : retainDigit,
                (mask & 64) != 0 ? 0 : space, (mask & 128) == 0 && showInW, (mask & 256) == 0 && useBold);
    }

    /**
     * Commission text: the amount in cents as a price, then the rate as a percentage. Sizes left
     * out by the mask (bits 1 and 4) are 12dp; colours left out (bits 2 and 5) take the other
     * colour given, or dark grey.
     */
    public static final SpannedText formatCommission(double rate, int rateSize, @ColorInt int rateColor, long commission,
            int commissionSize, @ColorInt int commissionColor, boolean useBold, int mask, Object marker) {
        // This 12dp size is the default for both the rate size and the commission size.
        int defaultSize = DensityUtils.dp(12);
        int rSize = (mask & 2) != 0 ? defaultSize : rateSize;
        int cSize = (mask & 16) != 0 ? defaultSize : commissionSize;
        // Example: mask 4 alone gives the rate the commission colour. Mask 4 together with 32
        // gives the rate the fixed dark grey, and the commission copies it through rColor.
        int rColor = (mask & 4) != 0 ? ((mask & 32) != 0 ? 0xFF333333 : commissionColor) : rateColor;
        int cColor = (mask & 32) != 0 ? rColor : commissionColor;
        SpannedText text = new SpannedText();
        // The commission uses one size and one colour for both its sign and its amount.
        text.append(formatPrice(commission, cSize, cColor, cSize, cColor));
        // Here rate is already a percentage number, not a fraction as in formatRate. 12.345 rounds
        // HALF_UP to 12.35, and 5.0 becomes 5.00, which strips to "5". toPlainString turns a
        // stripped 10.00 into "10" rather than "1E+1".
        String percent = BigDecimal.valueOf(rate).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "%";
        text.appendSpanArray(" " + percent, new ForegroundColorSpan(rColor), new AbsoluteSizeSpan(rSize));
        return text;
    }

    public static final SpannedText formatCommission$default(double rate, int rateSize, @ColorInt int rateColor, long commission,
            int commissionSize, @ColorInt int commissionColor, boolean useBold, int mask, Object marker) {
        // Delegates unchanged; formatCommission applies the mask itself.
        return formatCommission(rate, rateSize, rateColor, commission, commissionSize, commissionColor, useBold, mask, marker);
    }

    /**
     * Builds the yuan sign, space plain spaces and the amount, all in textColor. The sign and
     * spaces take unitFontSize and the amount takes textFontSize. The price typeface spans the
     * whole text only when useBold is set. A space of zero or less adds no spaces, and unlike
     * appendPlainAmount, spaces are added even when the sign is hidden.
     */
    public static final SpannedText buildPriceText(
            long cent,
            @ColorInt int textColor,
            boolean showYuan,
            int textFontSize,
            int unitFontSize,
            boolean useBold,
            int space
    ) {
        // Same whole-yuan rule as formatPrice; a negative amount such as -150 has a nonzero
        // remainder and gives "-1.5".
        String amount = cent % 100 == 0L ? String.valueOf(cent / 100L) : BigDecimal.valueOf(cent).divide(new BigDecimal(100)).toPlainString();
        final SpannedText stext = new SpannedText();

        if (showYuan) {
            stext.appendSpanArray(
                    "¥",
                    new ForegroundColorSpan(textColor),
                    new AbsoluteSizeSpan(unitFontSize)
            );
        }

        for (int i = 1; i <= space; i++) {
            stext.appendSpanArray(
                    " ",
                    new ForegroundColorSpan(textColor),
                    new AbsoluteSizeSpan(unitFontSize)
            );
        }

        stext.appendSpanArray(
                amount,
                new ForegroundColorSpan(textColor),
                new AbsoluteSizeSpan(textFontSize)
        );

        if (useBold) {
            TypefaceSpan styleSpan = new TypefaceSpan(priceTypeface);
            stext.applySpan(styleSpan, 0, stext.length());
        }

        return stext;
    }

    /**
     * Default by mask bit: 2 uses the textPrice colour, 4 shows the sign, 8 and 16 use 18sp and
     * 12sp converted to pixels, 32 turns bold on, and 64 adds no spaces. cent is always passed
     * through as given.
     */
    public static SpannedText buildPriceText$default(long cent, int textColor, boolean showYuan, int textFontSize, int unitFontSize, boolean useBold, int space, int mask, Object marker) {
        return buildPriceText(
                cent,
                (mask & 2) != 0 ? ResUtils.getColor(ColorIds.textPrice) : textColor,
                (mask & 4) != 0 ? true : showYuan,
                (mask & 8) != 0 ? ResUtils.sp2px(18) : textFontSize,
                (mask & 16) != 0 ? ResUtils.sp2px(12) : unitFontSize,
                (mask & 32) != 0 ? true : useBold,
                (mask & 64) != 0 ? 0 : space);
    }

    /**
     * Chooses between two decimals and whole yuan so the amount fits maxWidth. The two-decimal
     * form is measured in a fresh FontTextView, and the whole-yuan form is returned when that
     * width exceeds maxWidth. Integer.MAX_VALUE means no limit and skips measuring. The whole-yuan
     * form is returned without being measured, so it can still be wider than maxWidth.
     */
    public static final SpannableStringBuilder fitAmount(
            long cent,
            int unitFontSize,
            int textFontSize,
            @ColorInt int textColor,
            boolean showYuan,
            int maxWidth,
            int space,
            boolean showInW,
            boolean useBold
    ) {
        SpannableStringBuilder full = formatAmount(
                cent,
                unitFontSize,
                textFontSize,
                textColor,
                showYuan,
                2,
                space,
                showInW,
                useBold
        );

        if (maxWidth == Integer.MAX_VALUE) return full;

        SpannableStringBuilder compact = formatAmount(
                cent,
                unitFontSize,
                textFontSize,
                textColor,
                showYuan,
                0,
                space,
                showInW,
                useBold
        );

        // The view is created on the application context on every call and is used only for
        // measuring.
        TextView tv = new FontTextView(AppContextHolder.getApplication());
        tv.setText(full);
        tv.measure(-1, -1);

        // Example: with maxWidth 100 and a measured width of 120 for 1234.56, the result is the
        // whole-yuan form, 1235 after HALF_UP rounding.
        return tv.getMeasuredWidth() > maxWidth ? compact : full;
    }

    public static SpannableStringBuilder fitAmount$default(long cent, int unitFontSize, int textFontSize, int textColor, boolean showYuan, int maxWidth, int space, boolean showInW, boolean useBold, int mask, Object marker) {
        // Bit 4 makes the text size default to the unit size, bit 32 removes the width limit, and
        // bits 128 and 256 turn off the ten-thousand form and bold; unitFontSize is always passed
        // through as given.
        return fitAmount(
                cent,
                unitFontSize,
                (mask & 4) != 0 ? unitFontSize : textFontSize,
                (mask & 8) != 0 ? ResUtils.getColor(ColorIds.textPrimary) : textColor,
                (mask & 16) != 0 ? true : showYuan,
                (mask & 32) != 0 ? Integer.MAX_VALUE : maxWidth,
                (mask & 64) != 0 ? 0 : space,
                (mask & 128) != 0 ? false : showInW,
                (mask & 256) != 0 ? false : useBold);
    }

    public static final String formatPlain(long cent) {
        // Example: 100 gives "1" and 5 gives "0.05".
        return cent % 100 == 0L ? String.valueOf(cent / 100L) : BigDecimal.valueOf(cent).divide(new BigDecimal(100)).toPlainString();
    }

    /**
     * Builds "rate% = ¥amount". The rate comes from formatRate, so it is a fraction: 0.125 gives
     * 12.5, which rounds to 13. The amount comes from formatCents. The rate and percent sign use
     * the rate size and colour; the equals sign, yuan sign and amount use the result size and
     * colour. The price typeface is requested after the rate and after the percent sign only when
     * useBold is set.
     */
    public static final SpannableStringBuilder buildRateEquation(
            double rate,
            int rateTextSize,
            int rateTextColor,
            long cent,
            int resultTextSize,
            int resultTextColor,
            boolean useBold
    ) {
        String rateStr = formatRate(rate);
        String centStr = formatCents(cent);

        SpanUtils spanUtils = new SpanUtils();

        spanUtils
                .append(rateStr)
                .setForegroundColor(rateTextColor)
                .setFontSize(rateTextSize);

        if (useBold) {
            spanUtils.setTypeface(priceTypeface);
        }

        spanUtils
                .append("%")
                .setForegroundColor(rateTextColor)
                .setFontSize(rateTextSize);

        if (useBold) {
            spanUtils.setTypeface(priceTypeface);
        }

        spanUtils
                .appendSpace(ResUtils.dp2px(2)) // 留出等于号的空间
                .append("=")
                .setForegroundColor(resultTextColor)
                .setFontSize(resultTextSize)
                .appendSpace(ResUtils.dp2px(2)) // 留出￥的空间
                .append("¥")
                .setForegroundColor(resultTextColor)
                .setFontSize(resultTextSize)
                .append(centStr)
                .setForegroundColor(resultTextColor)
                .setFontSize(resultTextSize);

        return spanUtils.create();
    }

    public static SpannableStringBuilder buildRateEquation$default(double rate, int rateTextSize, int rateTextColor, long cent, int resultTextSize, int resultTextColor, boolean useBold, int mask, Object marker) {
        // With every bit set, the result is formatRate(0) and formatCents(0), with a 15dp rate in
        // the primary colour and an 11dp result in the secondary colour.
        return buildRateEquation(
                (mask & 1) != 0 ? 0.0d : rate,
                (mask & 2) != 0 ? ResUtils.dp2px(15) : rateTextSize,
                (mask & 4) != 0 ? ResUtils.getColor(ColorIds.textPrimary) : rateTextColor,
                (mask & 8) != 0 ? 0L : cent,
                (mask & 16) != 0 ? ResUtils.dp2px(11) : resultTextSize,
                (mask & 32) != 0 ? ResUtils.getColor(ColorIds.textSecondary) : resultTextColor,
                (mask & 64) != 0 ? false : useBold);
    }

    /**
     * Builds the reverse of buildRateEquation, "¥amount = rate%", with the amount first. The yuan
     * sign takes the result colour but the rate size.
     */
    public static final SpannableStringBuilder buildYuanEquation(
            double rate,
            int rateTextSize,
            int rateTextColor,
            long cent,
            int resultTextSize,
            int resultTextColor,
            boolean useBold
    ) {
        String rateStr = formatRate(rate);
        String centStr = formatCents(cent);

        SpanUtils spanUtils = new SpanUtils();

        spanUtils
                .append("¥")
                .setForegroundColor(resultTextColor)
                .setFontSize(rateTextSize);

        spanUtils
                .append(centStr)
                .setForegroundColor(resultTextColor)
                .setFontSize(resultTextSize);

        if (useBold) {
            spanUtils.setTypeface(priceTypeface);
        }

        spanUtils
                .appendSpace(ResUtils.dp2px(2)) // 留出等于号的空间
                .append("=")
                .setForegroundColor(rateTextColor)
                .setFontSize(rateTextSize)
                .appendSpace(ResUtils.dp2px(2))
                .append(rateStr)
                .setForegroundColor(rateTextColor)
                .setFontSize(rateTextSize)
                .append("%")
                .setForegroundColor(rateTextColor)
                .setFontSize(rateTextSize);

        return spanUtils.create();
    }

    public static SpannableStringBuilder buildYuanEquation$default(double rate, int rateTextSize, int rateTextColor, long cent, int resultTextSize, int resultTextColor, boolean useBold, int mask, Object marker) {
        // The default sizes are the reverse of buildRateEquation's: 11dp secondary for the rate
        // and 16dp primary for the amount.
        return buildYuanEquation(
                (mask & 1) != 0 ? 0.0d : rate,
                (mask & 2) != 0 ? ResUtils.dp2px(11) : rateTextSize,
                (mask & 4) != 0 ? ResUtils.getColor(ColorIds.textSecondary) : rateTextColor,
                (mask & 8) != 0 ? 0L : cent,
                (mask & 16) != 0 ? ResUtils.dp2px(16) : resultTextSize,
                (mask & 32) != 0 ? ResUtils.getColor(ColorIds.textPrimary) : resultTextColor,
                (mask & 64) != 0 ? false : useBold
        );
    }

    /**
     * Builds an optional prefix and space, then an optional yuan sign and space, then the amount
     * in cents rounded HALF_UP to retainDigit decimals. The prefix and sign use prefixColor, and
     * the fractional part can take its own size. prefix must not be null, since its length is
     * read; an empty prefix adds nothing.
     */
    public static final SpannedText buildPriceWithPrefix(
            long cent,
            int textFontSize,
            int textColor,
            int unitFontSize,
            int prefixColor,
            boolean showYuan,
            int retainDigit,
            boolean spaceAfterYuan,
            String prefix,
            boolean trimZero,
            int decimalFontSize
    ) {
        final SpannedText stext = new SpannedText();

        if (prefix.length() > 0) {
            stext.appendSpanArray(
                    prefix,
                    new ForegroundColorSpan(prefixColor),
                    new AbsoluteSizeSpan(textFontSize)
            );
            // The separating space is appended without spans.
            stext.append(" ");
        }

        if (showYuan) {
            stext.appendSpanArray(
                    "¥",
                    new ForegroundColorSpan(prefixColor),
                    new AbsoluteSizeSpan(unitFontSize)
            );

            if (spaceAfterYuan) stext.append(" ");
        }

        BigDecimal bd = BigDecimal.valueOf(cent).divide(HUNDRED).setScale(retainDigit, RoundingMode.HALF_UP);
        String amount = trimZero ? ParseUtils.toPlainStringTrimmed(bd) : bd.toPlainString();

        // The amount is split only when a distinct decimal size is asked for and a point remains.
        // Cent 12345 with retainDigit 2 gives "123" at textFontSize and ".45" at decimalFontSize,
        // while retainDigit 0 gives "123" with no point, as one segment.
        if (decimalFontSize != textFontSize && amount.contains(".")) {
            int dotIndex = amount.indexOf(".");
            stext.appendSpanArray(
                    amount.substring(0, dotIndex),
                    new ForegroundColorSpan(textColor),
                    new AbsoluteSizeSpan(textFontSize)
            );
            stext.appendSpanArray(
                    amount.subSequence(dotIndex, amount.length()),
                    new ForegroundColorSpan(textColor),
                    new AbsoluteSizeSpan(decimalFontSize)
            );
        } else {
            stext.appendSpanArray(
                    amount,
                    new ForegroundColorSpan(textColor),
                    new AbsoluteSizeSpan(textFontSize)
            );
        }

        return stext;
    }

    /**
     * Example: mask bits 2, 8 and 1024 set together give the amount, the yuan sign and the
     * decimals the same 12dp size.
     */
    public static SpannedText buildPriceWithPrefix$default(long cent, int textFontSize, int textColor, int unitFontSize, int prefixColor, boolean showYuan, int retainDigit, boolean spaceAfterYuan, String prefix, boolean trimZero, int decimalFontSize, int mask, Object marker) {
        // The resolved text size and color also serve as defaults for the later arguments
        if ((mask & 2) != 0) {
            textFontSize = ResUtils.dp2px(12);
        }
        if ((mask & 4) != 0) {
            textColor = ResUtils.getColor(ColorIds.textPrimary);
        }
        return buildPriceWithPrefix(
                (mask & 1) != 0 ? 0L : cent,
                textFontSize,
                textColor,
                (mask & 8) != 0 ? textFontSize : unitFontSize,
                (mask & 16) != 0 ? textColor : prefixColor,
                (mask & 32) != 0 ? true : showYuan,
                (mask & 64) != 0 ? 2 : retainDigit,
                (mask & 128) != 0 ? true : spaceAfterYuan,
                (mask & 256) != 0 ? "" : prefix,
                (mask & 512) != 0 ? true : trimZero,
                (mask & 1024) != 0 ? textFontSize : decimalFontSize);
    }

    public static final long addCents(long a, long b) {
        // The BigDecimal sum is exact, but longValue keeps only the low 64 bits, so a sum beyond
        // the long range wraps just as a + b would.
        return new BigDecimal(a).add(new BigDecimal(b)).longValue();
    }
}
