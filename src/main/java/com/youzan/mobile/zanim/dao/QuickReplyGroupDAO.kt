/*
 * Room DAO for quick reply groups stored as GroupEntity rows: bulk upsert, delete, clear, and
 * Flowable reads ordered by weight, highest first. Groups whose adminId is the string '0' are read
 * as team groups and all others as personal groups. Deleting a group leaves its QuickReply rows
 * untouched. The two move methods run the same UPDATE without filtering by adminId and reassign
 * every reply of a groupId to defaultId.
 */
package com.youzan.mobile.zanim.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.youzan.mobile.zanim.frontend.groupmanage.GroupEntity

import io.reactivex.Flowable

@Dao
interface QuickReplyGroupDAO {

    /**
     * 合并快捷回复分组
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    fun insertQuickReplyGroup(quickReply: List<GroupEntity>): List<Long>

    /**
     * 删除分组
     */
    @Delete
    fun deleteGroup(entity: GroupEntity): Int

    /**
     * Deletes every GroupEntity row regardless of adminId and returns the number removed.
     */
    @Query("DELETE FROM GroupEntity")
    fun clearGroup(): Int

    /**
     * 将该分组下的快捷回复移到默认分组
     */
    @Query("UPDATE QuickReply SET groupId = :defaultId WHERE groupId = :groupId")
    fun moveTeamReplyToDefault(groupId: Long, defaultId: Long): Int

    /**
     * 将该分组下的快捷回复移到默认分组
     */
    @Query("UPDATE QuickReply SET groupId = :defaultId WHERE groupId = :groupId")
    fun movePersonalReplyToDefault(groupId: Long, defaultId: Long): Int

    /**
     * 查询分组
     */
    @Query("SELECT * FROM GroupEntity WHERE adminId = '0' ORDER BY weight DESC")
    @Transaction
    fun queryAllTeamGroup(): Flowable<List<GroupEntity>>

    /**
     * 查询分组
     */
    @Query("SELECT * FROM GroupEntity WHERE adminId != '0' ORDER BY weight DESC")
    @Transaction
    fun queryAllPersonalGroup(): Flowable<List<GroupEntity>>

    /**
     * 查询所有分组
     */
    @Query("SELECT * FROM GroupEntity ORDER BY weight DESC")
    @Transaction
    fun queryAll(): Flowable<List<GroupEntity>>
}
