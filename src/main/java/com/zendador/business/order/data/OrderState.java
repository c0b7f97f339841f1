/*
 * Order lifecycle states: codes go up in steps of ten from 10 to 80, plus CREATED 1, UNVISIBLE 98,
 * CLOSED 99 and SUCCESS 100.
 */
package com.zendador.business.order.data;

import androidx.annotation.Keep;

@Keep
public enum OrderState {

    CREATED(1),

    WAIT_PAY(10),

    PAID(20),

    WAIT_CONFIRM(30),

    CONFIRMED(40),

    WAIT_SHIPPED(50),

    SHIPPED(60),

    WAIT_RECEIVED(70),

    RECEIVED(80),

    UNVISIBLE(98),

    CLOSED(99),

    SUCCESS(100);

    private final int type;

    OrderState(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }
}
