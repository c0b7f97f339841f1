/*
 * Wraps QuickReplyGroupDAO calls in RxJava types so group reads and writes run off the caller's
 * thread. Reads return the DAO's Flowables for personal or team groups, and each write wraps one
 * DAO call in an Observable.
 */
package com.youzan.mobile.zanim.frontend.quickreply

import com.youzan.mobile.zanim.dao.QuickReplyGroupDAO
import com.youzan.mobile.zanim.frontend.groupmanage.GroupEntity

import io.reactivex.ObservableOnSubscribe
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable

/**
 * Each write runs on the scheduler from Schedulers.io() and emits one value, then completes.
 */
class LocalQuickReplyGroupRepository(val dao: QuickReplyGroupDAO) {

  /**
   * Any failure of the insert is swallowed and emitted as an empty list, so subscribers never get
   * onError from this method; on success the DAO's List<Long> is emitted.
   */
  fun updateGroupList(list: List<GroupEntity>): Observable<List<Long>> {
    return Observable.create(ObservableOnSubscribe<List<Long>> {
      val result: List<Long>? = try {
        dao.insertQuickReplyGroup(list)
      } catch (throwable: Throwable) {
        if (!throwable.message.isNullOrEmpty()) {
          throwable.message
        }
        null
      }
      it.onNext(result ?: emptyList())
      it.onComplete()
    }).subscribeOn(Schedulers.io())
  }

  /**
   * Unlike updateGroupList, a DAO exception here and in the methods below reaches the subscriber's
   * onError.
   */
  fun deleteGroup(entity: GroupEntity): Observable<Int> {
    return Observable.create(ObservableOnSubscribe<Int> {
      it.onNext(dao.deleteGroup(entity))
      it.onComplete()
    }).subscribeOn(Schedulers.io())
  }

  fun getPersonalGroupList(): Flowable<List<GroupEntity>> {
    return dao.queryAllPersonalGroup().subscribeOn(Schedulers.io())
  }

  fun getTeamGroupList(): Flowable<List<GroupEntity>> {
    return dao.queryAllTeamGroup().subscribeOn(Schedulers.io())
  }

  /**
   * Passes the group's id and the target id to the DAO and emits its Int result; it does not
   * delete the group itself.
   */
  fun movePersonalReplyToDefault(entity: GroupEntity, defaultId: Long): Observable<Int> {
    return Observable.create(ObservableOnSubscribe<Int> {
      it.onNext(dao.movePersonalReplyToDefault(entity.id, defaultId))
      it.onComplete()
    }).subscribeOn(Schedulers.io())
  }

  fun moveTeamReplyToDefault(entity: GroupEntity, defaultId: Long): Observable<Int> {
    return Observable.create(ObservableOnSubscribe<Int> {
      it.onNext(dao.moveTeamReplyToDefault(entity.id, defaultId))
      it.onComplete()
    }).subscribeOn(Schedulers.io())
  }

  fun clearGroupData(): Observable<Int> {
    return Observable.create(ObservableOnSubscribe<Int> {
      it.onNext(dao.clearGroup())
      it.onComplete()
    }).subscribeOn(Schedulers.io())
  }
}
