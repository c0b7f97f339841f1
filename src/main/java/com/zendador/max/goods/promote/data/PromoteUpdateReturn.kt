/*
 * Holds a nullable link and two nullable success flags that default to false.
 */
package com.zendador.max.goods.promote.data

import androidx.annotation.Keep

/**
 * Stops code shrinkers from removing or renaming this class.
 */
@Keep
data class PromoteUpdateReturn(
    var link: String? = null,
    var addSuccess: Boolean? = false,
    var updateSuccess: Boolean? = false
)
