/*
 * Declares a single contract for a view whose animation speed can be set from a float value.
 */
package com.youzan.mobile.zanim.frontend.view

interface PictureIndeterminate {

    fun setAnimationSpeed(speed: Float)

}
