/*
 * Turns an amount in fen into styled yuan text, and a ratio string into styled percent text.
 * formatAmountSpans divides by 100 and rounds half-up. It then hands the value to
 * appendPlainAmount or, in wan mode, to appendScaledAmount; both print through toPlainOrZero into
 * the same SpanUtils builder. formatFittingWidth builds that text twice and keeps the version
 * without decimals only when the two-decimal one is too wide. The methods ending in Default
 * replace arguments chosen by a bit mask before forwarding.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.zendador.max.agfont.proxy.FontTextView;
import com.zendador.max.widget.utils.span.SpanUtils;

import java.math.BigDecimal;

/**
 * Formats fen amounts as yuan text spans.
 */
public final class AmountFormatter {
    /**
     * Singleton whose toPlainOrZero the static append helpers call; the class holds no other
     * state.
     */
    public static final AmountFormatter INSTANCE = new AmountFormatter();

    /**
     * Always builds the two-decimal text first, and a limit of Integer.MAX_VALUE returns it
     * without measuring. Otherwise the zero-decimal text is built too and chosen only when the
     * two-decimal one measures wider than maxWidthPx. With wan mode off, 123456 fen gives
     * "1234.56", or "1235" if that is too wide.
     */
    public final CharSequence formatFittingWidth(long price, int yuanFontPx, int fenFontPx,
                                                @ColorInt int yuanColor, boolean prefix, int maxWidthPx, int symbolSpaces, boolean useWanUnit) {
        // Mask 128 only forces showEquals to false, which is already the value passed, so every
        // other argument goes through as given.
        CharSequence withDecimal = formatAmountSpansDefault(this, price, yuanFontPx, fenFontPx, yuanColor, prefix, 2, symbolSpaces, false, useWanUnit, 128, null);
        if (maxWidthPx == Integer.MAX_VALUE) {
            return withDecimal;
        }
        CharSequence withoutDecimal = formatAmountSpansDefault(this, price, yuanFontPx, fenFontPx, yuanColor, prefix, 0, symbolSpaces, false, useWanUnit, 128, null);
        TextView tmpTv = new FontTextView(AppContextHolder.getContext());
        tmpTv.setText(withDecimal);
        tmpTv.measure(-1, -1);
        return tmpTv.getMeasuredWidth() > maxWidthPx ? withoutDecimal : withDecimal;
    }

    /**
     * Each set bit replaces one argument: 4 uses the yuan size for fen, 8 the theme price color,
     * 16 turns the prefix on, 32 removes the width limit, 64 zeroes the spaces, 128 turns wan mode
     * off. Mask 36 thus gives equal font sizes and no width check.
     */
    public static CharSequence formatFittingWidthDefault(AmountFormatter amountFormatter, long price, int yuanFontPx, int fenFontPx, int yuanColor, boolean prefix, int maxWidthPx, int symbolSpaces, boolean useWanUnit, int mask, Object obj) {
        return amountFormatter.formatFittingWidth(
                price,
                yuanFontPx,
                (mask & 4) != 0 ? yuanFontPx : fenFontPx,
                (mask & 8) != 0 ? DensityUtils.getColor(ThemeColors.price) : yuanColor,
                (mask & 16) != 0 ? true : prefix,
                (mask & 32) != 0 ? Integer.MAX_VALUE : maxWidthPx,
                (mask & 64) != 0 ? 0 : symbolSpaces,
                (mask & 128) != 0 ? false : useWanUnit
        );
    }

    /**
     * Price is in fen and rounding is half-up (mode 4): 12345 fen gives 123.45 with two decimals,
     * and 12350 with zero decimals gives 124. Dividing by 100 always terminates, so divide without
     * a MathContext cannot throw here.
     */
    public final CharSequence formatAmountSpans(long price, int yuanFontPx, int fenFontPx, @ColorInt int yuanColor, boolean prefix, int decimals, int symbolSpaces, boolean showEquals, boolean useWanUnit) {
        SpanUtils ssb = new SpanUtils();
        BigDecimal fenDecimal = BigDecimal.valueOf(100);
        BigDecimal amount = BigDecimal.valueOf(price)
                .divide(fenDecimal)
                .setScale(decimals, 4);
        if (showEquals) {
            ssb.append("=").setForegroundColor(yuanColor).setFontSize(yuanFontPx);
        }
        if (!useWanUnit) {
            appendPlainAmount(amount, prefix, ssb, yuanColor, fenFontPx, symbolSpaces, yuanFontPx);
        } else {
            // Wan mode compares the already rounded yuan value with 10000, so rounding to decimals
            // happens once before the division and once after.
            appendScaledAmount(amount, 10000, decimals, prefix, ssb, yuanColor, yuanFontPx, fenFontPx, symbolSpaces);
        }
        return ssb.create();
    }

