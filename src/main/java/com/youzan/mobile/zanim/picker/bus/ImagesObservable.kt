/*
 * One shared instance serves the whole process and holds a single list, so each save replaces its
 * previous contents.
 */
package com.youzan.mobile.zanim.picker.bus

import com.youzan.mobile.zanim.picker.core.MediaEntity

/**
 * Holds the list the preview screen pages through, too big to travel in an intent.
 */
class ImagesObservable private constructor() {

    private val previewMediaList = mutableListOf<MediaEntity>()

    fun savePreviewMediaList(list: List<MediaEntity>) {
        previewMediaList.clear()
        previewMediaList.addAll(list)
    }

    /**
     * Returns a copy, so later saves or clears leave a list already handed out unchanged.
     */
    fun readPreviewMediaList(): List<MediaEntity> = previewMediaList.toList()

    fun clearCachedData() {
        previewMediaList.clear()
    }

    companion object {
        private val INSTANCE = ImagesObservable()

        @JvmStatic
        fun getInstance(): ImagesObservable = INSTANCE
    }
}
