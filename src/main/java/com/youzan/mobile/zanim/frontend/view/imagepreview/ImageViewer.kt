/*
 * Builds a full-screen picture viewer. Builder collects the picture list, the start index and the
 * status-bar choice, and build() passes the builder to the private constructor. init then lays out
 * a black ViewPager inside a fullscreen dialog. All setup is done by the time build() returns, so
 * show() only displays the dialog.
 */
package com.youzan.mobile.zanim.frontend.view.imagepreview

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.ViewGroup
import android.view.WindowManager
import androidx.viewpager.widget.ViewPager

/**
 * A full-screen pager of pictures (URLs) shown in a dialog, starting at a chosen one; a long press
 * on a picture offers to save it.
 */
class ImageViewer private constructor(private val builder: Builder<*>) {

    private val dialog: Dialog = Dialog(builder.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)

    init {
        val pager = ViewPager(builder.context)
        pager.setBackgroundColor(Color.BLACK)
        pager.adapter = ImageViewerAdapter(builder.context, builder.dataSet, null, null, true)
        // Clamps the start index into the list: with 5 pictures, a start of 7 becomes 4 and -2
        // becomes 0. For an empty list the upper bound is raised to 0, since coerceIn throws when
        // its maximum is below its minimum.
        pager.currentItem = builder.startPosition.coerceIn(0, (builder.dataSet.data.size - 1).coerceAtLeast(0))
        pager.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(pager, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        // The dialog theme is fullscreen, so showing the status bar means clearing the fullscreen
        // window flag.
        if (!builder.hideStatusBar) {
            dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    fun show() {
        dialog.show()
    }

    /**
     * The pictures and how each becomes a URL string.
     */
    class DataSet<T>(val data: List<T>) {
        fun format(position: Int): String = data[position].toString()
    }

    class Builder<T>(val context: Context, images: List<T>) {
        internal val dataSet = DataSet(images)
        internal var startPosition = 0
        internal var hideStatusBar = true

        constructor(context: Context, image: T) : this(context, listOf(image))

        fun setStartPosition(position: Int): Builder<T> = apply { startPosition = position }

        fun hideStatusBar(hide: Boolean): Builder<T> = apply { hideStatusBar = hide }

        fun build(): ImageViewer = ImageViewer(this)

        fun show(): ImageViewer = build().also { it.show() }
    }
}
