/*
 * Bridges a Flutter method channel to native live-stream players and pushers, each keyed by an
 * identifier string the caller supplies. The constructor opens the channel, sets itself as the
 * handler and registers a platform view factory, which is then passed to every player and pusher
 * it builds. onMethodCall sends each method name to a create, destroy, licence or beauty-path
 * handler. Creates reuse the cached instance for a known identifier, and destroys take it out of
 * the cache before destroying it. Observers, when set, receive each core after a create, and
 * destroy() detaches the handler and tears down every cached instance.
 */
package com.zendador.flutter.live.tencent

import android.content.Context

import com.zendador.flutter.live.qiniu.QiniuBeauty
import com.zendador.flutter.live.tencent.plugin.TXLivePlayerPlugin
import com.zendador.flutter.live.tencent.plugin.TxLivePusherPlugin
import com.zendador.flutter.live.tencent.plugin.player.TxLivePlayerCoreObserver
import com.zendador.flutter.live.tencent.plugin.pusher.TxLivePushCoreObserver
import com.zendador.flutter.live.tencent.utils.MethodUtils
import com.zendador.flutter.live.tencent.view.LiveRenderViewFactory
import com.zendador.log.Luke

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import java.io.File
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TXLivePluginManager(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) : MethodChannel.MethodCallHandler {
    private var playerCoreObserver: TxLivePlayerCoreObserver? = null
    internal var pushCoreObserver: TxLivePushCoreObserver? = null
    private val channel: MethodChannel
    internal val messager: BinaryMessenger
    internal val context: Context
    internal val flutterAssets: FlutterPlugin.FlutterAssets
    internal val liveRenderViewFactory: LiveRenderViewFactory
    /*pusher 缓存*/
    internal val pusherCache: MutableMap<String, TxLivePusherPlugin> = ConcurrentHashMap()

    /*player 缓存*/
    private val playerCache: MutableMap<String, TXLivePlayerPlugin> = ConcurrentHashMap()

    /**
     * Works synchronously on the calling thread. liveCoreMode is read as a Number and then
     * converted with toInt, so an Integer or a Long from Dart both work. When the identifier is
     * already cached, no new player is built, but the observer is still notified and the caller
     * still gets 0.
     */
    private fun createNativePlayer(call: MethodCall, result: MethodChannel.Result) {
        val liveCoreMode = (MethodUtils.getMethodParams(call, result, "liveCoreMode") as Number).toInt() /*视频核心类型，腾讯还是七牛*/
        val identifier = MethodUtils.getMethodParams(call, result, "identifier") as String
        val nativePlayerPlugin = playerCache[identifier] ?: TXLivePlayerPlugin(context, liveCoreMode, identifier, messager, liveRenderViewFactory).also {
            /* TXLivePlayer的构造需要context*/
            playerCache[identifier] = it
        }
        playerCoreObserver?.onCreate(nativePlayerPlugin.playerCore);
        result.success(0)
    }

    /**
     * Runs in GlobalScope off the main thread, because building a new pusher first copies the
     * beauty effect files into app storage. The observer callback and the reply are switched back
     * to Dispatchers.Main, since a Flutter result is answered on the platform thread. The copy
     * happens only when no pusher is cached for the identifier.
     */
    private fun createNativePusher(call: MethodCall, result: MethodChannel.Result) {
        GlobalScope.launch {
            val mode = (MethodUtils.getMethodParams(call, result, "mode") as Number).toInt()
            val liveCoreMode = (MethodUtils.getMethodParams(call, result, "liveCoreMode") as Number).toInt()
            val identifier = MethodUtils.getMethodParams(call, result, "identifier") as String
            val nativePusherPlugin = pusherCache[identifier] ?: run {
                QiniuBeauty.copyBeautyEffects(context.applicationContext)
                TxLivePusherPlugin(context, mode, liveCoreMode, identifier, messager, liveRenderViewFactory, flutterAssets).also {
                    pusherCache[identifier] = it
                }
            }
            withContext(Dispatchers.Main) {
                pushCoreObserver?.onCreate(nativePusherPlugin.pusherCore);
                result.success(0)
            }
        }
    }

    /**
     * Taking the entry out of the map before destroying it makes a repeated or unknown identifier
     * a no-op.
     */
    private fun destroyNativePlayer(identifier: String) {
        playerCache.remove(identifier)?.destroy()
    }

    /**
     * Replies 0 whether or not a player existed for the identifier.
     */
    private fun destroyNativePlayer(call: MethodCall, result: MethodChannel.Result) {
        val identifier = MethodUtils.getMethodParams(call, result, "identifier") as String
        destroyNativePlayer(identifier)
        result.success(0)
    }

    private fun destroyNativePusher(identifier: String) {
        pusherCache.remove(identifier)?.destroy()
    }

    private fun destroyNativePusher(call: MethodCall, result: MethodChannel.Result) {
        val identifier = MethodUtils.getMethodParams(call, result, "identifier") as String
        destroyNativePusher(identifier)
        result.success(0)
    }

    /**
     * Copies the effects on every call, then answers with the external "assets" files directory
     * plus "resource". For example, if that directory is /d/assets, the reply is
     * /d/assets/resource.
     */
    private fun getBeautyBundlePath(call: MethodCall, result: MethodChannel.Result) {
        GlobalScope.launch {
            QiniuBeauty.copyBeautyEffects(context.applicationContext)
            val assetExternalDir = context.getExternalFilesDir("assets")
            val effectPath = assetExternalDir.toString() + File.separator + "resource"
            withContext(Dispatchers.Main) {
                result.success(effectPath)
            }
        }
    }

    /**
     * Replies 0 without reading any argument.
     */
    private fun setLience(call: MethodCall, result: MethodChannel.Result) {
        result.success(0)
    }

    /**
     * Detaches the handler first, so no new create call can add entries while the cached pushers
     * and players are being destroyed.
     */
    fun destroy() {
        channel.setMethodCallHandler(null)
        for (entry in pusherCache.entries) {
            entry.value.destroy()
        }
        for (entry in playerCache.entries) {
            entry.value.destroy()
        }
    }

    /**
     * Logs every call with its arguments, and answers notImplemented for any name not listed in
     * the companion object.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        Luke.log("live", "TXLivePluginManager onMethodCall -> method:" + call.method + ", arguments:" + call.arguments)
        when (call.method) {
            CREATE_NATIVE_PLAYER -> {
                createNativePlayer(call, result)
            }

            DESTROY_NATIVE_PLAYER -> {
                destroyNativePlayer(call, result)
            }

            CREATE_NATIVE_PUSHER -> {
                createNativePusher(call, result)
            }

            DESTROY_NATIVE_PUSHER -> {
                destroyNativePusher(call, result)
            }

            SET_LIENCE -> {
                setLience(call, result)
            }
            GET_BEAUTY_PATH -> {
                getBeautyBundlePath(call, result)
            }
            else -> {
                result.notImplemented()
            }
        }
    }

    /**
     * Only creates made after this call see the new observer. Passing null stops the
     * notifications.
     */
    fun setTxLivePlayerCoreObserver(txLivePlayerCoreObserver: TxLivePlayerCoreObserver?) {
        playerCoreObserver = txLivePlayerCoreObserver
    }

    fun setTxLivePushCoreObserver(txLivePlayCoreObserver: TxLivePushCoreObserver?) {
        pushCoreObserver = txLivePlayCoreObserver
    }

    /**
     * These strings must match the method names sent from Dart. SET_LIENCE carries "setLicence",
     * so its value is spelled differently from the constant. CALL_MANAGER_ID_KEY holds the same
     * key that the handlers read.
     */
    companion object {
        const val CREATE_NATIVE_PLAYER = "createNativePlayer"
        const val DESTROY_NATIVE_PLAYER = "destroyNativePlayer"

        const val GET_BEAUTY_PATH = "getBeautyBundlePath"
        const val CREATE_NATIVE_PUSHER = "createNativePusher"
        const val DESTROY_NATIVE_PUSHER = "destroyNativePusher"
        const val SET_LIENCE = "setLicence"
        const val CALL_MANAGER_ID_KEY = "identifier"
        private const val CHANNEL_NAME = "com.zendador.flutter/live_manager"
    }

    init {
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, CHANNEL_NAME)
        channel.setMethodCallHandler(this)
        messager = flutterPluginBinding.binaryMessenger
        context = flutterPluginBinding.applicationContext
        flutterAssets = flutterPluginBinding.flutterAssets
        liveRenderViewFactory = LiveRenderViewFactory(messager)
        // The view type string must match the one the Dart side uses to embed the render view.
        flutterPluginBinding.platformViewRegistry.registerViewFactory("com_zendador_flutter_live_render_view", liveRenderViewFactory);
    }
}
