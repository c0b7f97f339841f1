/*
 * fromType scans the constants for the API's type number and returns null for a number no constant
 * carries; desc holds each kind's display label.
 */
package unnamed

/**
 * The kinds of notification the message tab lists, by the type number the notification API uses.
 */
enum class MsgType(val type: Int, val desc: String) {
    ORDER(1, "订单消息"),
    AFTERSALE(2, "售后消息"),
    GOODS(3, "商品消息"),
    ACTIVITIES(4, "活动消息"),
    SHOP(5, "店铺消息"),
    PRODUCT(6, "选品消息"),
    WARN(7, "风险提醒"),
    MONEY_SETTLEMENT(8, "资金结算");

    companion object {
        @JvmStatic
        fun fromType(type: Int): MsgType? = values().firstOrNull { it.type == type }
    }
}
