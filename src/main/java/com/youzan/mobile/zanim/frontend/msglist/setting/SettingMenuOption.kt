/*
 * Holds one menu row: its title, its icon or themed icon, and its click action.
 */
package com.youzan.mobile.zanim.frontend.msglist.setting

import android.content.Context

data class SettingMenuOption(
    val title: String,
    val icon: Int = 0,
    val themeValue: Int = -1,
    val doWhat: ((context: Context) -> Unit)
)
