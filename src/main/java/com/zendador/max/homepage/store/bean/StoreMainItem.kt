/*
 * Describes one store action entry; every field is nullable, but newFeatIcon has no default and
 * must be passed.
 */
package com.zendador.max.homepage.store.bean

import androidx.annotation.Keep

@Keep
data class StoreMainItem(
    var actionIcon: String? = null,
    var actionName: String? = null,
    var targetKey: String? = "",
    var permissionDesc: String? = "",
    var actionId: String? = "",
    var newFeatIcon: String?,
)
