/*
 * Adapts an ObservableList to a RecyclerView and adds one load-more footer row after the items
 * while a load-more listener is set and the list is not empty. listObserver passes list changes on
 * as item notifications and counts the footer in when it appears or goes away with the items.
 * Binding a row near the end calls tryLoadMore, which sets loadState to loading and invokes the
 * listener. The show methods then set the state and redraw the footer, while subclasses type,
 * create and bind every other row.
 */
package com.zendador.mobile.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zendador.mobile.adapter.footer.FooterVH
import unnamed.FooterBinder
import unnamed.FooterCell
import unnamed.FooterCellHolder
import unnamed.LoadMore
import unnamed.ObservableList
import unnamed.ResultProducer

abstract class BaseAdapter<VH : BindingViewHolder<*>>(val observableList: ObservableList<*>) :
    RecyclerView.Adapter<BindingViewHolder<*>>(),
    LoadMore {

    fun interface SpanSizeProvider {
        /**
         * 获得当前的Item的占跨度
         */
        fun getSpanSize2(layoutManager: GridLayoutManager, position: Int): Int
    }

    /**
     * Read by the grid lookup installed in onAttachedToRecyclerView; while it is null, every row
     * that is not full-span takes one span.
     */
    private var spanSizeLookup: SpanSizeProvider? = null
    private var layoutFactory: FooterCell = FooterCellHolder()

    // 542 is the footer view type
    open fun isFullSpanType(itemType: Int): Boolean {
        return itemType == 542
    }

    /**
     * Forwards list changes to the attached RecyclerView; with none attached, every range callback
     * is dropped and only onChanged still notifies.
     */
    private val listObserver = object : ObservableList.Listener<ObservableList<*>> {

        @SuppressLint("NotifyDataSetChanged")
        override fun onChanged(p0: ObservableList<*>?) {
            notifyDataSetChanged()
        }

        // Posting defers the notification to a later main-loop pass, because RecyclerView throws
        // if the adapter notifies while it computes layout.
        override fun onRangeChanged(p0: ObservableList<*>?, start: Int, count: Int) {
            recyclerView?.apply {
                if (isComputingLayout) {
                    post {
                        notifyItemRangeChanged(start, count)
                    }
                } else {
                    notifyItemRangeChanged(start, count)
                }
            }
        }

        override fun onRangeInserted(p0: ObservableList<*>?, start: Int, count: Int) {
            // The footer row appears together with the first items of an empty list.
            val footer = if (loadMoreListener != null && observableList.size == count) 1 else 0
            // The insert counts one extra row when the list was empty before: inserting 3 into an
            // empty list leaves size 3 == count, so 4 rows from start are inserted, the last being
            // the new footer.
            recyclerView?.apply {
                if (isComputingLayout) {
                    post {
                        notifyItemRangeInserted(start, count + footer)
                    }
                } else {
                    notifyItemRangeInserted(start, count + footer)
                }
            }
        }

        override fun onMoved(p0: ObservableList<*>?, fromPosition: Int, toPosition: Int, count: Int) {
            recyclerView?.apply {
                if (isComputingLayout) {
                    post {
                        notifyItemMoved(fromPosition, toPosition)
                    }
                } else {
                    notifyItemMoved(fromPosition, toPosition)
                }
            }
        }

        override fun onRangeRemoved(p0: ObservableList<*>?, start: Int, count: Int) {
            // A null or emptied list resets position to -1.
            if (p0?.isEmpty() != false) {
                position = -1
            }
            // The footer row goes away together with the last items.
            val footer = if (loadMoreListener != null && observableList.size == 0) 1 else 0

            // Emptying the list also drops the footer: removing 2 rows from a 2-item list leaves
            // size 0, so 3 rows are notified removed.
            recyclerView?.apply {
                if (isComputingLayout) {
                    post {
                        notifyItemRangeRemoved(start, count + footer)
                    }
                } else {
                    notifyItemRangeRemoved(start, count + footer)
                }
            }
        }
    }

    init {
        // Registered at construction, so the list is observed before any attach.
        observableList.addListener(listObserver)
    }

    var position: Int = 0
        private set

    // 0: idle, 1: loading, 2: failed, 3: no more data
    private var loadState: Int = 0
    /**
     * While null there is no footer row and tryLoadMore never fires.
     */
    private var loadMoreListener: ResultProducer<Unit>? = null
    /**
     * A bind within this many rows of itemCount starts a load.
     */
    var loadMoreThreshold: Int = 10
    var loadMoreEnabled: Boolean = false

    var recyclerView: RecyclerView? = null
        private set
    val extras: HashMap<String, Any> = hashMapOf()

    /**
     * Each show method re-enables loading, sets loadState and redraws only the footer row, and
     * only if one exists.
     */
    override fun showNoMore() {
        loadMoreEnabled = true
        loadState = 3
        if (getFooterCount() > 0) {
            recyclerView?.apply {
                if (isComputingLayout) {
                    post { notifyItemChanged(getFooterPosition()) }
                } else {
                    notifyItemChanged(getFooterPosition())
                }
            }
        }
    }

    override fun setOnLoadMoreListener(onLoadMore: ResultProducer<Unit>) {
        loadMoreListener = onLoadMore
    }

    override fun showLoadComplete() {
        loadMoreEnabled = true
        loadState = 0
        if (getFooterCount() > 0) {
            recyclerView?.apply {
                if (isComputingLayout) {
                    post { notifyItemChanged(getFooterPosition()) }
                } else {
                    notifyItemChanged(getFooterPosition())
                }
            }
        }
    }

    override fun showLoadError() {
        loadMoreEnabled = true
        loadState = 2
        if (getFooterCount() > 0) {
            recyclerView?.apply {
                if (isComputingLayout) {
                    post { notifyItemChanged(getFooterPosition()) }
                } else {
                    notifyItemChanged(getFooterPosition())
                }
            }
        }
    }

    /**
     * With 24 items plus a footer, itemCount is 25, so with threshold 10 a bind at position 15 or
     * later sets loadState to 1 and invokes the listener. Later binds do nothing until
     * showLoadComplete sets it back to 0. After showLoadError or showNoMore it stays at 2 or 3, so
     * binding starts no load. Returns true only when the listener was invoked.
     */
    fun tryLoadMore(position: Int): Boolean {
        if (loadMoreEnabled && loadMoreListener != null) {
            if (observableList.size == 0) {
                return false
            }
            if (position >= itemCount - loadMoreThreshold && loadState == 0) {
                loadState = 1
                loadMoreListener?.invoke()
                return true
            }
        }
        return false
    }

    /**
     * An empty list has no footer even with a listener set.
     */
    open fun getFooterCount() = if (loadMoreListener == null || observableList.size == 0) 0 else 1

    /**
     * Meaningful only while getFooterCount is 1; the footer is always the last position.
     */
    fun getFooterPosition() = itemCount - 1

    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        tryLoadMore(position)

        // The footer branch also needs a FooterVH holder; any other holder at that position is
        // bound as an item.
        if (getFooterCount() != 0 && getFooterPosition() == position && holder is FooterVH) {
            holder.bind(loadState, position, recyclerView, extras)
        } else {
            bindItemViewHolder(holder, position, 1001)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        // FooterBinder.attach runs once for each footer holder created.
        return if (viewType == 542) {
            FooterVH(layoutFactory.createBinding(parent), layoutFactory, loadMoreListener).also {
                FooterBinder.attach(it)
            }
        } else {
            createItemViewHolder(parent, viewType, 1001)
        }
    }

    /**
     * Item rows come first, so each item position equals its list index.
     */
    override fun getItemCount() = observableList.size + getFooterCount()

    override fun getItemViewType(position: Int): Int {
        return if (getFooterCount() != 0 && position == getFooterPosition()) {
            542
        } else {
            getItemType(position, 1001)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        // Removing first means a re-attach does not add a second registration on top of the one
        // made in init or an earlier attach.
        observableList.removeListener(listObserver)
        observableList.addListener(listObserver)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager !is GridLayoutManager) return
        // Full-span types, by default only the footer, take the whole row; other rows use the
        // provider, or one span.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val itemType = getItemViewType(position)
                return if (spanSizeLookup == null) {
                    if (isFullSpanType(itemType)) {
                        layoutManager.spanCount
                    } else {
                        1
                    }
                } else {
                    if (isFullSpanType(itemType)) {
                        layoutManager.spanCount
                    } else {
                        spanSizeLookup?.getSpanSize2(layoutManager, position) ?: 1
                    }
                }
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // The list listener is removed here and added again in onAttachedToRecyclerView.
        observableList.removeListener(listObserver)
        // Resetting loadState clears a load still marked as running, so binding after the next
        // attach can start a load again.
        extras.clear()
        loadState = 0
        this.recyclerView = null
    }

    /**
     * Called only for rows the adapter does not handle as the footer.
     */
    abstract fun getItemType(position: Int, itemCount: Int): Int

    abstract fun createItemViewHolder(parent: ViewGroup, itemType: Int, itemCount: Int): BindingViewHolder<*>

    abstract fun bindItemViewHolder(holder: BindingViewHolder<*>, position: Int, itemCount: Int)

    companion object
}
