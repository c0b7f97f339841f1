/*
 * Implements setRenderView for a TXCloudVideoView that is handed in through setVideoView rather
 * than looked up by id. The view is bound to the pusher only if it is set and attached to a window
 * at call time.
 */
package com.zendador.flutter.live.tencent.plugin.pusher;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.core.view.ViewCompat;

import com.tencent.rtmp.ui.TXCloudVideoView;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

@Keep
public final class TxLivePusherProxy extends TxLivePusherCore {

    /**
     * Set from outside through setVideoView, and cleared by destroy after the pusher has stopped.
     */
    private TXCloudVideoView videoView;
    private boolean isPreviewing;

    public TxLivePusherProxy(Context context, MethodChannel channel, int mode) {
        super(context, channel, mode);
    }

    @Override
    public void destroy() {
        // super.destroy runs first, so the pusher stops and drops its observer before the view
        // reference is released.
        super.destroy();
        videoView = null;
    }

    public final TXCloudVideoView getVideoView() {
        return videoView;
    }

    @Override
    public void setRenderView(MethodCall call, MethodChannel.Result result) {
        isPreviewing = false;
        // Replies -1 when no view is set or the view is detached from its window. In those cases
        // the pusher's render target is left unchanged.
        result.success(videoView != null && ViewCompat.isAttachedToWindow(videoView) ? getPusher().setRenderView(videoView) : -1);
    }


    public final void setVideoView(TXCloudVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void stopCamera(MethodCall call, MethodChannel.Result result) {
        super.stopCamera(call, result);
        isPreviewing = false;
    }
}
