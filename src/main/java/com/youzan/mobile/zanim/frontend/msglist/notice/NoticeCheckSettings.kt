/*
 * Keeps notice-check preferences in one private SharedPreferences file: four boolean ignore flags,
 * each false until set, and the time of the last dialog reminder in seconds. Every getter and
 * setter opens the file by name again. Setters use apply(), which updates the in-memory value at
 * once and writes to disk in the background, so a getter called right after a setter already sees
 * the new value.
 */
package com.youzan.mobile.zanim.frontend.msglist.notice

import android.content.Context

object NoticeCheckSettings {
    /**
     * All keys below live in this single file, so clearing it resets every ignore flag and the
     * reminder time together.
     */
    private const val SP_FILE_NAME = "zanim_notice_check_setting"
    private const val NOTICE_CHECK_AUTO_END = "notice_check_auto_end"
    private const val NOTICE_IGNORE_BATTERY = "notice_ignore_battery"
    private const val NOTICE_CHECK_DIALOG_REMIND = "notice_check_dialog_remind"
    private const val NOTICE_CHECK_RUN_BACKGROUND = "notice_check_run_background"
    private const val NOTICE_CHECK_VOICE = "notice_check_voice"

    // 七天时间
    private const val IGNORE_TIME = 60 * 60 * 24 * 7

    fun getAutoEndIgnoreEnable(context: Context): Boolean {
        return context.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE)
                .getBoolean(NOTICE_CHECK_AUTO_END, false)
    }

    /**
     * Compares the stored reminder time with now against IGNORE_TIME (604800 seconds). With
     * nothing stored the default 0 makes it true. Example: stored 1000, now 605801 gives 604801 >
     * 604800, true; at now 605800 the difference equals the limit and the result is false.
     */
    fun getDialogRemindEnable(context: Context): Boolean {
        val lastRemindTimeStamp = context.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE)
                .getLong(NOTICE_CHECK_DIALOG_REMIND, 0)
        // Divided to seconds to match the unit setDialogRemindTime stores and IGNORE_TIME counts.
        val now = System.currentTimeMillis() / 1000
        return now - lastRemindTimeStamp > IGNORE_TIME
    }

    fun getIgnoreBatteryEnable(context: Context): Boolean {
        return context.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE)
                .getBoolean(NOTICE_IGNORE_BATTERY, false)
    }

    fun getRunBackgroundIgnoreEnable(context: Context): Boolean {
        return context.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE)
                .getBoolean(NOTICE_CHECK_RUN_BACKGROUND, false)
    }

    fun getVoiceIgnoreEnable(context: Context): Boolean {
        return context.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE)
                .getBoolean(NOTICE_CHECK_VOICE, false)
    }

    fun setAutoEndIgnoreEnable(context: Context, enable: Boolean) {
        context.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(NOTICE_CHECK_AUTO_END, enable).apply()
    }

    /**
     * Stores now in seconds, which keeps getDialogRemindEnable false for the next seven days.
     */
    fun setDialogRemindTime(context: Context) {
        context.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE)
                .edit().putLong(NOTICE_CHECK_DIALOG_REMIND, System.currentTimeMillis() / 1000).apply()
    }

    fun setIgnoreBatteryEnable(context: Context, enable: Boolean) {
        context.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(NOTICE_IGNORE_BATTERY, enable).apply()
    }

    fun setRunBackgroundIgnoreEnable(context: Context, enable: Boolean) {
        context.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(NOTICE_CHECK_RUN_BACKGROUND, enable).apply()
    }

    fun setVoiceIgnoreEnable(context: Context, enable: Boolean) {
        context.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(NOTICE_CHECK_VOICE, enable).apply()
    }
}
