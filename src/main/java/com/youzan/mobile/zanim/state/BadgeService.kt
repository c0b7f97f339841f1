package com.youzan.mobile.zanim.state

import com.youzan.mobile.zanim.Factory
import com.youzan.mobile.zanim.State
import io.reactivex.Observable

/**
 * The unread badge of one IM channel (for example "dkf"). The count is asked from the server once
 * authenticated and again on every pushed message, unless a message list on screen keeps it
 * itself (see MessageUnreadService).
 */
class BadgeService(private val channel: String) {

    fun registerUnread(): Observable<Int> {
        val factory = Factory.get() ?: return MessageUnreadService.unreadObservable(channel)
        val api = factory.api
        val socketApi = factory.socketApi
        val serverCount = Observable.merge(
                api.connectObservable().filter { it == State.IM_AUTH_OK },
                api.pushObservable().filter { it.reqType == 11 }.map { State.IM_AUTH_OK }
        )
                .filter { MessageUnreadService.unreadSourceEnabled }
                .flatMap { socketApi.badgeNumber(channel).onErrorResumeNext(Observable.empty()) }
                .doOnNext { MessageUnreadService.setUnread(channel, it.unread) }
                .ignoreElements()
                .toObservable<Int>()
        return Observable.merge(MessageUnreadService.unreadObservable(channel), serverCount)
    }
}
