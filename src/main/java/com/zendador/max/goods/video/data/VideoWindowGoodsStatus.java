/*
 * Pairs each video window goods status with a numeric code and a display label: SELL is 1 and
 * PENDING is 2.
 */
package com.zendador.max.goods.video.data;

import androidx.annotation.Keep;

@Keep
public enum VideoWindowGoodsStatus {
    SELL(1, "已上橱窗"),
    PENDING(2, "待处理");

    private final String desc;
    private final int status;

    private VideoWindowGoodsStatus(int status, String desc) {
        this.status = status;
        this.desc = desc;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final int getStatus() {
        return this.status;
    }
}
