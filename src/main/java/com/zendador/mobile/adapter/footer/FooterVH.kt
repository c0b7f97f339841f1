package com.zendador.mobile.adapter.footer

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zendador.mobile.adapter.BindingViewHolder
import unnamed.FooterCell
import unnamed.ResultProducer

/**
 * Footer action codes passed as the bound item; any other value falls through the when and changes
 * nothing.
 */
const val ACTION_RESET = 0
const val ACTION_LOADING = 1
const val ACTION_ERROR = 2
const val ACTION_RETRY = 3

class FooterVH : BindingViewHolder<Any> {

    private var loadMore: FooterCell? = null
    private var retryClick: ResultProducer<Unit>? = null

    constructor(binding: ViewBinding) : super(binding)

    /**
     * The footer cell is attached to this binding once, here; with the other constructor loadMore
     * stays null and every action is ignored.
     */
    constructor(binding: ViewBinding, loadMore: FooterCell, retryClick: ResultProducer<Unit>?) : super(binding) {
        this.loadMore = loadMore
        this.retryClick = retryClick
        loadMore.bindView(binding)
    }

    override fun onBind(
        context: Context,
        data: Any,
        position: Int,
        adapter: RecyclerView?,
        payloads: HashMap<String, Any>
    ) {
        // The item must be a Number; a non-number makes this cast throw ClassCastException.
        val action = (data as Number).toInt()
        handleAction(context, action, position, adapter, payloads)

    }

    private fun handleAction(
        context: Context,
        action: Int,
        position: Int,
        adapter: RecyclerView?,
        payloads: HashMap<String, Any>
    ) {
        when (action) {
            ACTION_RESET -> loadMore?.hideAll()
            ACTION_LOADING -> loadMore?.showLoadingState()
            // A failed load shows the retry row; tapping it runs retryClick (the load-more
            // listener), which may be null.
            ACTION_ERROR -> loadMore?.showRetryState(retryClick)
            // The adapter's state 3 is "no more data".
            ACTION_RETRY -> loadMore?.showNoMoreState()
        }
    }
}
