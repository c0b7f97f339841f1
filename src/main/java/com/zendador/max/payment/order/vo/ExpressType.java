/*
 * Delivery types, each holding an integer code returned by getType: 0, 1 and 2, and 9 for
 * EXPRESS_TYPE_NUll.
 */
package com.zendador.max.payment.order.vo;

public enum ExpressType {
    EXPRESS_TYPE_NORMAL(0),    // 快递
    EXPRESS_TYPE_SELF_MENTION(1), // 自提
    EXPRESS_TYPE_SAME_CITY(2),   // 同城配送
    EXPRESS_TYPE_NUll(9);

    ExpressType(int type) {
        this.type = type;
    }

    private final int type;

    public final int getType() {
        return type;
    }
}
