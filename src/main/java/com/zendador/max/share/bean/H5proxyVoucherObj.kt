/*
 * Holds a coupon group id with the same client flag defaults as the other beans.
 */
package com.zendador.max.share.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Defaults are client "app", needQrcode 0 and isGuangMax 1, and only couponGroupId and from start
 * as null.
 */
@Keep
data class H5proxyVoucherObj(
    /**
     * couponGroupId 优惠券组id
     */
    var couponGroupId: String? = null,
    var client: String = "app",
    var needQrcode: Int = 0,
    var isGuangMax: Int = 1,
    var from: String? = null
) : Serializable
