/*
 * Specializes the summary adapter for `Category` items by inflating the category row layout. Its
 * holder shows the category title. It marks selection by selecting the text view and showing a
 * check icon. The click handling and selection limit come from the base adapter, which receives
 * clicks through the holder's own click listener.
 */
package com.youzan.mobile.zanim.frontend.summary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.view.list.ItemHolder
import com.youzan.mobile.zanim.model.summary.Category

class CategoryAdapter : SummaryAdapter<Category>() {

    private var layoutInflater: LayoutInflater? = null

    class CategoryViewHolder(itemView: View) : ViewHolder<Category>(itemView) {

        private val textView = itemView.findViewById<TextView>(R.id.zanim_text)
        private val imageView = itemView.findViewById<ImageView>(R.id.iv_check)

        init {
            // The holder is its own click listener. `onClick` forwards to the adapter's delegate,
            // which toggles selection.
            itemView.setOnClickListener(this)
        }

        override fun setup(holder: ItemHolder<out Category>) {
            // The base `setup` applies the checked state and stores the item holder, so `item` is
            // usable after this call.
            super.setup(holder)
            val item = holder.item
            val title = item.title
            textView.text = title

        }

        override fun setChecked(checked: Boolean) {
            textView.isSelected = checked
            if (checked) {
                imageView.visibility = View.VISIBLE
            } else {
                // `INVISIBLE` rather than `GONE` keeps the icon's space, so the row's layout does
                // not change with selection.
                imageView.visibility = View.INVISIBLE
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<Category> {
        // The inflater is created from the first parent's context and reused for every later row.
        val layoutInflater0 = layoutInflater ?: LayoutInflater.from(parent.context)
        this.layoutInflater = layoutInflater0
        val view = layoutInflater0.inflate(R.layout.zanim_item_summary_category, parent, false)
        return CategoryViewHolder(view)
    }

}
