package com.youzan.mobile.zanim.frontend.quickreply

import androidx.paging.DataSource
import com.youzan.mobile.zanim.frontend.groupmanage.GroupEntity
import com.youzan.mobile.zanim.model.QuickReply
import io.reactivex.Flowable as c70
import io.reactivex.Observable as f02
import io.reactivex.Single as ti3
import io.reactivex.Single as tq1

/**
 * Paged queries return DataSource factories for LiveData paging; the others return the reactive
 * types named by their imports.
 */
interface QuickReplyRepository {

    fun getAllQuickReply(): tq1<List<QuickReply>>
    //根据权重查询全部
    fun getAllQuickReplyByWeight(): c70<List<QuickReply>>
    //获取所有快捷回复,不进行分组
    fun getAllQuickReplyByFrequency(): DataSource.Factory<Int, QuickReply>

    //根据 groupName adminId 作为联合查询
    fun getAllQuickReplyByGroupName(adminId: Long, groupName: String): c70<List<QuickReply>>
    //查询所有分组
    fun getGroupList(): c70<List<GroupEntity>>

    //插入单个回复
    fun addQuickReply(quickReply: QuickReply): f02<Long>

    /**
     * The Int result is the number of rows removed.
     */
    fun deleteReply(list: List<QuickReply>): f02<Int>

    /**
     * Adds to the usage count that the frequency query orders by; the Int is the number of rows
     * changed.
     */
    fun increaseCount(id: Long): f02<Int>

    fun getQuickReplyByGroupId(groupId: Long): DataSource.Factory<Int, QuickReply>

    /**
     * Defaults to "0" only when the argument is omitted, not when null is passed.
     */
    fun getAllQuickReplyByAdminId(
            adminId: String? = "0"
    ): DataSource.Factory<Int, QuickReply>

    //获取组内容
    fun getAllQuickReplyByGroupId(adminId: Long, groupId: Long): c70<List<QuickReply>>

    fun searchKeyword(keyword: String): ti3<List<QuickReply>>

    /**
     * Returns one Long per saved item, in input order.
     */
    fun updateChangeList(items: List<QuickReply>): f02<List<Long>>

    fun deleteReplyById(list: List<Long>): f02<Int>

    fun searchKeywordInline(keyword: String): ti3<List<QuickReply>>

    fun getPersonalMaxVersion(): tq1<List<QuickReply>>

    fun getTeamMaxVersion(): tq1<List<QuickReply>>

}
