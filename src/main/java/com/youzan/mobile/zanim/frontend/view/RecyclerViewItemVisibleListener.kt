/*
 * Reports, each time a RecyclerView driven by a LinearLayoutManager stops scrolling, the range of
 * item positions that were fully visible. The first dragging or settling event of a scroll records
 * the fully visible range once. When the user dragged, the idle event merges that start range with
 * the final range, so the callback covers every item passed over.
 */
package com.youzan.mobile.zanim.frontend.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewItemVisibleListener(
    val visibleListener: (Int, Int) -> Unit
) : RecyclerView.OnScrollListener() {

    /**
     * Set when a start range is captured and cleared on idle, so a drag followed by settling keeps
     * the range from the drag start.
     */
    var calculating = false

    var userTriggerScroll = false

    /**
     * Fully visible range at the start of the current scroll, or -1 before any range is captured.
     */
    var lastSeenItemTopIndex = -1
    var lastSeenItemBottomIndex = -1

    override fun onScrollStateChanged(view: RecyclerView, scrollState: Int) {
        when (scrollState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                val layoutManager = view.layoutManager as LinearLayoutManager
                val firstCompletelyVisibleItemPosition =
                    layoutManager.findFirstCompletelyVisibleItemPosition()
                val lastCompletelyVisibleItemPosition =
                    layoutManager.findLastCompletelyVisibleItemPosition()

                val positions = arrayOf(
                    firstCompletelyVisibleItemPosition,
                    lastCompletelyVisibleItemPosition,
                    lastSeenItemBottomIndex,
                    lastSeenItemTopIndex
                )

                // After a user scroll, report the whole range covered from the scroll start to its end
                val firstVisibleItemIndex = if (userTriggerScroll) {
                    // Example: a start range of 3..6 and an end range of 10..13 report 3..13. A -1
                    // from an empty find call or from an unset field becomes the minimum.
                    positions.minOrNull() ?: -1
                } else {
                    // With no drag, only the final resting range is reported.
                    Math.min(firstCompletelyVisibleItemPosition, lastCompletelyVisibleItemPosition)
                }
                val lastVisibleItemIndex = if (userTriggerScroll) {
                    positions.maxOrNull() ?: -1
                } else {
                    Math.max(firstCompletelyVisibleItemPosition, lastCompletelyVisibleItemPosition)
                }

                visibleListener.invoke(firstVisibleItemIndex, lastVisibleItemIndex)
                calculating = false
                userTriggerScroll = false
            }
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                // Set before the early returns, so the idle event merges ranges even when settling
                // already captured the start range.
                userTriggerScroll = true
                val layoutManager = view.layoutManager as LinearLayoutManager
                if (calculating) {
                    return
                }
                if (layoutManager.itemCount == 0) {
                    return
                }

                calculating = true
                lastSeenItemTopIndex = layoutManager.findFirstCompletelyVisibleItemPosition()
                lastSeenItemBottomIndex = layoutManager.findLastCompletelyVisibleItemPosition()
            }
            RecyclerView.SCROLL_STATE_SETTLING -> {
                val layoutManager = view.layoutManager as LinearLayoutManager
                if (calculating) {
                    return
                }
                if (layoutManager.itemCount == 0) {
                    return
                }

                calculating = true
                lastSeenItemTopIndex = layoutManager.findFirstCompletelyVisibleItemPosition()
                lastSeenItemBottomIndex = layoutManager.findLastCompletelyVisibleItemPosition()
            }
        }
        super.onScrollStateChanged(view, scrollState)
    }
}
