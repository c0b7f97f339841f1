/*
 * Turns a one-argument ViewModel constructor into a function that builds a factory holding that
 * argument.
 */
package com.youzan.mobile.zanim.internal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

inline fun <T : ViewModel, reified A> singleArgViewModelFactory(
        crossinline constructor: (A) -> T): (A) -> ViewModelProvider.NewInstanceFactory {
    return { arg ->
        object : ViewModelProvider.NewInstanceFactory() {
            // Ignores the requested class c and casts whatever constructor returns to V without a
            // check.
            override fun <V : ViewModel?> create(c: Class<V>) = constructor(arg) as V
        }
    }
}
