/*
 * Holds a nullable alias, id and list of SKU ids.
 */
package com.zendador.max.goods.publish.data

import androidx.annotation.Keep

@Keep
data class PublishResultBean(
    val alias:String?,
    val id:Long?,
    val skuId : List<Long>?
)
