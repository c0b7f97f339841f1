/*
 * Holds a name and sequence number, and is Serializable so Java serialization can write it.
 */
package com.zendador.max.homepage.newtrend.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TrackParams(val name: String?,val seqNo: Int?): Serializable
