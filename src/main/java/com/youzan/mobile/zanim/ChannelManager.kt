package com.youzan.mobile.zanim

import android.annotation.SuppressLint
import android.text.TextUtils
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.youzan.mobile.remote.CarmenServiceFactory
import com.youzan.mobile.remote.rx2.transformer.SchedulerTransformer
import com.youzan.mobile.zanim.frontend.conversation.remote.ChannelAPI
import com.youzan.mobile.zanim.model.MessageChannel

/**
 * Holds message channel configs keyed by name, loads them once from the remote channel API, and
 * resolves a channel string to its config. requestChannels fills the map asynchronously, and
 * getZanMessageChannel returns null until that has finished.
 */
object ChannelManager {
    private var channelMap: MutableMap<String, MessageChannel>? = null

    fun getZanMessageChannel(channel: String?): MessageChannel? {
        if (channel == null) {
            return null
        }
        val result = channelMap?.get(channel)
        if (result != null) {
            return result
        }
        // Falls back to a prefix match in map insertion order, so the first key that starts the
        // string wins: with keys "wx" then "wxapp", "wxapp_1" resolves to the "wx" entry.
        channelMap?.forEach {
            if (channel.startsWith(it.key)) {
                return it.value
            }
        }
        return null
    }


    @SuppressLint("CheckResult")
    fun requestChannels() {
        // A non-empty map means the channels were already loaded, while an empty map left by a
        // failed parse lets the next call try again.
        if (!channelMap.isNullOrEmpty()) {
            return
        }
        CarmenServiceFactory.createOauthEntry(ChannelAPI::class.java)
            .getChannelConfig()
            .compose(SchedulerTransformer())
            .map {
                // A null body becomes an error that skips the steps below and leaves channelMap as
                // it was.
                return@map it.body() ?: throw RuntimeException("error response")
            }
            .map {
                var list: List<MessageChannel>? = null
                try {
                    // The "response" field holds a JSON string, which is parsed again to reach its
                    // "channel" array.
                    val channel = Factory.get().gson.fromJson<JsonObject>(
                        it.get("response").asString,
                        object : TypeToken<JsonObject>() {}.type
                    ).get("channel").asJsonArray
                    list = Factory.get().gson.fromJson<List<MessageChannel>>(
                        channel.toString(),
                        object : TypeToken<List<MessageChannel>>() {}.type
                    )
                } catch (e: Throwable) {
                    if (!e.message.isNullOrEmpty()) e.message
                }

                // The map is replaced even when parsing failed, which leaves it empty. Entries
                // with empty names are dropped, and a repeated name keeps the last entry.
                channelMap = LinkedHashMap()
                list?.forEach { channel: MessageChannel ->
                    if (!TextUtils.isEmpty(channel.name)) {
                        channelMap?.put(channel.name!!, channel)
                    }
                }
            }
            .subscribe({
                "$channelMap"
            }) { it.printStackTrace(); it.message }
    }
}
