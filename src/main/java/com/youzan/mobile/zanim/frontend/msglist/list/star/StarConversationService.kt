package com.youzan.mobile.zanim.frontend.msglist.list.star

import io.reactivex.subjects.BehaviorSubject

object StarConversationService {

  private var unreadNum = 0

  private val unreadObservable = BehaviorSubject.createDefault(0)

  private val starConObservable = BehaviorSubject.createDefault<List<String>>(emptyList())

  // 基础数据
  fun setStarConversationIds(list: List<String>){
    starConObservable.onNext(list)
  }

  fun registerConversationStar(): BehaviorSubject<List<String>> {
    return starConObservable
  }

  fun registerUnread(): BehaviorSubject<Int> {
    return unreadObservable
  }

  fun setUnreadNum(unreadNum: Int) {
    this.unreadNum = unreadNum
    unreadObservable.onNext(unreadNum)
  }

  fun clearUnread() {
    unreadNum = 0
    unreadObservable.onNext(0)
  }
}
