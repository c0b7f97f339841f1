/*
 * Shows paged SiteEntity rows in a RecyclerView and reports a tapped row back to the hosting
 * screen. Each view holder sets the row text from the entity name. When the adapter's context is
 * TransferCustomerActivity, a tap posts that entity to its siteLiveData; with any other context,
 * taps do nothing.
 */
package com.youzan.mobile.zanim.frontend.transfer.site

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.transfer.TransferCustomerActivity

class SiteListAdapter(val context: Context) : PagedListAdapter<SiteEntity, SiteListAdapter.ViewHolder>(COMPARATOR) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for a placeholder row that has not loaded yet, so bindData accepts
        // a nullable entity.
        holder.bindData(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing false for attachToRoot leaves it to RecyclerView to add the inflated view to the
        // parent.
        return ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.zanim_item_site_list, parent, false))
    }


    inner class ViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val text: TextView = itemView.findViewById(R.id.site_name)
        private val container: LinearLayout = itemView.findViewById(R.id.container)
        fun bindData(entity: SiteEntity?) {
            text.text = entity?.name
            // The listener is replaced on every bind, so a recycled holder posts the entity it now
            // shows, which may be null.
            container.setOnClickListener {
                if (context is TransferCustomerActivity) {
                    context.siteLiveData.postValue(entity)
                }
            }
        }

    }


    companion object {
        /**
         * Both checks return false for every pair, so the differ treats each item as new and
         * changed whenever a list is submitted.
         */
        val COMPARATOR = object : DiffUtil.ItemCallback<SiteEntity>() {
            override fun areItemsTheSame(oldItem: SiteEntity, newItem: SiteEntity): Boolean {
                return false
            }

            override fun areContentsTheSame(oldItem: SiteEntity, newItem: SiteEntity): Boolean {
                return false
            }
        }
    }

}
