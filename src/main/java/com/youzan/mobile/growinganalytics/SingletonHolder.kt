/*
 * Creates one instance lazily from a creator function, using double-checked locking on this
 * holder. Only the first call's argument is used, and the creator is released afterwards.
 */
package com.youzan.mobile.growinganalytics

open class SingletonHolder<out T: Any, in A>(private var creator: ((A) -> T)?) {
    @Volatile private var instance: T? = null
    fun getInstance(arg: A): T {
        return instance ?: synchronized(this) {
            instance ?: creator!!(arg).apply {
                instance = this
                creator = null
            }
        }
    }

    /**
     * Returns null until getInstance(arg) has run once.
     */
    fun getInstance(): T? {
        return instance
    }
}
