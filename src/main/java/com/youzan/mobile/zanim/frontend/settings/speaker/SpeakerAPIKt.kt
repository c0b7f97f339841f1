/*
 * Holds the shared query defaults; source is recomputed from isRetail() on each read.
 */
@file:JvmName("SpeakerAPIKt")

package com.youzan.mobile.zanim.frontend.settings.speaker

import com.youzan.mobile.zanim.isRetail

val PeripheralType = 1007001
val source: String
    get() = if (isRetail()) "retail-app" else "wsc-app"
