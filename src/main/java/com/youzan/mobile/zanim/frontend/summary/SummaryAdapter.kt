/*
 * Lists items wrapped in `ItemHolder` and lets the user select at most `maxSelected` of them (3 by
 * default). A row click goes from the holder's `onClick` to the private delegate, which toggles
 * selection. The optional `onItemClickedListener` may veto each change by returning false.
 * `selectedIndexes` and each item's `isSelected` flag are kept in step, whether through clicks,
 * `setup` or `deselect`.
 */
package com.youzan.mobile.zanim.frontend.summary

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.view.list.ItemHolder
import java.util.Collections

abstract class SummaryAdapter<T>(val maxSelected: Int = 3) : RecyclerView.Adapter<SummaryAdapter.ViewHolder<T>>() {

    private val items = ArrayList<ItemHolder<out T>>()
    /**
     * Holds the positions of selected items, in selection order, matching the items whose
     * `isSelected` is true.
     */
    private val selectedIndexes = arrayListOf<Int>()

    private val delegate = object : OnItemClickedListener<T> {
        override fun onItemClicked(holder: ViewHolder<T>) {
            val isSelected = selectedIndexes.contains(holder.adapterPosition)
            if (isSelected) {
                // `!= false` lets the change through when there is no listener or it returns true;
                // only an explicit false blocks it.
                if (onItemClickedListener?.onItemSelected(holder, false) != false) {
                    // `remove` on an `Int` list removes by value here, deleting the matching
                    // position, not the element at that index.
                    selectedIndexes.remove(holder.adapterPosition)
                    items[holder.adapterPosition].isSelected = false
                }
            } else {
                // With `maxSelected` 3 and three rows selected, a fourth pick shows the hint toast
                // and returns before any rebind.
                if (selectedIndexes.size >= maxSelected) {
                    Toast.makeText(holder.itemView.context, R.string.zanim_session_summary_tag_hint,
                            Toast.LENGTH_LONG).show()
                    return
                } else if (onItemClickedListener?.onItemSelected(holder, true) != false) {
                    selectedIndexes.add(holder.adapterPosition)
                    items[holder.adapterPosition].isSelected = true
                }
            }
            // Rebinding makes the holder call `setChecked` with the updated flag; this also runs
            // after a vetoed change.
            notifyItemChanged(holder.adapterPosition)
        }
    }

    var onItemClickedListener: OnItemSelectChangedLister<T>? = null

    fun getItems(): List<ItemHolder<out T>> {
        // A read-only view backed by the live list, so later `setup` calls show through it.
        return Collections.unmodifiableList(items)
    }

    /**
     * @param selectedIds 选中的条目下标
     */
    fun setup(items: List<ItemHolder<out T>>, selectedIds: List<Int> = emptyList()) {
        this.items.clear()
        this.items.addAll(items)
        selectedIndexes.clear()
        selectedIndexes.addAll(selectedIds)
        selectedIndexes.forEach {
            this.items[it].isSelected = true
        }
        notifyDataSetChanged()
    }

    fun deselect(index: Int) {
        // Removes by value; when `index` was not selected, nothing changes and no rebind happens.
        val remove = selectedIndexes.remove(index)
        if (remove) {
            items[index].isSelected = false
            notifyItemChanged(index)
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder<T>, position: Int) {
        val item = items[position]
        holder.setup(item)
        // The delegate is attached on every bind, so recycled holders always report to this
        // adapter.
        holder.itemClickedListener = delegate
    }

    abstract class ViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        private lateinit var _itemHolder: ItemHolder<out T>
        /**
         * Reading `item` before the first `setup` throws, because `_itemHolder` is `lateinit`.
         */
        val item
            get() = _itemHolder.item

        var itemClickedListener: OnItemClickedListener<T>? = null

        @AutoTrackInstrumented
        override fun onClick(view: View) {
            AutoTrackHelper.trackViewOnClick(view)
            itemClickedListener?.onItemClicked(this)
        }

        open fun setup(holder: ItemHolder<out T>) {
            // The checked state is applied before the item holder is stored.
            setChecked(holder.isSelected)
            _itemHolder = holder
        }

        abstract fun setChecked(checked: Boolean)

    }

    /**
     * Returning false from `onItemSelected` cancels the selection change; true or no listener lets
     * it happen.
     */
    interface OnItemSelectChangedLister<T> {
        /**
         * @param selected 选择事件 true is selected, false is deselected
         */
        fun onItemSelected(holder: ViewHolder<T>, selected: Boolean): Boolean
    }

    /**
     * Used inside the adapter so a holder can hand its clicks to the delegate.
     */
    interface OnItemClickedListener<T> {
        fun onItemClicked(holder: ViewHolder<T>)
    }

}
