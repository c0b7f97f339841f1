package com.youzan.mobile.zanim.frontend

/**
 * Holds one string constant, THUMBNAIL_SUFFIX, usable at compile time.
 */
object ImageUtils {

    const val THUMBNAIL_SUFFIX = "!200x200.jpg"

}
