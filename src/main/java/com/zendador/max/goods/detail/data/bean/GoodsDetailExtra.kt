/*
 * Gson fills promoteActivityId from the JSON key promote_activity_id.
 */
package com.zendador.max.goods.detail.data.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * openSku is the only non-nullable field here.
 */
@Keep
data class GoodsDetailExtra(
    @SerializedName("promote_activity_id")
    val promoteActivityId: String?,
    val taskId: String?,
    val openSku: Boolean,
)
