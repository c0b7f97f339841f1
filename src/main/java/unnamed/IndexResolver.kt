/*
 * Falls back to the nearest end of a picker column when the wanted value is missing from it.
 */
package unnamed

/**
 * Picks the entry of a picker column for a wanted value that may have dropped out of the column
 * after its range changed: the entry holding the value, else the first entry when the value lies
 * before the column's range, else the last. Entries are compared as numbers (Int items) or by
 * week number (WeekItem); an empty column gives 0.
 */
object IndexResolver {
    @JvmStatic
    fun <T> resolveIndex(value: Int, items: List<T>): Int {
        if (items.isEmpty()) return 0
        val keys = items.map { key(it) }
        val exact = keys.indexOf(value)
        if (exact >= 0) return exact
        val first = keys.first()
        // Example: keys 5 to 10 with value 3 give 0, and value 12 gives 5; a first key of null
        // (neither Number nor WeekItem) always picks the last index.
        return if (first != null && value < first) 0 else items.size - 1
    }

    private fun key(item: Any?): Int? = when (item) {
        is Number -> item.toInt()
        is WeekItem -> item.week
        else -> null
    }
}
