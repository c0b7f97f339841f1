/*
 * Lucky bag order states with codes that do not follow declaration order, such as WAITING_PAY 10
 * and CLOSED 5.
 */
package com.zendador.business.order.data;

import androidx.annotation.Keep;

@Keep
public enum ELuckyBagOrderState {

    WAITING_PAY(10),

    WAITING_DELIVERY(1),

    DELIVERIED(2),

    RECEIVED(3),

    CLOSED(5);

    private final int type;

    ELuckyBagOrderState(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }
}
