/*
 * A layout that shows a loading message, which callers set from a string resource or a char
 * sequence. Its only click handler records the tap for tracking and does nothing else.
 */
package com.youzan.wantui.widget.progress

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import unnamed.LayoutIds
import unnamed.ViewIds

class LoadingView : RelativeLayout {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        initView()
    }

    private fun initView() {
        // Inflating with this view as root makes the layout's views its children, so
        // `setLoadingText` can find the text view.
        LayoutInflater.from(context).inflate(LayoutIds.loading_layout, this)
        setOnClickListener(TrackClickListener())
    }

    fun setLoadingText(@StringRes resId: Int) {
        findViewById<TextView>(ViewIds.loadingTextId).setText(resId)
    }

    fun setLoadingText(sequence: CharSequence) {
        findViewById<TextView>(ViewIds.loadingTextId).text = sequence
    }

    // Consumes clicks so they do not reach the views underneath.
    private class TrackClickListener : View.OnClickListener {
        @AutoTrackInstrumented
        override fun onClick(view: View) {
            AutoTrackHelper.trackViewOnClick(view)
        }

    }
}
