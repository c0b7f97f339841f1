/*
 * Enumerates fee kinds, each holding a fixed integer code that getType returns.
 */
package com.zendador.max.iPayment;

public enum FeeType {
    COST(0),
    DISCOUNT(1),
    FREE(2);

    private final int type;

    private FeeType(int i) {
        this.type = i;
    }

    public final int getType() {
        return this.type;
    }
}
