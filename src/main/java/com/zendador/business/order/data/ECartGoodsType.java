/*
 * Cart goods kinds with integer codes: CPS is 0 and SELF is 1.
 */
package com.zendador.business.order.data;

import androidx.annotation.Keep;

@Keep
public enum ECartGoodsType {
    CPS(0), SELF(1);

    private final int type;

    ECartGoodsType(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }
}
