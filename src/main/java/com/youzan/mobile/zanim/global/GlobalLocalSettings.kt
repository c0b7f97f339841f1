/*
 * Stores two per-shop boolean flags, "business first" and "customer first" reverted, in the
 * private preferences file zanim_global_setting. Each key is a constant followed by the current
 * AdminIdStore.kdtId, so every shop has its own flags. A shop reads false until its flag is set.
 * Writes use apply(), which saves in the background.
 */
package com.youzan.mobile.zanim.global

import android.content.Context
import android.content.SharedPreferences

import com.youzan.mobile.zanim.state.AdminIdStore

object GlobalLocalSettings {

    private const val SP_FILE_NAME = "zanim_global_setting"

    private const val MESSAGE_BUSINESS_FIRST_CONVERT = "MESSAGE_BUSINESS_FIRST_CONVERT"
    private const val MESSAGE_CUSTOMER_FIRST_CONVERT = "MESSAGE_CUSTOMER_FIRST_CONVERT"

    fun setBusinessFirstReverted(context: Context, reverted: Boolean) {
        // For shop 123 the key is "MESSAGE_BUSINESS_FIRST_CONVERT123". The kdtId is read on each
        // call, so switching shops between set and get reads a different key.
        edit(context).putBoolean("$MESSAGE_BUSINESS_FIRST_CONVERT${AdminIdStore.kdtId}", reverted).apply()
    }

    fun getBusinessFirstReverted(context: Context): Boolean {
        return get(context).getBoolean("$MESSAGE_BUSINESS_FIRST_CONVERT${AdminIdStore.kdtId}", false)
    }

    fun setCustomerFirstReverted(context: Context, reverted: Boolean) {
        edit(context).putBoolean("$MESSAGE_CUSTOMER_FIRST_CONVERT${AdminIdStore.kdtId}", reverted).apply()
    }

    fun getCustomerFirstReverted(context: Context): Boolean {
        return get(context).getBoolean("$MESSAGE_CUSTOMER_FIRST_CONVERT${AdminIdStore.kdtId}", false)
    }

    private fun edit(context: Context): SharedPreferences.Editor {
        return context.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE).edit()
    }

    private operator fun get(context: Context): SharedPreferences {
        return context.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE)
    }
}
