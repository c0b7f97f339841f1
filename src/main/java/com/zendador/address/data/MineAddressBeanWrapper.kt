/*
 * Wraps an optional MineAddressBean with selected, enabled and showEdit flags, defaulting to
 * false, true and true.
 */
package com.zendador.address.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MineAddressBeanWrapper(
    var selected: Boolean = false,
    var bean: MineAddressBean? = null,
    var enabled: Boolean = true,
    var showEdit: Boolean = true
): Serializable
