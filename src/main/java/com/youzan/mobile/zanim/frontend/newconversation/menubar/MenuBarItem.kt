/*
 * Gson-mapped entry for one menu bar item. Every field is nullable, so a missing JSON key leaves
 * it null, and @Keep stops the shrinker from renaming the class.
 */
package com.youzan.mobile.zanim.frontend.newconversation.menubar

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class MenuBarItem(
    @SerializedName("type") val type: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("alias") val alias: String?,
    @SerializedName("extra") val extra: String?,
    @SerializedName("menuId") val menuId: String?
)
