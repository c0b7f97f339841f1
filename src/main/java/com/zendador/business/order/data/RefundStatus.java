/*
 * Refund progress states whose codes rise in declaration order from 1 to 60 with gaps;
 * SELLER_RECIVE_SEND_GOODS is 45.
 */
package com.zendador.business.order.data;

import androidx.annotation.Keep;

@Keep
public enum RefundStatus {

    BUYER_APPLY_REFUND(1),

    WAIT_BUYER_HANDLE(10),

    WAIT_BUYER_SEND_GOODS(20),

    WAIT_SELLER_SIGN_GOODS(30),

    SELLER_REFUSE_RECIVE_GOODS(40),

    SELLER_RECIVE_SEND_GOODS(45),

    CLOSE(50),

    SUCCESS(60);

    private final int type;

    RefundStatus(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }
}
