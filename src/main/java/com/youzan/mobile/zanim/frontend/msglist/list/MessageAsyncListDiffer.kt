/*
 * Computes RecyclerView updates between list snapshots. Each submitList takes a new generation
 * number. A background diff applies its result only if no later submission was made by the time
 * its main-thread post runs, so the newest list always wins. currentList changes only inside
 * submitList or that post.
 */
package com.youzan.mobile.zanim.frontend.msglist.list

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Like AsyncListDiffer: diffs each submitted list against the current one off the main thread,
 * then dispatches the updates and tells diffCallback on the main thread. A list submitted while an
 * older diff runs makes that older result be dropped.
 */
class MessageAsyncListDiffer<T>(
        private val updateCallback: ListUpdateCallback,
        private val config: AsyncDifferConfig<T>,
        private val diffCallback: MessageDiffCallback
) {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val background: Executor = config.backgroundThreadExecutor ?: DIFF_EXECUTOR
    private var maxScheduledGeneration = 0

    var currentList: List<T> = emptyList()
        private set

    fun submitList(newList: List<T>?) {
        val runGeneration = ++maxScheduledGeneration
        // Copied so later changes to the caller's list cannot alter the snapshot being diffed;
        // null becomes an empty list.
        val newItems = newList?.toList() ?: emptyList()
        // Equality is element-wise: an equal list skips diffing but still reports success. The
        // generation was already raised, so any diff still in flight gets discarded.
        if (newItems == currentList) {
            diffCallback.onDiffSuccess()
            return
        }
        val oldList = currentList
        // With either side empty the diff is trivial: all old rows are removed and all new rows
        // inserted. For example, 0 old and 5 new items give onInserted(0, 5).
        if (oldList.isEmpty() || newItems.isEmpty()) {
            currentList = newItems
            if (oldList.isNotEmpty()) updateCallback.onRemoved(0, oldList.size)
            if (newItems.isNotEmpty()) updateCallback.onInserted(0, newItems.size)
            diffCallback.onDiffSuccess()
            return
        }
        background.execute {
            val itemCallback = config.diffCallback
            val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = oldList.size

                override fun getNewListSize() = newItems.size

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val oldItem = oldList[oldItemPosition]
                    val newItem = newItems[newItemPosition]
                    // Null items match only other nulls; non-null pairs go to the configured item
                    // callback.
                    return if (oldItem != null && newItem != null) itemCallback.areItemsTheSame(oldItem, newItem)
                    else oldItem == null && newItem == null
                }

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val oldItem = oldList[oldItemPosition]
                    val newItem = newItems[newItemPosition]
                    return if (oldItem != null && newItem != null) itemCallback.areContentsTheSame(oldItem, newItem)
                    else oldItem == null && newItem == null
                }
            })
            mainHandler.post {
                // A later submitList has raised maxScheduledGeneration, so this stale result is
                // dropped without touching currentList or either callback.
                if (maxScheduledGeneration == runGeneration) {
                    currentList = newItems
                    result.dispatchUpdatesTo(updateCallback)
                    diffCallback.onDiffSuccess()
                }
            }
        }
    }

    companion object {
        /**
         * Shared by every differ whose config has no background executor, with two threads.
         */
        private val DIFF_EXECUTOR: Executor = Executors.newFixedThreadPool(2)
    }
}
