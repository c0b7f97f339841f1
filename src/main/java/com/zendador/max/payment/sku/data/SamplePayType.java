/*
 * Two sample payment modes, each with a nullable type code: Origin has none and Supply has 0.
 */
package com.zendador.max.payment.sku.data;

import androidx.annotation.Keep;

/**
 * 样品支付类型
 */
@Keep
public enum SamplePayType {
    // 正常支付
    Origin(null),

    // 供货价支付
    Supply(0);

    SamplePayType(Integer type) {
        this.type = type;
    }

    private final Integer type;

    public final Integer getType() {
        return type;
    }

}
