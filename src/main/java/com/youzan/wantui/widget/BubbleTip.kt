/*
 * Shows a bubble tip with an optional title, subtitle and action icon. title and subtitle must be
 * set before getAddView builds the content. getAddView also sets the triangle height and bubble
 * color, and onViewCreated then fixes the content width.
 */
package com.youzan.wantui.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import unnamed.R

/**
 * 气泡型展示TIP dialog
 */
class BubbleTip : CommonBubbleDialog() {

    companion object {
        /**
         * Width in pixels that onViewCreated applies to the content view.
         */
        private const val BUBBLE_TIP_WIDTH = 600
    }


    private var mView: View? = null


    var title: String? = null

    var subtitle: String? = null

    private var action: (() -> Unit)? = null


    override fun getAddView(context: Context): View {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_bubble_tip, null)
        title?.apply {
            val titleView = view.findViewById<TextView>(R.id.titleText)
            titleView.text = this
            titleView.visibility = View.VISIBLE
        }

        subtitle?.apply {
            val subtitleView = view.findViewById<TextView>(R.id.subtitleText)
            subtitleView.text = this
            // The subtitle switches to the secondary text color only when a title sits above it.
            // Shown alone, it keeps the color from the layout.
            if (title != null) subtitleView.setTextColor(ContextCompat.getColor(context, R.color.sub_text_color))
        }
        action?.apply {
            val actionView: ImageView = view.findViewById(R.id.actionIconId)
            actionView.visibility = View.VISIBLE
            actionView.setOnClickListener {
                AutoTrackHelper.trackViewOnClick(it)
                // The dialog is dismissed, allowing state loss, before the action runs.
                dismissAllowingStateLoss()
                action!!.invoke()
            }
        }
        // getDimension returns pixels as a Float, which is truncated to Int here.
        setTriangleHeight(view.resources.getDimension(R.dimen.bubble_tip_triangle_height).toInt())
        setBubbleColor(ContextCompat.getColor(context, R.color.bubbleTipColor))
        mView = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mView is the view returned by getAddView. Its layout params are edited and then
        // reassigned so that the new width takes effect.
        mView?.let {
            val layoutParams = it.layoutParams
            layoutParams.width = BUBBLE_TIP_WIDTH
            it.layoutParams = layoutParams
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }



}
