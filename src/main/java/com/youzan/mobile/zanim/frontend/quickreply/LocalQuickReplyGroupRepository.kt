package com.youzan.mobile.zanim.frontend.quickreply

import com.youzan.mobile.zanim.dao.QuickReplyGroupDAO
import com.youzan.mobile.zanim.frontend.groupmanage.GroupEntity

import io.reactivex.ObservableOnSubscribe as c32
import io.reactivex.Flowable as c70
import unnamed.cb3
import io.reactivex.Observable as f02

/**
 * Each write runs on the scheduler from cb3.OooO0OO() and emits one value, then completes.
 */
class LocalQuickReplyGroupRepository(val dao: QuickReplyGroupDAO) {

  fun updateGroupList(list: List<GroupEntity>): f02<List<Long>> {
    return f02.create(c32<List<Long>> {
      // An insert failure does not reach subscribers as an error; it becomes an empty id list.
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
    }).subscribeOn(cb3.OooO0OO())
  }

  fun deleteGroup(entity: GroupEntity): f02<Int> {
    return f02.create(c32<Int> {
      // Unlike updateGroupList, a DAO exception here is not caught inside the emitter.
      it.onNext(dao.deleteGroup(entity))
      it.onComplete()
    }).subscribeOn(cb3.OooO0OO())
  }

  fun getPersonalGroupList(): c70<List<GroupEntity>> {
    return dao.queryAllPersonalGroup().OooOo0(cb3.OooO0OO())
  }

  fun getTeamGroupList(): c70<List<GroupEntity>> {
    return dao.queryAllTeamGroup().OooOo0(cb3.OooO0OO())
  }

  /**
   * Moves the replies of the given group to defaultId and emits the number of rows the DAO
   * returns.
   */
  fun movePersonalReplyToDefault(entity: GroupEntity, defaultId: Long): f02<Int> {
    return f02.create(c32<Int> {
      it.onNext(dao.movePersonalReplyToDefault(entity.id, defaultId))
      it.onComplete()
    }).subscribeOn(cb3.OooO0OO())
  }

  fun moveTeamReplyToDefault(entity: GroupEntity, defaultId: Long): f02<Int> {
    return f02.create(c32<Int> {
      it.onNext(dao.moveTeamReplyToDefault(entity.id, defaultId))
      it.onComplete()
    }).subscribeOn(cb3.OooO0OO())
  }

  /**
   * Emits the DAO result for clearing every group row.
   */
  fun clearGroupData(): f02<Int> {
    return f02.create(c32<Int> {
      it.onNext(dao.clearGroup())
      it.onComplete()
    }).subscribeOn(cb3.OooO0OO())
  }
}
