/*
 * Describes a freight template entry whose fields are all nullable, and converts it to
 * FreightInfo; @Keep stops code shrinking from removing or renaming it.
 */
package com.zendador.max.goods.publish.data

import androidx.annotation.Keep

@Keep
data class GoodsCarriageBeanItem(
    val kdtId: Long? = null,
    val name: String? = null,
    val payType: Int? = null,
    val templateId: Long? = null,
    val valuationType: Int? = null,
    val notFreeShipRegion: List<String>? = null
) {

    /**
     * True when templateId is null or 0, so a templateId of 7 gives false.
     */
    fun isCustomTemplate() = (templateId != null && templateId == 0L) || templateId == null

    fun toFreightInfo(): FreightInfo {
        return FreightInfo(name, templateId, null)
    }
}
