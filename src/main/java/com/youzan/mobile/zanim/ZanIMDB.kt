/*
 * Room database at schema version 1 with QuickReply and GroupEntity tables and a DAO for each.
 * UserFactory opens one database per adminId and kdtId.
 */
package com.youzan.mobile.zanim

import androidx.room.Database
import androidx.room.RoomDatabase
import com.youzan.mobile.zanim.dao.QuickReplyDAO
import com.youzan.mobile.zanim.dao.QuickReplyGroupDAO
import com.youzan.mobile.zanim.frontend.groupmanage.GroupEntity
import com.youzan.mobile.zanim.model.QuickReply

@Database(entities = [QuickReply::class, GroupEntity::class], version = 1)
abstract class ZanIMDB : RoomDatabase() {
  abstract val quickReplyDAO: QuickReplyDAO
  abstract val quickReplyGroupDao: QuickReplyGroupDAO
}
