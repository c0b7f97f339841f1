/*
 * isLastPage treats missing data as empty: with pageSize 20, null data or 7 items gives true, and
 * exactly 20 items gives false.
 */
package unnamed

/**
 * One page of a paged list load: whether it restarts the list (first page or refresh), its items,
 * and the page size it was asked with. A page shorter than pageSize is the last one.
 */
class LoadResult<T>(val isRefresh: Boolean, val data: List<T>?, val pageSize: Int) {
    val isLastPage: Boolean
        get() = (data?.size ?: 0) < pageSize
}
