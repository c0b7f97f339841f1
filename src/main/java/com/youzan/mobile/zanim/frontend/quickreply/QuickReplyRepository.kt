/*
 * Declares the data access for quick replies: list queries come back as paged DataSource.Factory
 * objects for LiveData, and the other reads and writes as RxJava Single, Flowable or Observable
 * streams that callers subscribe to.
 */
package com.youzan.mobile.zanim.frontend.quickreply

import androidx.paging.DataSource
import com.youzan.mobile.zanim.frontend.groupmanage.GroupEntity
import com.youzan.mobile.zanim.model.QuickReply
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

interface QuickReplyRepository {

    fun getAllQuickReply(): Single<List<QuickReply>>
    //根据权重查询全部
    fun getAllQuickReplyByWeight(): Flowable<List<QuickReply>>
    //获取所有快捷回复,不进行分组
    fun getAllQuickReplyByFrequency(): DataSource.Factory<Int, QuickReply>

    //根据 groupName adminId 作为联合查询
    fun getAllQuickReplyByGroupName(adminId: Long, groupName: String): Flowable<List<QuickReply>>
    //查询所有分组
    fun getGroupList(): Flowable<List<GroupEntity>>

    //插入单个回复
    fun addQuickReply(quickReply: QuickReply): Observable<Long>

    fun deleteReply(list: List<QuickReply>): Observable<Int>

    /**
     * The presenter subscribes to this on the io scheduler and ignores both the result and any
     * error.
     */
    fun increaseCount(id: Long): Observable<Int>

    fun getQuickReplyByGroupId(groupId: Long): DataSource.Factory<Int, QuickReply>

    /**
     * Callers that omit the admin id get "0"; the presenter's group list relies on this default.
     */
    fun getAllQuickReplyByAdminId(
            adminId: String? = "0"
    ): DataSource.Factory<Int, QuickReply>

    //获取组内容
    fun getAllQuickReplyByGroupId(adminId: Long, groupId: Long): Flowable<List<QuickReply>>

    fun searchKeyword(keyword: String): Single<List<QuickReply>>

    fun updateChangeList(items: List<QuickReply>): Observable<List<Long>>

    fun deleteReplyById(list: List<Long>): Observable<Int>

    fun searchKeywordInline(keyword: String): Single<List<QuickReply>>

    fun getPersonalMaxVersion(): Single<List<QuickReply>>

    fun getTeamMaxVersion(): Single<List<QuickReply>>

}
