/*
 * Serves quick replies and their groups from local DAOs behind the QuickReplyRepository interface.
 * Reads hand back the DAO's own Single, Flowable or DataSource.Factory, and only the Single
 * queries are moved onto the io scheduler here. Writes and deletes wrap a blocking DAO call in
 * Observable.create, which emits the call's result once and completes, on the io scheduler at
 * subscription. The only mutable state is the group DAO: it can be passed in, and otherwise
 * getGroupList fetches it on first use and keeps it.
 */
package com.youzan.mobile.zanim.frontend.quickreply

import androidx.paging.DataSource
import com.youzan.mobile.zanim.UserFactory
import com.youzan.mobile.zanim.dao.QuickReplyDAO
import com.youzan.mobile.zanim.dao.QuickReplyGroupDAO
import com.youzan.mobile.zanim.frontend.groupmanage.GroupEntity
import com.youzan.mobile.zanim.model.QuickReply
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * groupDAO is a var so getGroupList can fill it in later; a DAO passed here is used as is and
 * never replaced.
 */
class LocalQuickReplyRepository(private val quickReplyDAO: QuickReplyDAO,
                                private var groupDAO: QuickReplyGroupDAO? = null): QuickReplyRepository {
    /**
     * Not part of the interface: it deletes every reply in the group and emits the count the DAO
     * returns. Nothing runs until something subscribes, and the DAO call then runs on an io
     * thread.
     */
    fun deleteReply(groupId: Long): Observable<Int> {
        return Observable.create<Int> { emitter ->
            emitter.onNext(quickReplyDAO.deleteQuickReplyByGroupId(groupId))
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    override fun getAllQuickReply(): Single<List<QuickReply>> {
        return quickReplyDAO.queryAll().subscribeOn(Schedulers.io())
    }

    /**
     * Returns a paging factory, not a stream, so the caller builds the PagedList and chooses its
     * threads; no scheduler is set here.
     */
    override fun getAllQuickReplyByAdminId(adminId: String?):
            DataSource.Factory<Int, QuickReply> {
        return quickReplyDAO.queryAllOrderByAdminId(adminId)
    }

    override fun getAllQuickReplyByFrequency(): DataSource.Factory<Int, QuickReply> {
        return quickReplyDAO.queryAllOrderByFrequency()
    }

    override fun getAllQuickReplyByGroupId(adminId: Long, groupId: Long): Flowable<List<QuickReply>> {
        return quickReplyDAO.queryAllOrderByGroupId(adminId, groupId)
    }

    override fun getAllQuickReplyByGroupName(adminId: Long, groupName: String):
            Flowable<List<QuickReply>> {
        return quickReplyDAO.queryAllOrderByGroupName(adminId, groupName)
    }

    override fun getAllQuickReplyByWeight(): Flowable<List<QuickReply>> {
        return quickReplyDAO.queryAllOrderByWeight()
    }

    override fun getGroupList(): Flowable<List<GroupEntity>> {
        // With no injected DAO, the first call takes the DAO from the current user's database. If
        // UserFactory.get() returns null, the !! throws NullPointerException during the call,
        // before any Flowable exists.
        groupDAO ?: run {
            groupDAO = UserFactory.get()!!.zanIMDB.quickReplyGroupDao
        }
        return groupDAO!!.queryAll()
    }

    override fun getPersonalMaxVersion(): Single<List<QuickReply>> {
        return quickReplyDAO.queryPersonalMaxVersion().subscribeOn(Schedulers.io())
    }

    override fun getQuickReplyByGroupId(groupId: Long): DataSource.Factory<Int, QuickReply> {
        return quickReplyDAO.queryByGroupId(groupId)
    }

    override fun getTeamMaxVersion(): Single<List<QuickReply>> {
        return quickReplyDAO.queryTeamMaxVersion().subscribeOn(Schedulers.io())
    }

    /**
     * Emits the id that insertQuickReply returns for the reply, then completes.
     */
    override fun addQuickReply(quickReply: QuickReply): Observable<Long> {
        return Observable.create<Long> { emitter ->
            emitter.onNext(quickReplyDAO.insertQuickReply(quickReply))
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    override fun deleteReply(list: List<QuickReply>): Observable<Int> {
        return Observable.create<Int> { emitter ->
            emitter.onNext(quickReplyDAO.deleteQuickReply(list))
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    override fun deleteReplyById(list: List<Long>) : Observable<Int>{
        return Observable.create<Int> { emitter ->
            emitter.onNext(quickReplyDAO.deleteQuickReplyById(list))
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Passes the whole list to insertQuickReply and emits the ids it returns, so changed rows go
     * through the same insert call as new ones.
     */
    override fun updateChangeList(list: List<QuickReply>): Observable<List<Long>> {
        return Observable.create<List<Long>> { emitter ->
            emitter.onNext(quickReplyDAO.insertQuickReply(list))
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    override fun searchKeyword(keyword: String): Single<List<QuickReply>> {
        // The keyword is wrapped in % on both sides, so "price" becomes "%price%". If the query
        // completes without a value, the Single emits an empty list instead.
        return quickReplyDAO.queryXItems("%$keyword%").toSingle(emptyList())
    }

    override fun searchKeywordInline(keyword: String): Single<List<QuickReply>> {
        return quickReplyDAO.queryXItemsByFrequency(3, "%$keyword%").toSingle(emptyList())
    }

    /**
     * This emits nothing and never completes, so only the side effect matters
     * to callers.
     */
    override fun increaseCount(id: Long): Observable<Int> {
        // The DAO update runs once per subscription, on an io thread.
        return Observable.create<Int> { emitter ->
            quickReplyDAO.updateQuickReplyById(id)

        }.subscribeOn(Schedulers.io())
    }
}
