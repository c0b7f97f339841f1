/*
 * Declares paged loading: refresh the first page, or load a numbered page of a given size.
 */
package unnamed

/**
 * Supplies the items of a paged picker: [onRefresh] gives the first page again, [loadPage] the
 * page with the given number. An empty page means there is no more; null means nothing is
 * loaded.
 */
interface DataProvider<T> {
    fun onRefresh(): List<T>?

    fun loadPage(page: Int, pageSize: Int): List<T>?
}
