/*
 * Serves one player's Dart calls over a MethodChannel named "player_" plus the identifier. The
 * constructor picks the playback core by coreMode and remembers its concrete class. onMethodCall
 * then uses reflection to find a public method on that class whose name equals the Dart method
 * name and whose parameters are exactly (MethodCall, Result). It caches that method and invokes it
 * on the core, which answers result itself. destroy unregisters the handler and then destroys the
 * core.
 */
package com.zendador.flutter.live.tencent.plugin;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zendador.flutter.live.tencent.TxLiveConst;
import com.zendador.flutter.live.tencent.plugin.player.TxLivePlayerCore;
import com.zendador.flutter.live.tencent.plugin.player.TxLivePlayerFlutter;
import com.zendador.flutter.live.tencent.plugin.player.TxLivePlayerProxy;
import com.zendador.flutter.live.tencent.view.LiveRenderViewFactory;
import com.zendador.log.Luke;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.lang.reflect.Method;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 播放的插件
 * 根据传进来的mode参数分发调用不同的播放实现
 */
@Keep
public final class TXLivePlayerPlugin implements MethodChannel.MethodCallHandler {
    private MethodChannel channel;
    @Nullable
    private TxLivePlayerCore playerCore;
    @Nullable
    private LiveRenderViewFactory txRenderViewFactory;
    /**
     * Filled lazily, mapping Dart method names to resolved Methods; only names that resolved are
     * stored, so an unknown name is looked up again on every call.
     */
    @NotNull
    private final HashMap<String, Method> methodMap;
    /**
     * The core's concrete class, not the TxLivePlayerCore type, so Dart can reach any public
     * method of that class that has the (MethodCall, Result) signature.
     */
    @NotNull
    private final Class<?> clazz;

    /**
     * @param context               {@link Context}
     * @param coreMode              1 为 PlatformView 播放，其余为代理播放
     * @param identifier            用来做 MethodChannel 的 唯一标识 identifier
     * @param messenger             Flutter dart 端的消息通信员
     * @param txRenderViewFactory   PlatformView 工厂
     */
    public TXLivePlayerPlugin(
                              @NonNull final Context context,
                              int coreMode,
                              @NonNull final String identifier,
                              @NonNull @NotNull final BinaryMessenger messenger,
                              @NonNull @NotNull final LiveRenderViewFactory txRenderViewFactory) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        Intrinsics.checkNotNullParameter(messenger, "messenger");
        Intrinsics.checkNotNullParameter(txRenderViewFactory, "txRenderViewFactory");
        channel = new MethodChannel(messenger, "player_" + identifier);
        methodMap = new HashMap<>();
        // The handler is registered before the core exists; registering on a channel name already
        // in use replaces the earlier handler, so two players sharing an identifier would leave
        // only the newer one reachable.
        channel.setMethodCallHandler(this);
        this.txRenderViewFactory = txRenderViewFactory;
        final Class<?> clazz;
        // For example, coreMode 1 builds a TxLivePlayerFlutter that renders through the view
        // factory; 0, 2 or any other value builds a TxLivePlayerProxy.
        if (coreMode == 1) {
            playerCore = new TxLivePlayerFlutter(context, channel, txRenderViewFactory);
            clazz = TxLivePlayerFlutter.class;
        } else {
            playerCore = new TxLivePlayerProxy(context, channel);
            clazz = TxLivePlayerProxy.class;
        }
        this.clazz = clazz;
    }

    public final void destroy() {
        // Clearing the handler first stops further Dart calls from reaching a core that is being
        // torn down.
        channel.setMethodCallHandler(null);
        playerCore.destroy();
    }

    @NotNull
    public final TxLivePlayerCore getPlayerCore() {
        return playerCore;
    }

    @Override
    public void onMethodCall(@NonNull @NotNull final MethodCall call, @NonNull @NotNull final MethodChannel.Result result) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(result, "result");
        // default-argument bridges: the int mask marks the parameters left at their defaults
        Luke.log(Luke.INSTANCE, TxLiveConst.TAG, "onMethodCall -> method:" + call.method + ", arguments:" + call.arguments,
                null, null, 12, null);
        try {
            // For a Dart call "play", the first call resolves play(MethodCall, Result) on clazz
            // and stores it; later "play" calls skip the reflection lookup.
            Method method = methodMap.get(call.method);
            if (method == null) {
                // An unknown name throws NoSuchMethodException, so the method is never cached and
                // result is answered with notImplemented.
                method = clazz.getMethod(call.method, MethodCall.class, MethodChannel.Result.class);
                methodMap.put(call.method, method);
            }
            if (method != null) {
                // An exception thrown inside the core method arrives wrapped in
                // InvocationTargetException and falls to the last catch.
                method.invoke(playerCore, call, result);
            }
        } catch (NoSuchMethodException e) {
            // Failures are logged and result gets a reply, so the Dart side's future completes.
            Luke.logError(Luke.INSTANCE, TxLiveConst.TAG, "|method=" + call.method + "|arguments=" + call.arguments + "|error=", e,
                    null, 8, null);
            result.notImplemented();
        } catch (IllegalAccessException e) {
            Luke.logError(Luke.INSTANCE, TxLiveConst.TAG, "|method=" + call.method + "|arguments=" + call.arguments + "|error=", e,
                    null, 8, null);
            result.error("error", e.getMessage(), null);
        } catch (Exception e) {
            Luke.logError(Luke.INSTANCE, TxLiveConst.TAG, "|method=" + call.method + "|arguments=" + call.arguments + "|error=", e,
                    null, 8, null);
            result.error("error", e.getMessage(), null);
        }
    }


}
