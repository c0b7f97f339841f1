/*
 * Enumerates payment modes with integer codes 0, 1 and 2, and offers a companion lookup that turns
 * a code back into its constant by scanning values() in declaration order.
 */
package com.zendador.max.iPayment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum PayMode {
    NORMAL(0),
    GUANG_COIN(1),
    GIFT(2);
    
    public static final Factory2 Companion = new Factory2(null);
    private final int type;

    private PayMode(int i) {
        this.type = i;
    }

    public final int getType() {
        return this.type;
    }

    public static final class Factory2 {
        public Factory2() {
        }

        public Factory2(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // 未匹配到的类型按 NORMAL 处理
        public final PayMode fromType(int i) {
            // Codes are unique, so the first match is the only match; for example, 2 returns GIFT,
            // while 7 or -1 finds nothing and falls through.
            for (PayMode payMode : PayMode.values()) {
                if (payMode.getType() == i) {
                    return payMode;
                }
            }
            return PayMode.NORMAL;
        }
    }
}
