package com.youzan.mobile.zanim.picker.model

import com.youzan.mobile.zanim.picker.core.MediaEntity

/**
 * A folder of local media; the first folder of a load holds all media.
 */
class MediaFolder(
        var name: String = "",
        var path: String = "",
        var firstImagePath: String? = null
) {
    var isChecked: Boolean = false
    var checkedNumber: Int = 0

    private val images = mutableListOf<MediaEntity>()

    val imageNumber: Int
        get() = images.size

    fun getImages(): MutableList<MediaEntity> = images

    fun setImages(list: List<MediaEntity>) {
        images.clear()
        images.addAll(list)
    }
}
