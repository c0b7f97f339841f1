/*
 * Connects the live-streaming support to the Flutter engine: attaching builds a
 * TXLivePluginManager from the engine binding, detaching asks that manager to destroy itself, and
 * the two observer setters hand player and pusher observers on to that same manager.
 */
package com.zendador.flutter.live;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zendador.flutter.live.tencent.TXLivePluginManager;
import com.zendador.flutter.live.tencent.plugin.player.TxLivePlayerCoreObserver;
import com.zendador.flutter.live.tencent.plugin.pusher.TxLivePushCoreObserver;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class GuangFlutterLivePlugin implements FlutterPlugin {
    /**
     * Null until onAttachedToEngine runs, which is why every use below checks it first; an
     * observer set before attach is dropped without effect.
     */
    private TXLivePluginManager liveManager;

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding flutterPluginBinding) {
        Intrinsics.checkNotNullParameter(flutterPluginBinding, "flutterPluginBinding");
        liveManager = new TXLivePluginManager(flutterPluginBinding);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        if (liveManager != null) {
            liveManager.destroy();
        }
    }

    /**
     * Null is passed through unchanged, so the manager decides what a null observer means.
     */
    public final void setTxLivePlayerCoreObserver(@Nullable TxLivePlayerCoreObserver observer) {
        if (liveManager != null) {
            liveManager.setTxLivePlayerCoreObserver(observer);
        }
    }

    public final void setTxLivePushCoreObserver(@Nullable TxLivePushCoreObserver observer) {
        if (liveManager != null) {
            liveManager.setTxLivePushCoreObserver(observer);
        }
    }
}
