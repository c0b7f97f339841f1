/*
 * Keeps a `Bundle` per `consultId` in a process-wide in-memory map, lost when the process ends.
 * `save` overwrites any earlier entry, `load` returns null when absent, and `clear` removes and
 * returns the entry.
 */
package com.youzan.mobile.zanim.frontend.summary

import android.os.Bundle

/**
 * 临时的存储
 */
object CategoryStorage {

    private val storage = HashMap<Long, Bundle>()

    fun load(consultId: Long): Bundle? {
        return storage[consultId]
    }

    fun save(consultId: Long, data: Bundle) {
        storage[consultId] = data
    }

    fun clear(consultId: Long): Bundle? {
        return storage.remove(consultId)
    }

}
