/*
 * Tracks a page index that starts at fromIndex (default 1), rises by one per call, and can be
 * reset.
 */
package com.youzan.mobile.zanim.frontend.conversation.repository

data class PageConfig(
    val pageSize: Int,
    val fromIndex: Int = 1,
    var pageIndex: Int = fromIndex
) {
    fun isFirstPager(): Boolean = pageIndex == fromIndex

    fun pagerIndexIncrease() {
        pageIndex += 1
    }

    fun resetPageIndex() {
        pageIndex = fromIndex
    }
}
