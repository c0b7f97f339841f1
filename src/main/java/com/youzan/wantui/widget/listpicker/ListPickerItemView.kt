/*
 * Inflates one list-picker row with an icon and a text view, and shortens the text itself whenever
 * the text view reports an ellipsis. The callback suspends further checks, cuts the reported
 * number of characters from the end, appends three dots and requests a new layout. Child views are
 * looked up once by id and kept in a lazily created map.
 */
package com.youzan.wantui.widget.listpicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.youzan.wantui.iconfont.YZIconFontView

import unnamed.LayoutRes4
import unnamed.ResourceIds4

class ListPickerItemView(context: Context, attributeSet: AttributeSet) : RelativeLayout(context, attributeSet) {
    private var viewCache: HashMap<Int, View>? = null

    init {
        LayoutInflater.from(context).inflate(LayoutRes4.listPickerItem, this)

        (findCachedView(ResourceIds4.listPickerItemIcon) as YZIconFontView).paint.isFakeBoldText = true
        (findCachedView(ResourceIds4.listPickerItemText) as EllipsizeTextView).onEllipsisListener = object : EllipsizeTextView.OnEllipsisListener {
            override fun onEllipsis(count: Int) {
                (findCachedView(ResourceIds4.listPickerItemText) as EllipsizeTextView).suspendEllipsisCheck()
                // For example, 20 characters with a count of 5 keep the first 15 and add three
                // dots, giving 18.
                val text = (findCachedView(ResourceIds4.listPickerItemText) as EllipsizeTextView).text.subSequence(0, (findCachedView(ResourceIds4.listPickerItemText) as EllipsizeTextView).text.length - count).toString() + "..."
                with(findCachedView(ResourceIds4.listPickerItemText) as EllipsizeTextView) {
                    setText(text)
                    requestLayout()
                }
            }
        }
    }

    /**
     * After trimming, the returned text includes the appended dots.
     */
    fun getContent(): String {
        return (findCachedView(ResourceIds4.listPickerItemText) as EllipsizeTextView).text.toString()
    }

    /**
     * On the first call it creates the map and recurses once; a view found by id is stored, so
     * later calls skip findViewById.
     */
    private fun findCachedView(id: Int): View {
        val vc = viewCache
        if (vc == null) {
            viewCache = hashMapOf()
            return findCachedView(id)
        } else {
            var view = vc[id]
            if (view == null) {
                view = findViewById(id)
                vc[id] = view
                return view
            } else {
                return view
            }
        }
    }
}
