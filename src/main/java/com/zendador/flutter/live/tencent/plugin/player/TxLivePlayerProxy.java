/*
 * Keeps a native TXCloudVideoView handed in by the page and binds the player to it when Dart calls
 * setRenderView. The view can be set or replaced at any time, and only the one held at the moment
 * of the call is bound. destroy clears the reference after the player stops, so a later
 * setRenderView replies -1.
 */
package com.zendador.flutter.live.tencent.plugin.player;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.core.view.ViewCompat;

import com.tencent.rtmp.ui.TXCloudVideoView;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Plays into a video view the native page hands in through setVideoView, as TxLivePusherProxy does
 * for the pusher.
 */
@Keep
public final class TxLivePlayerProxy extends TxLivePlayerCore {
    private TXCloudVideoView videoView;

    public TxLivePlayerProxy(Context context, MethodChannel channel) {
        super(context, channel);
    }

    public final void setVideoView(TXCloudVideoView videoView) {
        // Doesn't bind by itself; binding waits for Dart's setRenderView.
        this.videoView = videoView;
    }

    public final TXCloudVideoView getVideoView() {
        return videoView;
    }

    @Override
    public void setRenderView(MethodCall call, MethodChannel.Result result) {
        // binds only a view that is set and on screen; -1 otherwise
        result.success(videoView != null && ViewCompat.isAttachedToWindow(videoView) ? getPlayer().setRenderView(videoView) : -1);
    }

    @Override
    public void destroy() {
        super.destroy();
        videoView = null;
    }
}
