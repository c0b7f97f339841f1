/*
 * Order kinds with integer codes 0 to 5 in declaration order, so each code equals its ordinal.
 */
package com.zendador.business.order.data;

import androidx.annotation.Keep;

@Keep
public enum EGuangOrderType {

    SELF(0),

    CPS(1),

    SAMPLE(2),

    EXCHANGE(3),

    LUCKYBAG(4),

    PCA(5);

    private final int type;

    EGuangOrderType(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }
}
