/*
 * Serves one pusher's Dart calls over a MethodChannel named "pusher_" plus the identifier. The
 * constructor builds a push core chosen by pushCoreMode and passes it pushMode. onMethodCall
 * resolves a public method of the core's class by the Dart method name with parameters
 * (MethodCall, Result), caches it and invokes it on the core. destroy removes the handler before
 * destroying the core.
 */
package com.zendador.flutter.live.tencent.plugin;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zendador.flutter.live.tencent.TxLiveConst;
import com.zendador.flutter.live.tencent.plugin.pusher.TxLivePusherCore;
import com.zendador.flutter.live.tencent.plugin.pusher.TxLivePusherFlutter;
import com.zendador.flutter.live.tencent.plugin.pusher.TxLivePusherProxy;
import com.zendador.flutter.live.tencent.view.LiveRenderViewFactory;
import com.zendador.log.Luke;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.lang.reflect.Method;
import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 推流的插件
 */
@Keep
public final class TxLivePusherPlugin implements MethodChannel.MethodCallHandler {
    /**
     * Only the value 1 is compared against; PUSH_CORE_MODE_NATIVE and any other number both select
     * the proxy core.
     */
    public static final int PUSH_CORE_MODE_PLATFORMVIEW = 1;
    public static final int PUSH_CORE_MODE_NATIVE = 2;
    /**
     * Companion carries no members here; its marker constructor just delegates to the private one.
     */
    public static final Companion Companion = new Companion(null);

    @NotNull
    private final MethodChannel channel;
    @NotNull
    private final HashMap<String, Method> methodMap;
    @Nullable
    private TxLivePusherCore pusherCore;
    @NotNull
    private final Class<?> clazz;
    /**
     * Taken from the constructor unchanged and may be null; it stays fixed for the plugin's
     * lifetime.
     */
    @Nullable
    private final FlutterPlugin.FlutterAssets flutterAssets;

    public TxLivePusherPlugin(@NotNull final Context context,
                              int pushMode,
                              int pushCoreMode,
                              @NotNull String identifier,
                              @NotNull BinaryMessenger binaryMessenger,
                              @NotNull final LiveRenderViewFactory txRenderViewFactory,
                              @Nullable FlutterPlugin.FlutterAssets flutterAssets) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        Intrinsics.checkNotNullParameter(txRenderViewFactory, "txRenderViewFactory");
        this.flutterAssets = flutterAssets;

        // Dart must use the same identifier to reach this pusher; a second plugin with the same
        // identifier on this messenger replaces this handler.
        channel = new MethodChannel(binaryMessenger, "pusher_" + identifier);
        methodMap = new HashMap<>();
        channel.setMethodCallHandler(this);
        final Class<?> clazz;
        // For example, pushCoreMode 1 builds TxLivePusherFlutter with the render view factory; 2
        // builds TxLivePusherProxy without it.
        if (pushCoreMode == PUSH_CORE_MODE_PLATFORMVIEW) {
            pusherCore = new TxLivePusherFlutter(context, channel, pushMode, txRenderViewFactory);
            clazz = TxLivePusherFlutter.class;
        } else {
            pusherCore = new TxLivePusherProxy(context, channel, pushMode);
            clazz = TxLivePusherProxy.class;
        }
        this.clazz = clazz;
    }

    public final void destroy() {
        // Unregistering first means no Dart call reaches the core while or after it is destroyed.
        channel.setMethodCallHandler(null);
        pusherCore.destroy();
    }

    @NotNull
    public final TxLivePusherCore getPusherCore() {
        return pusherCore;
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(result, "result");
        // default-argument bridges: the int mask marks the parameters left at their defaults
        Luke.log(Luke.INSTANCE, TxLiveConst.TAG, "onMethodCall -> method:" + call.method + ", arguments:" + call.arguments,
                null, null, 12, null);
        try {
            Method method = methodMap.get(call.method);
            if (method == null) {
                // Throws NoSuchMethodException for an unknown name or a wrong signature, so
                // nothing is cached and result gets notImplemented.
                method = clazz.getMethod(call.method, MethodCall.class, MethodChannel.Result.class);
                methodMap.put(call.method, method);
            }
            if (method != null) {
                method.invoke(pusherCore, call, result);
            }
        } catch (NoSuchMethodException e) {
            // Errors are logged and answered on result, so the caller's future completes.
            Luke.logError(Luke.INSTANCE, TxLiveConst.TAG, "|method=" + call.method + "|arguments=" + call.arguments, e, null, 8, null);
            result.notImplemented();
        } catch (IllegalAccessException e) {
            Luke.logError(Luke.INSTANCE, TxLiveConst.TAG, "|method=" + call.method + "|arguments=" + call.arguments, e, null, 8, null);
            // Here the error code is the Dart method name and the message is the exception's
            // toString, unlike the player plugin's fixed code "error".
            result.error(call.method, String.valueOf(e), null);
        } catch (Exception e) {
            Luke.logError(Luke.INSTANCE, TxLiveConst.TAG, "|method=" + call.method + "|arguments=" + call.arguments, e, null, 8, null);
            // An exception thrown by the core comes wrapped in InvocationTargetException, so its
            // cause is reported instead: if the core throws IllegalStateException("busy"), the
            // message is "java.lang.IllegalStateException: busy" and not the wrapper's text.
            result.error(call.method, String.valueOf(e.getCause() != null ? e.getCause() : e), null);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
