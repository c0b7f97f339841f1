/*
 * Refund kinds: money only is 1, goods and money is 2, exchange is 3.
 */
package com.zendador.business.order.data;

public enum RefundType {
    REFUND_ONLY_MONEY(1),
    REFUND_GOOD_AND_MONEY(2),
    EXCHANGE_GOOD(3);

    private final int type;

    RefundType(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }
}
