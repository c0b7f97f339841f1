/*
 * Serializable crop settings: aspect ratio parts of at least 1 (default 4:4), an integer compress
 * format code, and a compress quality from 0 to 100.
 */
package com.yanzhenjie.album

import androidx.annotation.FloatRange
import androidx.annotation.IntRange
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CropConfig(
        @FloatRange(from = 1.0)
        var aspectRatioX: Float = 4.0f,
        @FloatRange(from = 1.0)
        var aspectRatioY: Float = 4.0f,
        var compressFormat: Int = 0,
        @IntRange(from = 0, to = 100)
        var compressQuality: Int = 100) : Serializable
