/*
 * Pairs a nullable auto-sync flag with a nullable AutoUpWindowSetting, so either may be absent.
 */
package com.zendador.max.goods.video.data

import androidx.annotation.Keep

@Keep
data class AutoUpWindowStatusDTO(
    val autoSyncChannel: Boolean?,
    val setting: AutoUpWindowSetting?
)
