/*
 * Static entry points of the media picker, callable from Java through @JvmStatic: with() returns a
 * fresh option builder for each session, and result() unpacks the parcelled media list from the
 * Intent the picker returns.
 */
package com.youzan.mobile.zanim.picker

import android.content.Intent
import com.youzan.mobile.zanim.picker.core.MediaEntity
import com.youzan.mobile.zanim.picker.core.MediaOption
import com.youzan.mobile.zanim.picker.core.listener.ImageLoader

/**
 * Entry of the media picker: with() starts a session, result() reads what it returned, config()
 * holds the process-wide settings (the thumbnail loader).
 */
object PictureMedia {

    class Config internal constructor() {
        var imageLoader: ImageLoader? = null
            private set

        /**
         * Returns the same Config so setters can be chained.
         */
        fun imageLoader(loader: ImageLoader): Config {
            imageLoader = loader
            return this
        }
    }

    /**
     * One Config serves the whole process; PickerAdapter reads its imageLoader on every bind and
     * falls back to Glide when none is set.
     */
    private val config = Config()

    @JvmStatic
    fun config(): Config = config

    @JvmStatic
    fun with(): MediaOption.Builder = MediaOption.Builder()

    /**
     * The media picked in a picker session; empty when the picker was cancelled.
     */
    @JvmStatic
    fun result(data: Intent?): MutableList<MediaEntity> =
            data?.getParcelableArrayListExtra<MediaEntity>(MediaOption.EXTRA_RESULT) ?: mutableListOf()
}
