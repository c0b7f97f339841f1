/*
 * Subclasses the AMap 2D MapView so every instance starts with the zoom and my-location controls
 * already turned off.
 */
package com.zendador.map

import android.content.Context
import android.util.AttributeSet
import com.amap.api.maps2d.MapView

/**
 * 对高德 MapView 进行了自定义封装，隐藏缩放和定位按钮
 */
class IGMapView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MapView(context, attrs, defStyleAttr) {
    /**
     * Runs after the MapView constructor, so map is built by the time this block runs.
     */
    init {
        map.uiSettings.apply {
            isZoomControlsEnabled = false
            isMyLocationButtonEnabled = false
        }

    }
}
