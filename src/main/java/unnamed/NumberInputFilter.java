/*
 * Validates and normalizes typed numeric text against a delegate that supplies a maximum, a
 * minimum and the allowed decimal places. filter checks the text's shape, strips or truncates
 * digits, then calls checkRange. It returns the normalized text, the text unchanged, the maximum,
 * or the NOT_SET_VALUE sentinel. checkRange records maxExceeded and calls the delegate's start or
 * stop when a value is out of range. formatMaxValue relies on that flag, so it must run after
 * checkRange.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberInputFilter implements NumberFormatConfig {
    /**
     * Sentinel returned instead of a number for rejected text, such as a lone ".", two dots, or an
     * out-of-range value that is not clamped.
     */
    public static String NOT_SET_VALUE = "not_set_value";
    /**
     * Set on each filter call. When false, a value below the minimum still passes checkRange,
     * after stop() is called.
     */
    public boolean checkOnly = false;
    @Nullable
    public NumberFormatConfig delegate;
    /**
     * When true, a value above the maximum is replaced by the maximum instead of being rejected.
     */
    public boolean limitMaxValue = false;
    /**
     * Result of the latest checkRange: true only if that input parsed as strictly greater than the
     * maximum.
     */
    public boolean maxExceeded = false;

    public NumberInputFilter(@NonNull NumberFormatConfig delegate) {
        this.delegate = delegate;
    }

    /**
     * start and stop only forward to the delegate. checkRange and filter call them to signal input
     * that is too large, too small or empty.
     */
    @Override
    public void start() {
        NumberFormatConfig numberFormatConfig = this.delegate;
        if (numberFormatConfig != null) {
            numberFormatConfig.start();
        }
    }

    @Override
    public void stop() {
        NumberFormatConfig numberFormatConfig = this.delegate;
        if (numberFormatConfig != null) {
            numberFormatConfig.stop();
        }
    }

    /**
     * Returns the maximum as plain text only when the last checkRange flagged the input as too
     * large and a maximum exists. Otherwise the input comes back.
     */
    public final String formatMaxValue(String input) {
        return (!this.maxExceeded || getMaxValue() == null) ? input : toWholeNumber(getMaxValue().toPlainString());
    }

    public String filterInput(String input) {
        return filter(input, false);
    }

    /**
     * The maximum is checked before the minimum. Above the maximum, the method sets maxExceeded,
     * calls start() and returns false. Below the minimum, it calls stop() and returns !checkOnly.
     * Unparseable text returns false. With a maximum of 100, "150" fails with the flag set, while
     * "100" goes on to the minimum check.
     */
    public final boolean checkRange(@NonNull String input) {
        this.maxExceeded = false;
        try {
            // compareTo >= 1 means strictly greater, so a value equal to the maximum is allowed.
            if (getMaxValue() != null && new BigDecimal(input).compareTo(getMaxValue()) >= 1) {
                this.maxExceeded = true;
                start();
                return false;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return false;
        }
        try {
            // compareTo > -1 means greater than or equal, so the minimum itself passes.
            if (getMinValue() == null || new BigDecimal(input).compareTo(getMinValue()) > -1) {
                return true;
            }
            stop();
            return !this.checkOnly;
        } catch (NumberFormatException e2) {
            e2.printStackTrace();
            return false;
        }
    }

    public String filter(String input, boolean checkOnly) {
        String wholeNumber;
        String prevInput = input;
        try {
            this.checkOnly = checkOnly;
            // Empty text is returned as is, after stop() is called on the delegate.
            if (TextUtils.isEmpty(input)) {
                stop();
                return prevInput;
            } else if (input.equals(".")) {
                return NOT_SET_VALUE;
            } else {
                // Text with more than one dot, e.g. "1.2.3", is rejected.
                if (input.indexOf(".") != input.lastIndexOf(".")) {
                    return NOT_SET_VALUE;
                }
                // Any text starting with two zeros, such as "007" or "00.5", collapses to "0".
                if (input.startsWith("00")) {
                    return "0";
                }
                // When zero decimal places are allowed, the fraction is cut toward zero: "12.9"
                // becomes "12".
                if (getDigitsAfterZero() != null && getDigitsAfterZero().intValue() == 0) {
                    prevInput = new BigDecimal(prevInput).setScale(0, RoundingMode.DOWN).toString();
                }
                // Leading zeros are stripped only from all-digit, non-zero text: "05" becomes "5",
                // while "0" stays.
                if (prevInput.startsWith("0") && TextUtils.isDigitsOnly(prevInput) && new BigDecimal(prevInput).compareTo(new BigDecimal("0")) != 0) {
                    prevInput = prevInput.replaceFirst("^0+", "");
                }
                // For out-of-range text, the result is clamped to the maximum only if
                // limitMaxValue is on and the maximum was exceeded. Otherwise the text is
                // rejected.
                if (!checkRange(prevInput)) {
                    if (this.limitMaxValue && this.maxExceeded) {
                        return formatMaxValue(prevInput);
                    }
                    return NOT_SET_VALUE;
                }
                BigDecimal bigDecimal = new BigDecimal(prevInput);
                // Extra decimal places are truncated, not rounded. With 2 places, "3.14159" gives
                // "3.14", while "3.1" has scale 1 and is returned as typed.
                if (getDigitsAfterZero() != null) {
                    BigDecimal scaleFormat = bigDecimal.setScale(getDigitsAfterZero().intValue(), RoundingMode.DOWN);
                    if (bigDecimal.scale() > getDigitsAfterZero().intValue()) {
                        wholeNumber = scaleFormat.toPlainString();
                    } else {
                        return prevInput;
                    }
                } else {
                    wholeNumber = prevInput;
                }
                return wholeNumber;
            }
        } catch (Exception e) {
            // A parse failure here, e.g. "abc" when zero places are configured, returns the text
            // as far as it had been normalized.
            e.printStackTrace();
            return prevInput;
        }
    }

    /**
     * Compares the text with its truncation to zero places. Both branches, and any parse failure,
     * return the input text: "12.5" truncates to "12", which differs, so "12.5" is returned.
     */
    public final String toWholeNumber(String input) {
        try {
            String wholeStr = new BigDecimal(input).setScale(0, RoundingMode.DOWN).toPlainString();
            if (wholeStr.equals(input)) {
                return wholeStr;
            }
            return input;
        } catch (Exception e) {
            return input;
        }
    }

    /**
     * The three config getters forward to the delegate and return null when it is unset. A null
     * value skips the matching check in filter and checkRange.
     */
    @Override
    @Nullable
    public Integer getDigitsAfterZero() {
        NumberFormatConfig numberFormatConfig = this.delegate;
        if (numberFormatConfig != null) {
            return numberFormatConfig.getDigitsAfterZero();
        }
        return null;
    }

    @Override
    @Nullable
    public BigDecimal getMaxValue() {
        NumberFormatConfig numberFormatConfig = this.delegate;
        if (numberFormatConfig != null) {
            return numberFormatConfig.getMaxValue();
        }
        return null;
    }

    @Override
    @Nullable
    public BigDecimal getMinValue() {
        NumberFormatConfig numberFormatConfig = this.delegate;
        if (numberFormatConfig != null) {
            return numberFormatConfig.getMinValue();
        }
        return null;
    }
}
