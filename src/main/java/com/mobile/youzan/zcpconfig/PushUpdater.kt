/*
 * Refreshes Weex configs from two triggers: push messages registered as "mobile_broadcast"/"weex",
 * and the network coming back. The push stream parses each JSON message into PushContent and keeps
 * only Android messages with a uri. It then reloads the config for that uri. The network stream
 * refreshes every config whenever NetChangeObservable reports true. An error in either stream is
 * printed and ends that stream's subscription. start() throws unless ConnectAPIHolder.API is
 * already set.
 */
package com.mobile.youzan.zcpconfig

import android.annotation.SuppressLint
import android.content.Context

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.youzan.mobile.connect.wrapper.api.ConnectAPIHolder
import com.youzan.mobile.connect.wrapper.api.eventpush.EventPushManager

import java.util.Locale

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import io.reactivex.Observable
import io.reactivex.functions.Function

@SuppressLint("CheckResult")
class PushUpdater {

    /**
     * This holds only the network subscription; the push subscription's Disposable is dropped.
     * Reading this field before start() has run throws.
     */
    lateinit var subscription: Disposable

    fun start(context: Context) {
        if (ConnectAPIHolder.API == null) {
            throw RuntimeException("PUSH NOT READY!!!!!!")
        }

        // The cast is unchecked, so a stream of another element type fails only when its items
        // reach PushContentParser.
        val pushFlowable = EventPushManager.registerByType("mobile_broadcast", "weex") as Observable<String>

        pushFlowable
            .map(PushContentParser)
            .filter(AndroidAppFilter)
            .filter { it.uri != null }
            .map(UriExtractor)
            .subscribe(
                { url: String? -> update(url) },
                StackTracePrinter
            )

        // Each call to start() builds a new NetChangeObservable and registers another system
        // callback, along with another push subscription.
        val netChangeObservable = NetChangeObservable(context)
        subscription = netChangeObservable.networkSubject
            .filter(PassThroughFilter)
            .subscribe(
                { updateAll() },
                StackTraceLogger
            )
    }

    private fun update(url: String?) {
        android.util.Log.i("PushUpdater", "weex push start update: $url")
        // The config manager instance is looked up by the pushed uri, so only that one config is
        // reloaded.
        WeexConfigManager.getInstance(url).reloadConfigs()
    }

    private fun updateAll() {
        android.util.Log.i("PushUpdater", "network available, start update all")
        WeexConfigManager.refreshAll()
    }

    /**
     * Both fields are nullable because the pushed JSON may leave out either key.
     */
    data class PushContent(
        @SerializedName("appType") val appType: String?,
        @SerializedName("uri") val uri: String?
    )

    private object PushContentParser : Function<String, PushContent> {
        override fun apply(s: String): PushContent {
            val type = object : TypeToken<PushContent>() {}.type
            // Malformed JSON makes Gson throw here. The error goes to StackTracePrinter and ends
            // the push stream.
            return Gson().fromJson(s, type)
        }
    }

    private object AndroidAppFilter : Predicate<PushContent> {
        override fun test(pushContent: PushContent): Boolean {
            // A missing appType does not match, so the message is skipped. The comparison
            // ignores case, so "Android" and "ANDROID" also pass.
            return "android" == pushContent.appType?.lowercase(Locale.getDefault())
        }
    }

    /**
     * Messages without a uri are filtered out before this; update() passes it straight to WeexConfigManager.getInstance.
     */
    private object UriExtractor : Function<PushContent, String?> {
        override fun apply(pushContent: PushContent): String? {
            return pushContent.uri
        }
    }

    private object StackTracePrinter : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    private object StackTraceLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    private object PassThroughFilter : Predicate<Boolean> {
        override fun test(aBoolean: Boolean): Boolean {
            // Only true passes, so a false value reported on older versions triggers no refresh.
            return aBoolean;
        }
    }
}
