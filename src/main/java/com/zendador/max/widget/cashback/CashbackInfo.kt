/*
 * Holds what one cashback banner is drawn from: image URLs, a key passed back on click, status
 * text, confirmed receipt count, progress items and an activity status.
 */
package com.zendador.max.widget.cashback

import androidx.annotation.Keep

@Keep
data class CashbackInfo(
    var background: String?,
    var icon: String?,
    var detailIcon: String?,
    var countBackgroundUrl: String?,
    var targetKey: String? = null,
    var statusText: String? = null,
    var confirmReceiptCount: Int = 0,
    var items: List<CashbackItem>? = null,
    var activityStatus: Int = 0,
    var inActivity: Boolean = false,
) {
    /**
     * Codes compared with activityStatus and with the status argument of CashbackView.bind.
     */
    companion object {
        // 生效中
        const val STATUS_EFFECTIVE = 1

        // 已中断
        const val STATUS_BREAK = 2

        // 已结束
        const val STATUS_END = 3
    }
}
