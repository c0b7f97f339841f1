/*
 * Removes or replaces the first matching element of a list. The removers give copy-on-write lists,
 * vectors and any mutable list the same predicate-based removal: each walks the list, removes the
 * first hit by value and stops.
 */
package com.youzan.mobile.zanim.ext

import java.util.Vector
import java.util.concurrent.CopyOnWriteArrayList

/**
 * find first matched item and then remove it.
 */
fun <E> CopyOnWriteArrayList<E>.removeFirstWhen(predicate: (E) -> Boolean) {
    for (item in this) {
        if (predicate.invoke(item)) {
            this@removeFirstWhen.remove(item)
            break
        }
    }
}

/**
 * find first matched item and then replace it.
 */
fun <E> MutableList<E>.replaceFirstItem(oldItem: E, newItem: E): Int? {
    // indexOf finds the first equal element. A result of -1 becomes null, so nothing is set.
    // Otherwise the slot is overwritten and its index returned; for [a, b, a], replacing a yields
    // 0.
    return indexOf(oldItem).takeIf {
        it != -1
    }?.also {
        set(it, newItem)
    }
}

fun <E> Vector<E>.removeFirstWhen(predicate: (E) -> Boolean) {
    for (item in this) {
        if (predicate.invoke(item)) {
            this@removeFirstWhen.remove(item)
            break
        }
    }
}

fun <E> MutableList<E>.removeFirstWhen(predicate: (E) -> Boolean) {
    for (item in this) {
        if (predicate.invoke(item)) {
            this@removeFirstWhen.remove(item)
            // Breaking right after the removal means the iterator is never advanced over the
            // changed list, so a plain mutable list does not fail with a concurrent-modification
            // error.
            break
        }
    }
}
