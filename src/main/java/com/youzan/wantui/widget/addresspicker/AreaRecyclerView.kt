/*
 * Shows one level of Address items as a vertical list and marks the chosen one with a checkbox.
 * The chosen item is tracked by selectedArea and selectedIndex and matched to rows by name, not by
 * identity. A row click changes the choice only when its name differs from the current one,
 * refreshes the affected rows and then tells onAreaItemClickListener. setSelectedArea lets the
 * owner set or clear the choice from outside.
 */
package com.youzan.wantui.widget.addresspicker

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.youzan.wantui.widget.CheckBoxView
import unnamed.LayoutRes4
import unnamed.ResourceIds4

class AreaRecyclerView : RecyclerView {
    private var selectedArea: Address? = null

    /**
     * Row of the chosen item, or -1 for none; read only by scrollToSelected.
     */
    private var selectedIndex: Int = -1



    var areas: MutableList<Address>? = null
        set(value) {
            field = value
            // Redraws all rows for the new list; getItemCount treats null as empty.
            adapter?.notifyDataSetChanged()
        }

    fun getArea(): MutableList<Address>? {
        return areas
    }

    var onAreaItemClickListener: OnAreaItemClickListener? = null

    constructor(context: Context) : super(context) {
        initLayout()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initLayout()
    }

    fun scrollToSelected(){
        if(selectedIndex>=0){
            scrollToPosition(selectedIndex)
        }
    }

    fun clearSelectedArea() {
        areas?.forEachIndexed { i, item ->
            if (TextUtils.equals(selectedArea?.name, item.name)) {
                selectedArea = null
                selectedIndex = -1
                adapter?.notifyItemChanged(i)
            }
        }
    }
    fun setSelectedArea(address: Address?) {
        clearSelectedArea()
        selectedArea = address

        areas?.forEachIndexed { i, item ->
            if (TextUtils.equals(address?.name, item.name)) {
                selectedIndex = i
                adapter?.notifyItemChanged(i)
            }
        }
    }

    private fun initLayout(){
        layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        adapter = AreaAdapter()
        isNestedScrollingEnabled = false
    }

    interface OnAreaItemClickListener {
        fun onItemClick(view: View, address: Address)
    }

    inner class AreaAdapter : RecyclerView.Adapter<AreaHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AreaHolder {
            val view = LayoutInflater.from(parent.context).inflate(LayoutRes4.areaItemLayout,
                    parent, false)

            return AreaHolder(view)
        }

        override fun getItemCount(): Int {
            return areas?.size ?: 0
        }

        override fun onBindViewHolder(holder: AreaHolder, position: Int) {
            // getItemCount returns 0 for null areas, so binding only happens while a list is set.
            val item = areas!![position]

            with(holder) {
                textView.text = item.name
                // The checkbox and the text's selected state both follow a name match with
                // selectedArea.
                checkBox.isChecked = TextUtils.equals(selectedArea?.name, item.name)
                textView.isSelected = checkBox.isChecked
                itemView.setOnClickListener {
                    // Clicking the already chosen row does nothing and does not call the listener.
                    if (!TextUtils.equals(selectedArea?.name, item.name)) {
                        clearSelectedArea()
                        selectedArea = item
                        // position is the one at bind time, captured by the lambda.
                        selectedIndex = position
                        notifyItemChanged(position)
                        onAreaItemClickListener?.onItemClick(itemView, item)
                    }
                }
                // The checkbox is display only, so touches go to the row.
                checkBox.isClickable = false
            }
        }
    }

    inner class AreaHolder(itemView: View) : ViewHolder(itemView) {
        /**
         * Both ids must exist in areaItemLayout, or !! throws when a holder is created.
         */
        val textView: TextView = itemView.findViewById<TextView>(ResourceIds4.textView)!!
        val checkBox: CheckBoxView = itemView.findViewById<CheckBoxView>(ResourceIds4.checkBox)!!

    }
}
