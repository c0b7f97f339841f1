/*
 * Inflates the list-picker layout into this linear layout and exposes a settable item-click
 * listener whose interface declares no methods.
 */
package com.youzan.wantui.widget.listpicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ScrollView

import unnamed.LayoutRes4

class ListPickerView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {

    var mOnItemClickListener: OnItemClickListener? = null

    private val listViews = mutableListOf<ListView>()
    private val scrollViews = mutableListOf<ScrollView>()

    init {
        // Passing this as the root attaches the inflated views directly as children of this
        // layout.
        LayoutInflater.from(context).inflate(LayoutRes4.listPicker, this)
    }

    interface OnItemClickListener
}
