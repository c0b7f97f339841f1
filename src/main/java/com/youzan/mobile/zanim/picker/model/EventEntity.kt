package com.youzan.mobile.zanim.picker.model

import com.youzan.mobile.zanim.picker.core.MediaEntity

/**
 * An RxBus event between the picker screens: what 2774 means the selection changed, 2771 that it
 * is confirmed and should be returned.
 */
class EventEntity(
        val what: Int,
        val mediaEntities: MutableList<MediaEntity> = mutableListOf(),
        val position: Int = 0
)
