/*
 * Maps each item's runtime class to a view type and a holder factory set up through
 * registerItemType. Types are numbered from 1 in order of registration, and an unregistered class
 * gets type 0, which has no factory and so shows an EmptyPlaceViewHolder. Detaching clears every
 * registration, so they must be made again before the next attach.
 */
package com.zendador.mobile.adapter

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zendador.mobile.adapter.databinding.EmptyCellBinding
import java.util.concurrent.atomic.AtomicInteger
import unnamed.ObservableList
import unnamed.OnItemChildClickListener
import unnamed.OnItemClickListener
import unnamed.ViewHolderFactory

open class MutableAdapter(
    val dataList: ObservableList<Any>,
    private val onBindListener: ((Int, BindingViewHolder<*>) -> Unit)? = null,
    private val onItemClickListener: OnItemClickListener? = null,
    private val onItemChildClickListener: OnItemChildClickListener? = null
) : BaseAdapter<BindingViewHolder<*>>(dataList) {

    private val viewHolderFactories: SparseArray<ViewHolderFactory<*>> = SparseArray()
    private val itemTypeMap = hashMapOf<Class<*>, Int>()
    private var typeCounter = AtomicInteger(1)

    // unregistered item classes fall back to type 0
    override fun getItemType(position: Int, itemCount: Int): Int {
        // The lookup uses the exact runtime class, so a subclass of a registered class also maps
        // to 0.
        return itemTypeMap[dataList.get(position)::class.java] ?: 0
    }

    @Suppress("UNCHECKED_CAST")
    override fun createItemViewHolder(
        parent: ViewGroup,
        itemType: Int,
        itemCount: Int
    ): BindingViewHolder<*> {
        val viewHolder = viewHolderFactories[itemType]?.create(parent) ?: EmptyPlaceViewHolder(
            EmptyCellBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        // Every holder created here, the empty one included, gets the adapter's click listeners.
        viewHolder.itemClickListener = onItemClickListener
        viewHolder.childClickListener = onItemChildClickListener

        return viewHolder
    }

    @Suppress("UNCHECKED_CAST")
    override fun bindItemViewHolder(holder: BindingViewHolder<*>, position: Int, itemCount: Int) {
        // The optional bind callback runs before the holder is bound.
        onBindListener?.invoke(position, holder)
        holder as BindingViewHolder<Any?>
        holder.bind(dataList.get(position), position, recyclerView, extras)
    }

    fun <T> registerItemType(
        itemClass: Class<*>,
        vh: (parent: ViewGroup) -> BindingViewHolder<T>
    ) {
        // A class already registered keeps its first type and factory: registering A, then B, then
        // A again gives A=1 and B=2 and leaves the counter at 3.
        if (itemTypeMap[itemClass] == null) {
            itemTypeMap[itemClass] = typeCounter.get()
            viewHolderFactories.put(typeCounter.get(), ViewHolderFactory(vh))
            typeCounter.incrementAndGet()
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        viewHolderFactories.clear()
        itemTypeMap.clear()
        typeCounter.set(1)
    }

}
