/*
 * Kinds of rows in the SKU list, each with a sort value from 0 to 4 in declared order.
 */
package com.zendador.max.payment.sku.data;

public enum SkuItemType {
    TITLE_WITH_STEPPER(0),
    SELECT_SKU(1),
    SELECT_SKU_TIP(2),
    GUANG_COIN_INFO(3),
    LIMIT_INFO(4);

    SkuItemType(int sort) {
        this.sort = sort;
    }

    private final int sort;

    public final int getSort() {
        return sort;
    }

}
