/*
 * Null-aware comparison helpers: null sorts before any value, and the same reference (two nulls
 * included) compares as 0, so compareNullable(null, 3) is -1.
 */
package unnamed

object ComparableUtils {
    @JvmStatic
    fun <T : Comparable<*>> compareNullable(left: T?, right: T?): Int {
        return when {
            left === right -> 0
            left == null -> -1
            right == null -> 1
            else -> @Suppress("UNCHECKED_CAST") (left as Comparable<T>).compareTo(right)
        }
    }

    @JvmStatic
    fun <T : Comparable<T>> naturalOrder(): Comparator<T> = kotlin.comparisons.naturalOrder()
}
