/*
 * Shows a list of strings in a white popup whose width fits the widest row. A tap on a row's text
 * view reports that row's position to the caller's callback and then dismisses the popup. The
 * width is found by measuring every row the adapter produces, with no size limit, before the
 * content view is attached.
 */
package com.youzan.mobile.zanim.frontend.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ListAdapter
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import com.youzan.mobile.zanim.R

class ListPopupWindow(activity: Activity, contentsList: List<String>, clickListener: (Int) -> Unit) : PopupWindow(activity) {

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        // Outside touches and focus let a tap elsewhere or the back key close the popup.
        isOutsideTouchable = true
        isFocusable = true

        setBackgroundDrawable(ColorDrawable(Color.WHITE))

        val adapter = ContentAdapter(activity, contentsList) {
            clickListener(it)
            dismiss()
        }

        val contentView = LayoutInflater.from(activity).inflate(R.layout.zanim_popup_window_simple_list, null, false)
        val listView = contentView.findViewById<ListView>(R.id.listview)
        listView.adapter = adapter
        // Replaces the WRAP_CONTENT width set above with the measured width of the widest row; an
        // empty list gives 0.
        this.width = measureContentWidth(adapter, activity)
        animationStyle = android.R.style.Animation_Dialog

        // The elevation setter exists only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            elevation = 30f
        }

        this.contentView = contentView
    }

    private fun measureContentWidth(listAdapter: ListAdapter, context: Context): Int {
        var mMeasureParent: ViewGroup? = null
        var maxWidth = 0
        var itemView: View? = null
        var itemType = 0

        // Unspecified specs let each row report its natural size rather than one limited by a
        // parent.
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val count = listAdapter.count
        for (i in 0 until count) {
            val positionType = listAdapter.getItemViewType(i)
            // A convert view is reused only among rows of the same view type; a type change drops
            // it.
            if (positionType != itemType) {
                itemType = positionType
                itemView = null
            }
            // A throwaway parent lets getView inflate rows against a parent so their layout params
            // resolve.
            if (mMeasureParent == null) {
                mMeasureParent = FrameLayout(context)
            }
            itemView = listAdapter.getView(i, itemView, mMeasureParent)
            itemView!!.measure(widthMeasureSpec, heightMeasureSpec)
            val itemWidth = itemView.measuredWidth
            if (itemWidth > maxWidth){
                maxWidth = itemWidth
            }
        }
        return maxWidth
    }

    /**
     * Built with no items, so getCount is overridden to report the list's size.
     */
    class ContentAdapter(private val activity: Activity, private val contentsList: List<String>, private val clickListener: (Int) -> Unit)
        : ArrayAdapter<String>(activity.applicationContext, R.layout.zanim_item_popup_window_simple_text) {

        override fun getCount(): Int {
            return contentsList.size
        }

        @SuppressLint("ViewHolder")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Inflates a new row on every call and ignores convertView.
            val view = LayoutInflater.from(activity).inflate(R.layout.zanim_item_popup_window_simple_text, parent, false)
            val textView = view.findViewById<TextView>(R.id.content)
            textView.text = contentsList[position]
            textView.setOnClickListener(object : View.OnClickListener {
                @AutoTrackInstrumented
                override fun onClick(clicked: View) {
                    // Hands the click to the analytics helper before the caller's callback.
                    AutoTrackHelper.trackViewOnClick(clicked)
                    clickListener(position)
                }
            })
            return view
        }
    }

}
