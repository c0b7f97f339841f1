package com.youzan.mobile.zanim.frontend.newconversation.menubar

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.ext.rxClicks
import com.youzan.mobile.zanim.ext.subscribeSafely
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Adapter for the menu bar buttons. Each row shows its item's alias and sends clicks to the
 * optional listener, and updateItems replaces the whole list.
 */
class MenuBarAdapter(val itemClickListener: ((MenuBarItem) -> Unit)? = null) : RecyclerView.Adapter<ViewHolder>() {

    private val items: MutableList<MenuBarItem> = ArrayList()

    override fun getItemCount() = items.size

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        val item = items[i]
        holder.btn.text = item.alias
        // throttleFirst keeps only the first click in each 300 ms window, so a double tap inside
        // 300 ms calls the listener once.
        holder.btn.rxClicks()
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribeSafely {
                itemClickListener?.invoke(item)
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.zanim_menu_bar_item, parent, false)
        return ViewHolder(inflate)
    }

    fun updateItems(list: List<MenuBarItem>) {
        items.clear()
        items.addAll(list)
        // A full dataset change is signalled because the entire list is swapped at once.
        notifyDataSetChanged()
    }
}
