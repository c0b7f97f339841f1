package com.youzan.mobile.zanim.state

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.ConcurrentHashMap

/**
 * The total unread count of each channel's conversations. While a message list is on screen it
 * counts the unread itself (setUnread) and the server count source is disabled; it is lifted again
 * when the list stops.
 */
object MessageUnreadService {

    private val unreadSubjects = ConcurrentHashMap<String, BehaviorSubject<Int>>()

    @Volatile
    var unreadSourceEnabled = true
        private set

    private fun subject(channel: String): BehaviorSubject<Int> =
            unreadSubjects.getOrPut(channel) { BehaviorSubject.createDefault(0) }

    fun unreadObservable(channel: String): Observable<Int> = subject(channel).distinctUntilChanged()

    fun setUnread(channel: String, unread: Int) {
        subject(channel).onNext(unread)
    }

    fun disableUnreadSource() {
        unreadSourceEnabled = false
    }

    fun liftUnreadSrouce() {
        unreadSourceEnabled = true
    }
}
