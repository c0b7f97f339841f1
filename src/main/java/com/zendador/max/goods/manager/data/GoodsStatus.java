/*
 * Lists goods statuses with codes 0 to 3 and fixed display labels. OFF_SHELF and OFF_SHELF_OWN
 * share one label, so only getStatus tells them apart.
 */
package com.zendador.max.goods.manager.data;

import androidx.annotation.Keep;

@Keep
public enum GoodsStatus {

    SELL(0, "出售中"),
    OFF_SHELF(1, "已下架"),
    OFF_SHELF_OWN(2, "已下架"),
    ALL(3, "全部状态");

    private final String desc;
    private final int status;

    GoodsStatus(int status, String desc) {
        this.status = status;
        this.desc = desc;
    }

    public final int getStatus() {
        return status;
    }

    public final String getDesc() {
        return desc;
    }
}
