/*
 * Sample order payment kinds, coded 0 to 2 in declaration order.
 */
package com.zendador.business.order.data;

import androidx.annotation.Keep;

@Keep
public enum ESampleOrderPaytype {

    COST_PRICE(0),

    DISCOUNT_PRICE(1),

    FREE(2);

    private final int type;

    ESampleOrderPaytype(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }
}
