/*
 * Room DAO over the QuickReply table that upserts replies, deletes them by row, id or groupId,
 * increments a per-reply use count and reads them as RxJava streams or paging factories. Every
 * read filters out rows flagged isDeleted. Lists ordered by count put the replies most bumped by
 * updateQuickReplyById first. The version queries sort newest version first, so the head row
 * carries the local maximum. In those version queries adminId 0 marks team rows and any other
 * value marks personal rows.
 */
package com.youzan.mobile.zanim.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.youzan.mobile.zanim.model.QuickReply

import io.reactivex.Single
import io.reactivex.Flowable
import io.reactivex.Maybe

/**
 * REPLACE inserts overwrite a row that has the same primary key, and both insert methods return
 * the row ids written. Flowable queries re-emit whenever Room sees the table change, while Single
 * emits once. queryAllOrderByAdminId takes a nullable String, and a null adminId compares as NULL
 * in SQL, so it matches no row.
 */
@Dao
interface QuickReplyDAO {

    /**
     * 合并快捷回复
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    fun insertQuickReply(quickReply: List<QuickReply>): List<Long>

    /**
     * 添加一条信息
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertQuickReply(quickReply: QuickReply): Long

    /**
     * 删除快捷回复
     */
    @Delete
    fun deleteQuickReply(list: List<QuickReply>): Int

    /**
     * 删除快捷回复 通过id
     */
    @Query("DELETE FROM QuickReply WHERE id IN (:list)")
    fun deleteQuickReplyById(list: List<Long>): Int

    /**
     * 更新快捷回复次数 通过id
     */
    @Query("UPDATE QuickReply SET count = count + 1 WHERE id = :id")
    fun updateQuickReplyById(id: Long): Int

    /**
     * 通过groupId删除快捷回复
     */
    @Query("DELETE FROM QuickReply WHERE groupId = :groupId")
    fun deleteQuickReplyByGroupId(groupId: Long): Int

    /**
     * 查询全部
     */
    @Query("SELECT * FROM QuickReply WHERE isDeleted = 0 ORDER BY updatedAt DESC")
    @Transaction
    fun queryAll(): Single<List<QuickReply>>

    /**
     * 用keyword搜索
     */
    @Query(
        "SELECT * FROM QuickReply WHERE (message LIKE :keyword OR keyword LIKE :keyword) AND isDeleted = 0 " +
            "ORDER BY count DESC"
    )
    /**
     * isDeleted = 0 applies to both the message and the keyword match, so deleted rows are not
     * returned. Callers must pass the keyword with its own
     * % wildcards.
     */
    @Transaction
    fun queryXItems(keyword: String): Maybe<List<QuickReply>>

    /**
     * 用keyword搜索
     */
    @Query(
        "SELECT * FROM QuickReply WHERE (message LIKE :keyword OR keyword LIKE :keyword) AND isDeleted = 0 " +
            "ORDER BY count DESC LIMIT :count"
    )
    /**
     * Matches like queryXItems but stops after count rows, so the caller gets the count most used
     * matches. For example, passing "%ship%" finds any message or keyword containing ship. A
     * negative count lifts the cap, because SQLite treats a negative LIMIT as none.
     */
    fun queryXItemsByFrequency(count: Int, keyword: String): Maybe<List<QuickReply>>

    /**
     * 查询分组下的所有快捷回复
     */
    @Query("SELECT * FROM QuickReply WHERE groupId = :groupId AND isDeleted = 0 ORDER BY count DESC")
    @Transaction
    fun queryByGroupId(groupId: Long): DataSource.Factory<Int, QuickReply>

    /**
     * 查询所有个人分组的快捷回复
     */
    @Query("SELECT * FROM QuickReply WHERE adminId = :adminId AND isDeleted = 0 ORDER BY weight DESC")
    @Transaction
    fun queryAllOrderByAdminId(adminId: String?): DataSource.Factory<Int, QuickReply>

    /**
     * 查询全部快捷回复
     */
    @Query("SELECT * FROM QuickReply WHERE isDeleted = 0 ORDER BY updatedAt DESC")
    @Transaction
    fun queryAllOrderByFrequency(): DataSource.Factory<Int, QuickReply>

    /**
     * 查询某分组下的快捷回复
     */
    @Query("SELECT * FROM QuickReply WHERE groupId = :groupId AND isDeleted = 0 AND adminId = :adminId ORDER BY weight DESC")
    @Transaction
    fun queryAllOrderByGroupId(
        adminId: Long,
        groupId: Long
    ): Flowable<List<QuickReply>>

    /**
     * 按分组名查询快捷回复
     */
    @Query("SELECT * FROM QuickReply WHERE groupName = :groupName AND adminId = :adminId AND isDeleted = 0 ORDER BY weight DESC")
    @Transaction
    fun queryAllOrderByGroupName(
        adminId: Long,
        groupName: String
    ): Flowable<List<QuickReply>>

    /**
     * 按权重查询全部快捷回复
     */
    @Query("SELECT * FROM QuickReply WHERE isDeleted = 0 ORDER BY weight DESC")
    @Transaction
    fun queryAllOrderByWeight(): Flowable<List<QuickReply>>

    /**
     * 查询本地个人快捷回复最大的版本
     */
    @Query("SELECT * FROM QuickReply WHERE adminId != 0 AND isDeleted != 1 ORDER BY version DESC")
    @Transaction
    fun queryPersonalMaxVersion(): Single<List<QuickReply>>

    /**
     * 查询本地团队快捷回复最大的版本
     */
    @Query("SELECT * FROM QuickReply WHERE adminId = 0 AND isDeleted != 1 ORDER BY version DESC")
    @Transaction
    fun queryTeamMaxVersion(): Single<List<QuickReply>>
}
