/*
 * Integer operation codes for refund orders, kept as constants on a singleton holder; actions run
 * from 1 to 4, while DETAIL and CLICK_MORE are 100 and 101.
 */
package com.zendador.business.order.data;

import androidx.annotation.Keep;

@Keep
public final class ERefundOrderOperate {

    public static final ERefundOrderOperate INSTANCE = new ERefundOrderOperate();

    public static final int CALL_PLATFORM = 1;

    public static final int AGREE_REFUND = 2;

    public static final int REFUSE_REFUND = 3;

    public static final int SEND_GOODS = 4;

    public static final int DETAIL = 100;

    public static final int CLICK_MORE = 101;

    private ERefundOrderOperate() {
    }
}
