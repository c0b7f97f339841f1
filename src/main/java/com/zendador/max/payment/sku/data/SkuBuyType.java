/*
 * Three purchase modes a SKU flow can be in, with no attached data.
 */
package com.zendador.max.payment.sku.data;

public enum SkuBuyType {
    Normal,

    BuySample,

    BuySampleAndLimitBy
}
