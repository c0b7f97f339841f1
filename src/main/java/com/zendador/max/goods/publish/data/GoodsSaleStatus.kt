/*
 * The two sale statuses of a publish page, each with the isDisplay value it writes.
 */
package com.zendador.max.goods.publish.data

/**
 * Sale status chosen at the bottom of a publish page: on sale or kept in stock. status is the
 * item's isDisplay value (1 shown for sale, 0 not shown).
 */
enum class GoodsSaleStatus(val status: Int) {
    Sell(1),
    Stock(0);

    /**
     * Only 0 gives Stock; 1, 2 or any other value gives Sell.
     */
    companion object {
        /** The status of an item's isDisplay; a missing value keeps the default Sell. */
        @JvmStatic
        fun fromValue(isDisplay: Int?): GoodsSaleStatus = if (isDisplay == Stock.status) Stock else Sell
    }
}
