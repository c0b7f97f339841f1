/*
 * Groups a params string, two API name strings and three optional nested objects into one
 * serializable value.
 */
package com.zendador.max.share.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * All three nested types are Serializable, so a whole instance can be written with Java
 * serialization; any of them may be null.
 */
@Keep
data class H5proxyParams(
    var params: String? = null,
    var posterApiName: String? = null,
    var chatApiName: String? = null,
    var h5proxyGrassObj: H5proxyGrassObj? = null,
    var h5proxyVoucherObj: H5proxyVoucherObj? = null,
    var h5proxyObj: H5proxyObj? = null
) : Serializable
