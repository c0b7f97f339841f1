package com.youzan.mobile.zanim.frontend.view.photoview

import android.content.Context
import android.util.AttributeSet
import com.github.chrisbanes.photoview.PhotoView

/**
 * The zoomable picture of the image viewer. setScale(1, ...) puts a zoomed picture back to its
 * fitted size.
 */
class ZanIMPhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : PhotoView(context, attrs)
