/*
 * Keeps one event stream per channel name in shared process-wide state. Listeners register a
 * channel to get its stream, pushers emit into it, and unregistering drops that channel's stream.
 * Events pushed to a channel nobody has registered are dropped.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.HashMap

object ConversationEventManager {
    private val eventMap: HashMap<String, BehaviorSubject<ConversationEvent>> = hashMapOf()

    fun pushConversationEvent(event: ConversationEvent) {
        if (eventMap.containsKey(event.channel)) {
            eventMap[event.channel]?.onNext(event)
        }
    }

    /**
     * Repeated calls for the same channel return the same subject, so all its subscribers share
     * the latest event.
     */
    fun registerConversationEvent(channel: String): Observable<ConversationEvent> {
        return setupEventChannel(channel)
    }

    fun unRegisterConversationEvent(channel: String) {
        if (eventMap.containsKey(channel)) {
            eventMap.remove(channel)
        }
    }

    private fun setupEventChannel(channel: String): Observable<ConversationEvent> {
        if (eventMap.containsKey(channel)) {
            return eventMap[channel]!!
        } else {
            // Because a BehaviorSubject replays its latest value on subscribe, a new listener
            // first receives ConversationEvent(-1) until a real event is pushed.
            val subject = BehaviorSubject.createDefault(ConversationEvent(-1))
            eventMap[channel] = subject
            return subject
        }
    }
}
