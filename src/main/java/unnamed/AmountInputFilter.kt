/*
 * Adapts a NumberInputFilter to an AmountInputHost. HostConfig asks the host on every call, so a
 * change of bounds or decimals applies from the next filter. The public methods are entry points
 * that all end in filter(input, isCurrentValue) or formatValue.
 */
package unnamed

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The number filter of the wantui amount inputs (InputView and its steppers): a NumberInputFilter
 * over the input's range and decimals, telling the input when a bound is passed. Rejected text
 * gives [INVALID_INPUT].
 */
class AmountInputFilter(private val host: AmountInputHost) : NumberInputFilter(HostConfig(host)) {

    /** The text as it may stand; [INVALID_INPUT] when it is rejected. */
    fun filter(text: String): String = filter(text, false)

    /** As filter(text); with [isCurrentValue] a value below the minimum is rejected too. */
    override fun filter(input: String?, isCurrentValue: Boolean): String = super.filter(input, isCurrentValue)

    /** Like filter, but a value below the minimum is rejected too. */
    fun correctValue(value: String, updateView: Boolean): String = filter(value, true)

    /** The text filtered as typed: truncated to the allowed decimals, or [INVALID_INPUT]. */
    fun processString(value: String): String = filter(value, false)

    /** [value] cut to the allowed decimals, in plain notation; null for null or non-numbers. */
    fun formatValue(value: String?): String? {
        value ?: return null
        return try {
            // BigDecimal throws NumberFormatException on text that is not a number, and the catch
            // turns it into null. Text such as "1E+3" parses and prints as "1000".
            val number = BigDecimal(value)
            // The value is cut, not rounded. With two digits allowed, "12.349" gives "12.34" and
            // "-1.239" gives "-1.23", since DOWN cuts toward zero. "1.5" stays "1.5" because its
            // scale is within the limit.
            val digits = host.digitsAfterZero
            (if (digits != null && number.scale() > digits) number.setScale(digits, RoundingMode.DOWN) else number)
                .toPlainString()
        } catch (e: NumberFormatException) {
            null
        }
    }

    /** As formatValue; [INVALID_INPUT] for text that is not a number. */
    fun format(value: String): String = formatValue(value) ?: INVALID_INPUT

    private class HostConfig(private val host: AmountInputHost) : NumberFormatConfig {
        /**
         * The filter's start hook tells the host that the maximum was reached, and its stop hook
         * the minimum.
         */
        override fun start() = host.notifyMaxReached()

        override fun stop() = host.notifyMinReached()

        override fun getMinValue(): BigDecimal? = host.minValue

        override fun getMaxValue(): BigDecimal? = host.maxValue

        override fun getDigitsAfterZero(): Int? = host.digitsAfterZero
    }

    companion object {
        /** What the filter gives for rejected text. */
        @JvmField
        val INVALID_INPUT: String = NumberInputFilter.NOT_SET_VALUE
    }
}
