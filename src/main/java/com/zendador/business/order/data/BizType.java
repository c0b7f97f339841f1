/*
 * Business type codes, each held as a string; LUCKY_BAG maps to "1".
 */
package com.zendador.business.order.data;

import androidx.annotation.Keep;

@Keep
public enum BizType {
    LUCKY_BAG("1");

    private final String type;

    BizType(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }
}
