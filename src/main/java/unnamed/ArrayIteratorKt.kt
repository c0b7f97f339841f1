/*
 * Exposes an array's own iterator through a top-level generic function.
 */
package unnamed

fun <T> arrayIterator(array: Array<T>): kotlin.collections.Iterator<T> = array.iterator()
