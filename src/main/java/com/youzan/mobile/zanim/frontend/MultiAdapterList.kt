package com.youzan.mobile.zanim.frontend

import androidx.paging.AsyncPagedListDiffer
import androidx.paging.PagedList

import java.util.AbstractList

/**
 * Description:
 * a convert adapter for PagedListAdapter which could be used in many different Adapter
 */
class MultiAdapterList<E>(private val content: AsyncPagedListDiffer<E>) : AbstractList<E>() {

    override fun get(index: Int): E {
        // Items may be null placeholders while the paged list is still loading.
        return content.getItem(index) as E
    }

    override val size: Int
        get() = content.itemCount

    override fun removeAt(i: Int): E {
        // AbstractList rejects removal, so this throws UnsupportedOperationException.
        return super.removeAt(i)
    }

    fun submitList(list: PagedList<E>?) {
        // The differ updates asynchronously, so size and items change only after the diff is done.
        this.content.submitList(list)
    }
}
