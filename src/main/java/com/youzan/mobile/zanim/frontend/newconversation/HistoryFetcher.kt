/*
 * Loads one page of conversation history through the presenter's socket API and prepares it for
 * display. The presenter supplies the conversation id, user type and channel. It also holds the
 * loading flag that this chain sets, the filter switches it reads and the queue of pending actions
 * it drains. Each emitted page first marks the conversation read. The page is then filtered, and
 * its avatar URLs are rewritten in place. Only after that do the queued actions run.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import android.content.Intent
import com.youzan.mobile.zanim.model.Message
import io.reactivex.Observable

internal class HistoryFetcher(private val presenter: DkfConversationPresenter) : Function2<Long, Int, Observable<List<Message>>> {
    override fun invoke(id: Long, count: Int): Observable<List<Message>> = presenter.socketApi.historyMessage(
        presenter.conversationId,
        presenter.userType,
        id,
        count,
        presenter.channel
    )
        .doOnSubscribe { presenter.messageLoading = true }
        .doOnTerminate { presenter.messageLoading = false }
        .doOnNext {
            // Marking read happens before filtering, so it still runs when every message is
            // filtered out; its result and any error are discarded.
            presenter.socketApi.markRead(presenter.conversationId, presenter.channel).subscribe({}, {})
            presenter.localBroadcastManager.sendBroadcast(
                Intent("com.youzan.mobile.zanim.frontend.msglist.list.MessageListFragment.MarkRead")
                    .putExtra("conversationId", presenter.conversationId)
            )
        }
        .map<List<Message>> { list ->
            list.fold(mutableListOf<Message>(), { acc, message: Message ->
                var shouldAdd = true

                // Each enabled filter can only turn shouldAdd off; for example, with the
                // auto-reply and operation filters on, a non-automated event message is dropped.
                if (presenter.filterAutoReplyMessage) {
                    shouldAdd = shouldAdd and !message.automate
                }

                if (presenter.filterOperationMessage) {
                    shouldAdd = shouldAdd and !message.isEvent
                }

                // Like the two filters above, this drops messages whose source is
                // "wechat_push".
                if (presenter.filterWeChatFansMessage) {
                    shouldAdd = shouldAdd and ("wechat_push" != message.source)
                }
                // With both WeChat filters on, messages from either source are dropped.
                if (presenter.filterWeChatTemplateMessage) {
                    shouldAdd = shouldAdd and ("wechat_template_push" != message.source)
                }

                if (shouldAdd) {
                    acc.add(message)
                }
                acc
            })
        }
        .doOnNext { list ->
            for (message in list) {
                // The endsWith check keeps the suffix from stacking: "a.png" becomes
                // "a.png?imageView2/2/w/80/h/80", and a second pass leaves it as is.
                if (message.fansAvatar != null) {
                    if (message.fansAvatar?.endsWith("imageView2/2/w/80/h/80") != true) {

                        message.fansAvatar = message.fansAvatar + "?imageView2/2/w/80/h/80"
                    }
                }
                if (message.senderAvatar != null && message.senderAvatar?.endsWith(
                        "imageView2/2/w/80/h/80"
                    ) != true
                ) {
                    message.senderAvatar = message.senderAvatar + "?imageView2/2/w/80/h/80"
                }
            }
            // Runs the queued actions before the subscriber receives the list, then clears the
            // queue so each action runs only once.
            presenter.pendingActionsAfterFetchMessage.forEach { action -> action.invoke() }
            presenter.pendingActionsAfterFetchMessage.clear()
        }
}
