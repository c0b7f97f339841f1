/*
 * Runs func and returns its result, or null if it throws.
 */
package com.youzan.mobile.account.utils

internal inline fun<T> tryVerbosely(func: () -> T?): T? {
    try {
        return func()
    } catch (t: Throwable) {
        t.message
        return null
    }
}
