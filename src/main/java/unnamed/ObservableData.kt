/*
 * Adds null-tolerant entry points to ObservableArrayList: a null collection is treated as an empty
 * one before replaceAllItems or addAllNotify runs.
 */
package unnamed

/**
 * The list a view model fills and an adapter shows (it tells its listeners of each change):
 * setData puts a whole new list in, update puts a page in, replacing the list for a first page.
 */
open class ObservableData<T> : ObservableArrayList<T>() {
    fun setData(items: Collection<T>?) {
        // So setData(null) replaces the content with nothing rather than being ignored.
        replaceAllItems(items ?: emptyList())
    }

    fun update(items: Collection<T>?, replace: Boolean) {
        addAllNotify(items ?: emptyList(), replace)
    }
}

/** The name the lucky bag view models give [ObservableData]. */
typealias ListLiveData<T> = ObservableData<T>
