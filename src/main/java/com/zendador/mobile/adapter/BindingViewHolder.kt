/*
 * Base holder that stores the bound item and its position, then hands them to a subclass's onBind;
 * it also holds the click listeners that the adapter assigns.
 */
package com.zendador.mobile.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import unnamed.OnItemChildClickListener
import unnamed.OnItemClickListener

abstract class BindingViewHolder<T>(vb: ViewBinding) :
    RecyclerView.ViewHolder(vb.root) {

    var item: T? = null
    val context: Context = itemView.context
    var itemPosition = 0

    var itemClickListener: OnItemClickListener? = null
    var childClickListener: OnItemChildClickListener? = null

    fun bind(data: T, position: Int, recyclerView: RecyclerView?, extras: HashMap<String, Any>) {
        this.itemPosition = position
        item = data
        // Exceptions from onBind are caught and printed, so they do not leave bind; item and
        // itemPosition are already set by then.
        try {
            onBind(itemView.context, data, position, recyclerView, extras)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    abstract fun onBind(
        context: Context,
        data: T,
        position: Int,
        recyclerView: RecyclerView?,
        extras: HashMap<String, Any>
    )
}
