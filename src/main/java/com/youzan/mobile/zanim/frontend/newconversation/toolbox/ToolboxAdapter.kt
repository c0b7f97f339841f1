/*
 * Grid adapter that binds each ToolBox to an inflated item with icon, title and new-tag badge. It
 * recycles rows through a ViewHolder kept in the view tag. It works on its own copy of the list,
 * which updateToolboxList replaces before refreshing the grid. Only the icon is clickable: a click
 * reports the row view and position to block, then re-checks newTagEnable so the badge can hide
 * right away.
 */
package com.youzan.mobile.zanim.frontend.newconversation.toolbox

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.youzan.mobile.zanim.R

/**
 * Toolbox grid adapter
 *
 */
class ToolboxAdapter(val context: Context,
                     toolBox: List<ToolBox>,
                     val block: (View, Int) -> Unit) : BaseAdapter() {
    /**
     * Filled by copying elements, so later changes to the caller's list stay unseen until
     * updateToolboxList.
     */
    private val toolBoxList: MutableList<ToolBox> = mutableListOf()
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    init {
        toolBoxList.addAll(toolBox)
    }

    override fun getCount(): Int {
        return toolBoxList.size
    }

    override fun getItem(position: Int): Any {
        return toolBoxList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val rowView: View
        val holder: ViewHolder
        if (convertView == null) {
            // Inflated without a parent, so the grid supplies the layout params.
            rowView = inflater.inflate(R.layout.zanim_layout_input_toolbox_grid_item, null, false)
            holder = ViewHolder(rowView)
            rowView.tag = holder
        } else {
            rowView = convertView
            holder = convertView.tag as ViewHolder
        }
        val toolBox = toolBoxList[position]
        holder.icon.setImageResource(toolBox.icon)
        holder.title.text = toolBox.title
        // A null newTagEnable hides the badge.
        holder.newTag.visibility = if (toolBox.newTagEnable?.invoke(context) == true) View.VISIBLE else View.GONE
        // The listener is set again on every bind, so a recycled row reports its current position.
        holder.icon.setOnClickListener {
            block(rowView, position)
            holder.newTag.visibility = if (toolBox.newTagEnable?.invoke(context) == true) View.VISIBLE else View.GONE
        }
        return rowView
    }

    class ViewHolder(itemView: View) {
        val icon: AppCompatImageView = itemView.findViewById(R.id.icon)
        val title: AppCompatTextView = itemView.findViewById(R.id.title)
        val newTag: AppCompatImageView = itemView.findViewById(R.id.new_tag)
    }

    /**
     * Replaces the adapter's copy and tells the grid to rebind every row.
     */
    fun updateToolboxList(list: List<ToolBox>) {
        toolBoxList.clear()
        toolBoxList.addAll(list)
        notifyDataSetChanged()
    }
}
