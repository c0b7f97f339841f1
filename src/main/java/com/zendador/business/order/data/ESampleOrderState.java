/*
 * Sample order states coded 0 to 5, each code equal to its ordinal; REFUSED is 4.
 */
package com.zendador.business.order.data;

import androidx.annotation.Keep;

@Keep
public enum ESampleOrderState {

    UNDER_REVIEW(0),

    WAITING_DELIVERY(1),

    DELIVERIED(2),

    RECEIVED(3),

    REFUSED(4),

    CLOSED(5);

    private final int type;

    ESampleOrderState(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }
}
