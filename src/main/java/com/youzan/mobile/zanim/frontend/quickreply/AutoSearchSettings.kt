/*
 * Stores two boolean flags, guide display and associate search, in one private SharedPreferences
 * file; each read defaults to true when its key is absent, so both start on until written.
 */
package com.youzan.mobile.zanim.frontend.quickreply

import android.content.Context

object AutoSearchSettings {

  private const val SP_FILE_NAME = "zanim_auto_search_setting"

  private const val KEY_SHOW_GUIDE = "show_guide"

  private const val ASSOCIATE_SETTING_KEY = "associate_setting_enabled"

  fun shouldShowGuide(context: Context): Boolean {
    return context.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE)
        .getBoolean(KEY_SHOW_GUIDE, true)
  }

  /**
   * Writes with apply(), which saves to disk asynchronously but updates the in-memory preferences
   * at once, so the next shouldShowGuide call already returns false.
   */
  fun disableShowGuide(context: Context) {
    context.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE)
        .edit().putBoolean(KEY_SHOW_GUIDE, false).apply()
  }

  fun associateSearchEnabled(context: Context): Boolean {
    return context.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE)
        .getBoolean(ASSOCIATE_SETTING_KEY, true)
  }

  fun setAssociateSearchEnabled(context: Context, enabled: Boolean) {
    context.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE)
        .edit().putBoolean(ASSOCIATE_SETTING_KEY, enabled)
        .apply()
  }
}
