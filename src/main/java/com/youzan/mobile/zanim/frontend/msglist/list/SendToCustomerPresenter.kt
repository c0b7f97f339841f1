/*
 * Pages through a channel's conversation list and lets the user send a card or news message into
 * one chosen conversation over the socket. initRefresh resets the paging state and loads the first
 * page, and loadMore appends later pages while hasMore holds. Each page is wrapped as
 * MessageItemEntity, prepared for display, stripped of expired entries, added to the shared Vector
 * and published as a full snapshot through LiveData. isLoading lets only one fetch run at a time:
 * it is set before a fetch and cleared on every outcome, whether data, empty or error.
 * sendToCustomer builds the message extra JSON from the send model and reports back through
 * callbacks.
 */
package com.youzan.mobile.zanim.frontend.msglist.list

import android.annotation.SuppressLint
import android.app.Application
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.youzan.mobile.zanim.Factory
import com.youzan.mobile.zanim.model.Message
import com.youzan.mobile.zanim.util.DateUtil
import java.util.Vector
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

@SuppressLint("CheckResult")
internal class SendToCustomerPresenter(
    app: Application,
    private val channel: String
) : AndroidViewModel(app) {

    companion object {
        /**
         * Returns a factory that builds this presenter by reflection with app and channel and
         * hands any other class to the default factory.
         */
        fun create(app: Application, channel: String): ViewModelProviders.DefaultFactory {
            return object : ViewModelProviders.DefaultFactory(app) {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                    return if (SendToCustomerPresenter::class.java.isAssignableFrom(modelClass)) {
                        // The lookup needs an (Application, String) constructor, which matches the
                        // primary constructor's parameters.
                        modelClass.getConstructor(Application::class.java, String::class.java)
                            .newInstance(app, channel) as T
                    } else 
                            super.create(modelClass)
                }
            }
        }
    }

    /**
     * Set only inside the synchronized initRefresh and loadMore, and cleared in the subscriber on
     * the main thread.
     */
    @Volatile var isLoading: Boolean = false
        private set
    /**
     * Offset passed to the repository, reset to 0 by initRefresh.
     */
    private var totalFetched = 0
    private val PAGE_SIZE = 50

    @set:VisibleForTesting
    internal var repo: MessageListRepository = MessageListRepository()

    /**
     * Becomes false once a page comes back with no conversations, and initRefresh sets it back to
     * true.
     */
    @Volatile private var hasMore = true

    /**
     * Holds every page fetched since the last refresh; as a Vector, each clear and addAll is
     * synchronized on its own.
     */
    private val messageList: Vector<MessageItemEntity> = Vector()

    private val messageListLive: MutableLiveData<List<MessageItemEntity>> = MutableLiveData()

    private val fetchErrLive: MutableLiveData<Throwable> = MutableLiveData()
    private val noCustomerLive: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * isRefresh only decides whether an empty result is reported as having no customers.
     */
    private fun fetchMessageList(isRefresh: Boolean) {

        repo.fetchMessageList(PAGE_SIZE, totalFetched,channel)
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // The offset grows by the page's total before the expired filter, so expired items
                // still count. For example, a page with total 50 and 5 expired items moves the
                // offset to 50 but shows 45.
                totalFetched += it.total

                // Decided on the raw list, so a page made only of expired items keeps hasMore true
                // while delivering nothing.
                if (it.list.isEmpty()) {
                    hasMore = false
                } else if (it.list.isNotEmpty()) {
                    hasMore = true
                }

                it.list.map { conversationEntity ->
                    MessageItemEntity(
                        conversationEntity
                    ).apply {
                        // The display string comes from the wrapped conversation's
                        // lastMessageTimeLong.
                        lastMessageTimeString = DateUtil.getTime(lastMessageTimeLong)
                    }.let { entity -> entity.prepareForUI() }
                }
            }
            .map { list ->
                list.filterNotTo(ArrayList()) { it.isExpired }.toList()
            }
            .subscribe({
                // An empty result after filtering posts nothing to the list; only a refresh
                // reports that there are no customers.
                if (it.isNullOrEmpty()) {
                    if (isRefresh)
                        noCustomerLive.postValue(true)

                    isLoading = false
                    return@subscribe
                }

                messageList.addAll(it)
                // Posts a copy, so later appends or a clear do not change a list that observers
                // already hold.
                messageListLive.postValue(
                    messageList.toList()
                )

                isLoading = false
            }, {
                // Clearing isLoading here lets the next initRefresh or loadMore try again.
                fetchErrLive.postValue(it)
                it.printStackTrace()
                isLoading = false
            })
    }

    fun getChannel(): String {
        return channel
    }

    @Synchronized
    fun initRefresh() {
        // A refresh asked for during a running fetch is dropped, not queued.
        if (isLoading) return
        isLoading = true

        // Resetting before the fetch makes it start from offset 0 with an empty list.
        hasMore = true
        messageList.clear()
        totalFetched = 0
        fetchMessageList(true)
    }

    @Synchronized
    fun loadMore() {

        if (isLoading) return

        // Once hasMore is false, loadMore returns without fetching and leaves isLoading clear, so
        // initRefresh can still run.
        if (!isLoading && hasMore) {

            isLoading = true

        } else if (!isLoading && !hasMore) {

            isLoading = false
            return
        }

        // Reached only when hasMore is true and isLoading has just been set.
        fetchMessageList(false)
    }

    fun sendToCustomer(
        model: SendToCustomerFragment.SendModel,
        entity: MessageItemEntity,
        sendDone: () -> Unit,
        sendFail: (Throwable) -> Unit) {

        // Kept local because it may be changed to news below.
        var messageType = model.messageType

        // Only "youzan" users receive cards; everyone else gets the news format
        if (messageType == "card" && entity.userType != "youzan")
            messageType = "news"

        // Card gives one JSON object, and news gives a JSON array holding one object with empty
        // digest, data_id and data_type.
        val extra = when(messageType) {
            "card" -> {
                Factory.get().gson.toJson(
                    mapOf(
                        "cover" to model.cover,
                        "title" to model.title,
                        "desc" to model.desc,
                        "link" to model.url
                        )
                    )
            }

            "news" -> {

                val pair = mapOf(
                    "digest" to "",
                    "title" to model.title,
                    "data_id" to "",
                    "cover_attachment_url" to model.cover,
                    "data_type" to "",
                    "url" to model.url
                )

                Factory.get().gson.toJson(
                    listOf(
                        pair
                    )
                )
            }

            else -> {
                // Any other type leaves sendToCustomer without sending and without calling
                // sendDone or sendFail.
                return
            }
        }

        val userType = entity.userType
        val conversationId = entity.conversationId
        val timeMillis = System.currentTimeMillis()

        val timeMillis2 = System.currentTimeMillis()

        // The socket API supplies the request id that identifies this send.
        val id = Factory.get().socketApi.createUniqueId()
        val message = Message().apply {
            this.messageType = messageType
            this.extra = extra
            this.userType = userType
            this.createTime = timeMillis
            this.requestId = id
            this.operateTime = timeMillis2
            this.conversationId = conversationId
            this.isSelf = true
        }

        // There is no observeOn, so sendDone and sendFail run on whatever thread the send result
        // arrives on, not necessarily the main thread.
        Factory.get().socketApi
            .sendMessage(message, channel)
            .subscribeOn(Schedulers.io())
            .subscribe({
                sendDone.invoke()
            }, {
                sendFail.invoke(it)
            })
    }

    /**
     * Returns the mutable LiveData itself, so callers can also post to it.
     */
    fun whenFetchListError(): MutableLiveData<Throwable> {
        return fetchErrLive
    }

    fun whenMessageListChanged(): MutableLiveData<List<MessageItemEntity>> {
        return messageListLive
    }

    fun whenNoCustomer(): MutableLiveData<Boolean> {
        return noCustomerLive
    }
}
