/*
 * Keeps the dialog reminder state in a private SharedPreferences file. Each key is suffixed with
 * AdminIdStore.kdtId, so values are kept apart per that id. Times are stored in epoch seconds.
 */
package com.youzan.mobile.zanim.frontend.msglist.receptionmode

import android.content.Context
import com.youzan.mobile.zanim.state.AdminIdStore

object ReceptionModeSettings {
    private const val SP_FILE_NAME = "zanim_reception_mode_setting"
    private const val RECEPTION_MODE_SET_LATER = "reception_mode_set_later"
    private const val RECEPTION_MODE_DIALOG_REMIND = "reception_mode_dialog_remind"
    /**
     * Seven days in seconds: 604800.
     */
    private const val IGNORE_TIME = 60 * 60 * 24 * 7

    fun getDialogRemindEnable(context: Context): Boolean {
        val sp = context.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE)
        val remindTime = sp.getLong(RECEPTION_MODE_DIALOG_REMIND + AdminIdStore.kdtId, 0)
        // A missing timestamp reads as 0, so the reminder is enabled. E.g. stored 1000 and now
        // 605801 gives 604801 > 604800, which is true; one second earlier gives false.
        return System.currentTimeMillis() / 1000 - remindTime > IGNORE_TIME
    }

    fun getSettingLaterTimes(context: Context): Int {
        val sp = context.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE)
        return sp.getInt(RECEPTION_MODE_SET_LATER + AdminIdStore.kdtId, 0)
    }

    fun setDialogRemindTime(context: Context) {
        val sp = context.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE)
        sp.edit().putLong(RECEPTION_MODE_DIALOG_REMIND + AdminIdStore.kdtId, System.currentTimeMillis() / 1000).apply()
    }

    /**
     * Increments the count and returns the new value. apply() writes to disk in the background,
     * but the in-memory value is updated at once.
     */
    fun setSettingLaterTimes(context: Context): Int {
        val sp = context.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE)
        var times = sp.getInt(RECEPTION_MODE_SET_LATER + AdminIdStore.kdtId, 0)
        times++
        sp.edit().putInt(RECEPTION_MODE_SET_LATER + AdminIdStore.kdtId, times).apply()
        return times
    }

}
