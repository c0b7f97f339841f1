/*
 * Time fields an order search can filter on, coded 1 to 3 in declaration order.
 */
package com.zendador.business.order.data;

import androidx.annotation.Keep;

@Keep
public enum TimeSearchType {

    ORDER_TAKE(1),

    ORDER_FINISH(2),

    ORDER_PAY(3);

    private final int type;

    TimeSearchType(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }
}
