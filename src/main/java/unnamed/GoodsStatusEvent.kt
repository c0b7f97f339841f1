/*
 * A data class holding one state, so two events with equal states are equal.
 */
package unnamed

/** A goods item's state after it was published or edited, for the own-goods lists to refresh. */
enum class GoodsStockStatus { SELL, STOCK, SOLD_OUT }

data class GoodsStatusEvent(val type: GoodsStockStatus)
