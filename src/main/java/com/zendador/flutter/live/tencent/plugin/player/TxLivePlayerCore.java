/*
 * Wraps one V2TXLivePlayerImpl made in the constructor, whose PlayerObserver is registered at once
 * so that events are forwarded from the start. Each channel method reads its arguments through
 * MethodUtils, calls the player and returns the player's value through result.success. Events go
 * the other way through invokeListener as one "onPlayerListener" call. destroy stops playback and
 * clears the observer, after which no more events reach the channel.
 */
package com.zendador.flutter.live.tencent.plugin.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.annotation.Keep;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.zendador.flutter.live.tencent.utils.AndroidUtils;
import com.zendador.flutter.live.tencent.utils.EnumUtils;
import com.zendador.flutter.live.tencent.utils.MethodUtils;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps the player channel's calls (the Dart method names are these methods' names, looked up by
 * TXLivePlayerPlugin) onto one V2TXLivePlayer and sends its events back on the same channel, as
 * TxLivePusherCore does for the pusher. Subclasses decide how setRenderView finds its view.
 */
@Keep
public abstract class TxLivePlayerCore {
    /**
     * The channel the calls arrive on. In this class it is used only to send events.
     */
    private final MethodChannel channel;
    private final V2TXLivePlayer player;

    public TxLivePlayerCore(Context context, MethodChannel channel) {
        this.channel = channel;
        // Each core makes its own player, so two cores never share playback.
        this.player = new V2TXLivePlayerImpl(context);
        player.setObserver(new PlayerObserver());
    }

    public final V2TXLivePlayer getPlayer() {
        return player;
    }

    public abstract void setRenderView(MethodCall call, MethodChannel.Result result);

    public void destroy() {
        // Stopped before the observer is cleared.
        player.stopPlay();
        player.setObserver(null);
    }

    public final void startPlay(MethodCall call, MethodChannel.Result result) {
        // The url argument is read by name from the call.
        String url = (String) MethodUtils.INSTANCE.getMethodParams(call, result, "url");
        result.success(player.startPlay(url));
    }

    public void stopPlay(MethodCall call, MethodChannel.Result result) {
        result.success(player.stopPlay());
    }

    public final void isPlaying(MethodCall call, MethodChannel.Result result) {
        result.success(player.isPlaying());
    }

    public final void pauseAudio(MethodCall call, MethodChannel.Result result) {
        result.success(player.pauseAudio());
    }

    public final void resumeAudio(MethodCall call, MethodChannel.Result result) {
        result.success(player.resumeAudio());
    }

    public final void pauseVideo(MethodCall call, MethodChannel.Result result) {
        result.success(player.pauseVideo());
    }

    public final void resumeVideo(MethodCall call, MethodChannel.Result result) {
        result.success(player.resumeVideo());
    }

    public final void setPlayoutVolume(MethodCall call, MethodChannel.Result result) {
        // Dart numbers can arrive as different boxed types, so they are read as Number and then
        // converted.
        result.success(player.setPlayoutVolume(number(call, result, "volume").intValue()));
    }

    public final void setRenderRotation(MethodCall call, MethodChannel.Result result) {
        // The integer from Dart is turned into the SDK's rotation enum by EnumUtils.
        result.success(player.setRenderRotation(EnumUtils.getV2TXLiveRotation(number(call, result, "rotation").intValue())));
    }

    public final void setCacheParams(MethodCall call, MethodChannel.Result result) {
        // Both cache bounds are read as floats and passed in the order minTime, then maxTime.
        result.success(player.setCacheParams(number(call, result, "minTime").floatValue(),
                number(call, result, "maxTime").floatValue()));
    }

    public final void enableVolumeEvaluation(MethodCall call, MethodChannel.Result result) {
        result.success(player.enableVolumeEvaluation(number(call, result, "intervalMs").intValue()));
    }

    public final void snapshot(MethodCall call, MethodChannel.Result result) {
        result.success(player.snapshot());
    }

    /**
     * Casts whatever getMethodParams returns to Number. A non-numeric argument throws
     * ClassCastException here.
     */
    private static Number number(MethodCall call, MethodChannel.Result result, String key) {
        return (Number) MethodUtils.INSTANCE.getMethodParams(call, result, key);
    }

    /** The event's values, given as name, value, name, value, ... */
    private static Map<String, Object> params(Object... namesAndValues) {
        Map<String, Object> params = new HashMap<>();
        // Steps by two, so params("volume", 5) gives {volume=5}. Every call here passes names and
        // values in pairs.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            params.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return params;
    }

    /** Every event reaches Dart as {"type": the callback's name, "params": its values}. */
    private void invokeListener(String type, Map<String, Object> params) {
        // For example, volume 5 sends {"type": "onPlayoutVolumeUpdate", "params": {"volume": 5}}.
        channel.invokeMethod("onPlayerListener", params("type", type, "params", params));
    }

    /**
     * Only these six callbacks are overridden; no other player callback is forwarded from here.
     */
    private final class PlayerObserver extends V2TXLivePlayerObserver {
        @Override
        public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
            invokeListener("onError", codeAndMessage(code, msg, extraInfo));
        }

        @Override
        public void onWarning(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
            invokeListener("onWarning", codeAndMessage(code, msg, extraInfo));
        }

        @Override
        public void onVideoPlayStatusUpdate(V2TXLivePlayer player, V2TXLiveDef.V2TXLivePlayStatus status,
                V2TXLiveDef.V2TXLiveStatusChangeReason reason, Bundle extraInfo) {
            invokeListener("onVideoPlayStatusUpdate", status(status, reason, extraInfo));
        }

        @Override
        public void onAudioPlayStatusUpdate(V2TXLivePlayer player, V2TXLiveDef.V2TXLivePlayStatus status,
                V2TXLiveDef.V2TXLiveStatusChangeReason reason, Bundle extraInfo) {
            invokeListener("onAudioPlayStatusUpdate", status(status, reason, extraInfo));
        }

        @Override
        public void onPlayoutVolumeUpdate(V2TXLivePlayer player, int volume) {
            invokeListener("onPlayoutVolumeUpdate", params("volume", volume));
        }

        @Override
        public void onSnapshotComplete(V2TXLivePlayer player, Bitmap image) {
            // Only the size is sent, never the bitmap. A null image reports 0 by 0.
            invokeListener("onSnapshotComplete", params("width", image == null ? 0 : image.getWidth(),
                    "height", image == null ? 0 : image.getHeight()));
        }

        private Map<String, Object> codeAndMessage(int code, String msg, Bundle extraInfo) {
            // The Bundle is turned into a map so the channel can carry it.
            return params("code", code, "msg", msg, "extraInfo", AndroidUtils.getMapByBundle(extraInfo));
        }

        private Map<String, Object> status(V2TXLiveDef.V2TXLivePlayStatus status,
                V2TXLiveDef.V2TXLiveStatusChangeReason reason, Bundle extraInfo) {
            // Enums go as ordinals, and -1 stands for null. The third status constant, for
            // example, sends 2.
            return params("status", status == null ? -1 : status.ordinal(), "reason", reason == null ? -1 : reason.ordinal(),
                    "extraInfo", AndroidUtils.getMapByBundle(extraInfo));
        }
    }
}
