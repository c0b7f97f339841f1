package com.zendador.mobile.adapter.footer

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zendador.mobile.adapter.BindingViewHolder
import unnamed.LoadMore

/**
 * Footer action codes passed as the bound item; any other value falls through the when and changes
 * nothing.
 */
const val ACTION_RESET = 0
const val ACTION_LOADING = 1
const val ACTION_ERROR = 2
const val ACTION_RETRY = 3

class FooterVH : BindingViewHolder {

    private var loadMore: LoadMore? = null
    private var retryClick: (() -> Unit)? = null

    constructor(binding: ViewBinding) : super(binding)

    /**
     * The LoadMore is attached to this binding once, here; with the other constructor loadMore
     * stays null and every action is ignored.
     */
    constructor(binding: ViewBinding, loadMore: LoadMore, retryClick: (() -> Unit)?) : super(binding) {
        this.loadMore = loadMore
        this.retryClick = retryClick
        loadMore.attach(binding)
    }

    override fun bind(
        context: Context,
        data: Any,
        position: Int,
        adapter: RecyclerView,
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
            ACTION_RESET -> loadMore?.reset()
            ACTION_LOADING -> loadMore?.loadMore()
            ACTION_ERROR -> loadMore?.showError()
            // Retry only installs the click callback, which may be null; it does not start
            // loading.
            ACTION_RETRY -> loadMore?.setRetryClick(retryClick)
        }
    }
}
