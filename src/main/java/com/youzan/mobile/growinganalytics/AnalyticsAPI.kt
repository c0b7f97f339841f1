/*
 * One instance per process, made from the application context, holds the identity fields that go
 * into every event's context map. buildEvent returns an EventBuildDelegate. Its track() builds an
 * Event from those fields, the provider's device ids, the per-app context properties and the
 * global parameters. It then hands the Event to a single-thread executor that inserts it into
 * TrackDataDBStore. Inserts therefore run one at a time, in call order, off the caller's thread.
 */
package com.youzan.mobile.growinganalytics

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.youzan.mobile.growinganalytics.data.TrackDataDBStore
import com.youzan.mobile.growinganalytics.entity.Event
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import okhttp3.OkHttpClient

/**
 * Entry of the analytics SDK: builds events and keeps them in the local event store, together
 * with the app id, channel, user and shop they belong to.
 */
class AnalyticsAPI private constructor(context: Context) {

    companion object {
        @JvmField
        var isDebug = false

        @JvmField
        var isFilterRepeatOOM = true

        @JvmField
        var isAutoEventEnable = false

        @JvmField
        var isSendPageAction = false

        @JvmField
        var isAutoTrackFragment = false

        @Volatile
        private var instance: AnalyticsAPI? = null

        @JvmStatic
        fun get(context: Context): AnalyticsAPI {
            // Double-checked locking: the volatile read skips the lock once the instance exists,
            // and the second check inside the lock keeps two racing threads from building two
            // instances. Later calls ignore their context argument.
            return instance ?: synchronized(this) {
                instance ?: AnalyticsAPI(context.applicationContext).also { instance = it }
            }
        }

        /** Parameters added to the context of every event built after; a null value removes one. */
        private val globalEventParams = java.util.concurrent.ConcurrentHashMap<String, String>()

        /**
         * build() adds these last, so a key set here overrides an identity field or context
         * property of the same name, such as user_id.
         */
        @JvmStatic
        fun addGlobalEventParams(key: String, value: String?) {
            if (value == null) globalEventParams.remove(key) else globalEventParams[key] = value
        }

        @JvmStatic
        fun setDebug(debug: Boolean) {
            isDebug = debug
        }

        @JvmStatic
        fun setAutoEventEnable(enable: Boolean) {
            isAutoEventEnable = enable
        }

        @JvmStatic
        fun setSendPageAction(send: Boolean) {
            isSendPageAction = send
        }

        @JvmStatic
        fun setAutoTrackFragment(track: Boolean) {
            isAutoTrackFragment = track
        }
    }

    private val context: Context = context
    /**
     * A single thread keeps store inserts in the order they were submitted and off the caller's
     * thread; no code here shuts it down.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private var appId: String? = null
    private var channel: String? = null
    private var userId: String? = null
    private var mobile: String? = null
    private var shopId: String? = null
    private var guid: String? = null
    private var registerTime: Long = 0L
    private var okHttpClient: OkHttpClient? = null
    private var deviceInfoProvider: IDeviceInfoProvider? = null
    private val contextProperties = ConcurrentHashMap<String, String>()

    /** The client the event upload uses. */
    fun setOkHttpClient(client: OkHttpClient?) {
        okHttpClient = client
    }

    /**
     * Reads the advertising id (OAID). The OAID SDK is not part of this build, so events carry the
     * ids of the device info provider only.
     */
    fun initOaid() {
    }

    fun setDeviceInfoProvider(provider: IDeviceInfoProvider?) {
        deviceInfoProvider = provider
    }

    /** Properties added to the context of every event of this app. */
    fun registerContextProperties(properties: Map<String, String?>?) {
        // Unlike addGlobalEventParams, a null value is skipped rather than removing the key;
        // ConcurrentHashMap would throw on a null value.
        properties?.forEach { (key, value) -> if (value != null) contextProperties[key] = value }
    }

    fun setGuid(guid: String?) {
        this.guid = guid
    }

    fun setRegisterTime(time: Long) {
        registerTime = time
    }

    fun setAppId(appId: String?) {
        this.appId = appId
    }

    fun setChannel(channel: String?) {
        this.channel = channel
    }

    fun onLogin(userId: String) {
        this.userId = userId
    }

    /**
     * Clears the user, mobile and shop, but keeps guid, app id, channel and register time for
     * later events.
     */
    fun onLogout() {
        userId = null
        mobile = null
        shopId = null
    }

    fun setMobile(mobile: String?) {
        this.mobile = mobile
    }

    fun setShopId(shopId: String) {
        this.shopId = shopId
    }

    @SuppressLint("HardwareIds")
    fun getDeviceId(): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    fun buildEvent(eventId: String): EventBuildDelegate = EventBuildDelegate(eventId)

    /**
     * Exceptions from the insert are logged and dropped, so a failing store loses that event
     * without the caller hearing of it.
     */
    private fun store(event: Event) {
        executor.execute {
            try {
                TrackDataDBStore.getInstance(context).insertEvent(event)
            } catch (e: Exception) {
                TrackLog.printStackTrace(e)
            }
        }
    }

    /**
     * Collects the parts of one event; track() stores it.
     */
    inner class EventBuildDelegate(private val eventId: String) {
        /**
         * Events default to the custom type; type(null) keeps the current value rather than
         * clearing it.
         */
        private var type = "custom"
        private var pageType: String? = null
        private var desc: String? = null
        private var label: String? = null
        private val params = HashMap<String, Any?>()

        fun type(type: String?): EventBuildDelegate = apply { if (type != null) this.type = type }

        fun pageType(pageType: String?): EventBuildDelegate = apply { this.pageType = pageType }

        fun desc(desc: String?): EventBuildDelegate = apply { this.desc = desc }

        fun label(label: String?): EventBuildDelegate = apply { this.label = label }

        /**
         * Merges into earlier params: a repeated key keeps the last value, and a null map is
         * ignored.
         */
        fun params(params: Map<String, Any?>?): EventBuildDelegate = apply { params?.let { this.params.putAll(it) } }

        fun track() {
            TrackLog.d("track event $eventId $params")
            store(build())
        }

        /**
         * Behaves exactly like track(), so the event is still only queued for storing.
         */
        fun trackImmediately() {
            track()
        }

        /**
         * Later puts win, in this order: identity fields, device ids, context properties, then
         * global params. With user_id "7" from onLogin and a global param user_id "9", the event
         * carries "9".
         */
        private fun build(): Event {
            val context = mutableMapOf<String, Any?>(
                "app_id" to appId, "channel" to channel, "user_id" to userId,
                "mobile" to mobile, "shop_id" to shopId, "guid" to guid, "register_time" to registerTime
            )
            deviceInfoProvider?.let { context["aid"] = it.getAID(); context["dfp"] = it.getDFP() }
            context.putAll(contextProperties)
            context.putAll(globalEventParams)
            // params is copied, so later changes to this delegate do not reach the stored event.
            return Event(eventId, type, pageType, desc, label, HashMap(params), context)
        }
    }
}
