/*
 * Stock origins with integer codes: SUPPLIER is 0 and WAREHOUSE is 1.
 */
package com.zendador.business.order.data;

public enum StockSource {
    SUPPLIER(0),
    WAREHOUSE(1);

    private final int type;

    StockSource(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }
}