    /**
     * Same bits as formatFittingWidthDefault up to 16; here 32 restores two decimals, 64 zeroes
     * the spaces, 128 hides the equals sign and 256 turns wan mode off.
     */
    public static CharSequence formatAmountSpansDefault(AmountFormatter amountFormatter, long price, int yuanFontPx, int fenFontPx, int yuanColor, boolean prefix, int decimals, int symbolSpaces, boolean showEquals, boolean useWanUnit, int mask, Object obj) {
        return amountFormatter.formatAmountSpans(
                price,
                yuanFontPx,
                (mask & 4) != 0 ? yuanFontPx : fenFontPx,
                (mask & 8) != 0 ? DensityUtils.getColor(ThemeColors.price) : yuanColor,
                (mask & 16) != 0 ? true : prefix,
                (mask & 32) != 0 ? 2 : decimals,
                (mask & 64) != 0 ? 0 : symbolSpaces,
                (mask & 128) != 0 ? false : showEquals,
                (mask & 256) != 0 ? false : useWanUnit
        );
    }

    public static SpannableStringBuilder buildPercentTextDefaults(AmountFormatter amountFormatter, String ratio, int decimals, int percentFontPx, int iconFontPx, int mask, Object obj) {
        if ((mask & 2) != 0) {
            decimals = 2;
        }
        if ((mask & 4) != 0) {
            percentFontPx = DensityUtils.dpToPx(15);
        }
        // Bit 8 is checked after bit 4, so with both set the icon size copies the 15 dp default
        // rather than the passed size.
        if ((mask & 8) != 0) {
            iconFontPx = percentFontPx;
        }
        return amountFormatter.buildPercentText(ratio, decimals, percentFontPx, iconFontPx);
    }

    /**
     * A null ratio gives null, and a non-numeric one makes the BigDecimal constructor throw
     * NumberFormatException. The value is multiplied by 100, rounded half-up and stripped of
     * trailing zeros: "0.12345" with 2 gives "12.35", and "0.5" gives "50".
     */
    public final String scaleAndTrim(String ratio, int decimals) {
        if (ratio == null) {
            return null;
        }
        BigDecimal multiply = new BigDecimal(ratio).multiply(BigDecimal.valueOf(100));
        if (multiply == null) {
            return null;
        }
        BigDecimal scale = multiply.setScale(decimals, 4);
        if (scale == null) {
            return null;
        }
        BigDecimal stripTrailingZeros = scale.stripTrailingZeros();
        if (stripTrailingZeros == null) {
            return null;
        }
        return stripTrailingZeros.toPlainString();
    }

    public final SpannableStringBuilder buildPercentText(String ratio, int decimals, int percentFontPx, int iconFontPx) {
        SpanUtils ssb = new SpanUtils();
        String scaledStr = scaleAndTrim(ratio, decimals);
        return ssb.append(scaledStr != null ? scaledStr : "0").setFontSize(percentFontPx).append("%").setFontSize(iconFontPx).create();
    }

    /**
     * Zero at any scale, such as 0.00, prints as "0". Other values lose trailing zeros without
     * exponent form, so 12.50 gives "12.5" and 1200.00 gives "1200".
     */
    public final String toPlainOrZero(BigDecimal bigDecimal) {
        String plainString;
        if (bigDecimal.compareTo(BigDecimal.ZERO) == 0) {
            plainString = "0";
        } else {
            BigDecimal stripTrailingZeros = bigDecimal.stripTrailingZeros();
            plainString = stripTrailingZeros.toPlainString();
        }
        return plainString;
    }

    /**
     * Amounts below scale are shown plainly; otherwise divided and suffixed, e.g. 123456 yuan with
     * scale 10000 and two decimals gives "12.35w". The "w" always follows the divided value and
     * uses the smaller fen font.
     */
    public static final void appendScaledAmount(BigDecimal scaled, int scale, int decimals, boolean prefix, SpanUtils ssb, int yuanColor, int yuanFontPx, int fenFontPx, int symbolSpaces) {
        // The divided branch appends no currency symbol, so prefix and symbolSpaces only show for
        // values below scale.
        if (scaled.compareTo(BigDecimal.valueOf(scale)) < 0) {
            appendPlainAmount(scaled, prefix, ssb, yuanColor, fenFontPx, symbolSpaces, yuanFontPx);
            return;
        }
        BigDecimal scaledAmount = scaled.divide(BigDecimal.valueOf(scale))
                .setScale(decimals, 4);
        String amountText = INSTANCE.toPlainOrZero(scaledAmount);
        String wStr = "w";
        ssb.append(amountText).setForegroundColor(yuanColor).setFontSize(yuanFontPx)
                .append(wStr).setForegroundColor(yuanColor).setFontSize(fenFontPx);
    }

    /**
     * Parameter order differs from appendScaledAmount, with fenFontPx before yuanFontPx. The
     * symbol, or an empty string when prefix is off, takes the fen size and the digits take the
     * yuan size; spaces go between them only with a prefix.
     */
    public static final void appendPlainAmount(BigDecimal amount, boolean prefix, SpanUtils ssb, int yuanColor, int fenFontPx, int symbolSpaces, int yuanFontPx) {
        String plain = INSTANCE.toPlainOrZero(amount);
        ssb.append(prefix ? "¥" : "").setForegroundColor(yuanColor).setFontSize(fenFontPx);
        if (prefix) {
            for (int i = 0; i < symbolSpaces; i++) {
                ssb.append(" ");
            }
        }
        ssb.append(plain).setForegroundColor(yuanColor).setFontSize(yuanFontPx);
    }
}
