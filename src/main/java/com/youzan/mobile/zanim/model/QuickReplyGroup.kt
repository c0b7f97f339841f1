package com.youzan.mobile.zanim.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room assigns id on insert when it is 0, because autoGenerate is set.
 */
@Entity
class QuickReplyGroup {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    @ColumnInfo(name = "weight")
    var weight: Int = 0

    @ColumnInfo(name = "adminId")
    var adminId: String? = ""

    @ColumnInfo(name = "name")
    var name: String? = ""
}
