/*
 * Order count search kinds; codes 0 to 3 match the ordinals, with the search variants at 2 and 3.
 */
package com.zendador.business.order.data;

import androidx.annotation.Keep;

@Keep
public enum EOrderCountSearchType {
    SELF(0),
    CPS(1),
    SELF_SEARCH(2),
    CPS_SEARCH(3);

    private final int type;

    EOrderCountSearchType(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }
}
