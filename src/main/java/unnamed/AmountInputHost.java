/*
 * Describes the bounds and decimals an amount input allows. AmountInputFilter reads them from the
 * host on every filter call and reports passed bounds back.
 */
package unnamed;

import java.math.BigDecimal;

/**
 * An amount input as its AmountInputFilter sees it: the allowed range and decimals, and the
 * hints to give when input goes past a bound.
 */
public interface AmountInputHost {
    BigDecimal getMinValue();

    BigDecimal getMaxValue();

    /** Digits allowed after the decimal point; null for no limit. */
    Integer getDigitsAfterZero();

    void notifyMaxReached();

    void notifyMinReached();
}
