/*
 * Holder whose onBind does nothing; MutableAdapter inflates it with an empty cell for item types
 * that have no registered factory.
 */
package com.zendador.mobile.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

internal class EmptyPlaceViewHolder(binding: ViewBinding) :
    BindingViewHolder<Any?>(binding) {

    override fun onBind(
        context: Context,
        data: Any?,
        position: Int,
        recyclerView: RecyclerView?,
        extras: HashMap<String, Any>
    ) {
    }
}
