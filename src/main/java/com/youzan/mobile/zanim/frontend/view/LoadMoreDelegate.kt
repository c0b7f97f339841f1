package com.youzan.mobile.zanim.frontend.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks the subject for the next page when a list scrolled down shows its last rows, unless a load
 * is already running.
 */
class LoadMoreDelegate(private val subject: LoadMoreSubject) {

    interface LoadMoreSubject {
        fun isLoading(): Boolean

        fun onLoadMore()
    }

    fun attach(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy <= 0) return
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val last = layoutManager.findLastVisibleItemPosition()
                val total = layoutManager.itemCount
                if (!subject.isLoading() && last >= total - VISIBLE_THRESHOLD) {
                    subject.onLoadMore()
                }
            }
        })
    }

    companion object {
        private const val VISIBLE_THRESHOLD = 2
    }
}
