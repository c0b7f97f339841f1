/*
 * Binds the player to a platform view that is looked up by id in the factory given at
 * construction. setRenderView replies with the player's own return code when the id leads to a
 * view. It replies -1 when no render view or no inner view exists, so Dart can tell a missing view
 * from an SDK result.
 */
package com.zendador.flutter.live.tencent.plugin.player;

import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zendador.flutter.live.tencent.utils.MethodUtils;
import com.zendador.flutter.live.tencent.view.LiveRenderViewFactory;
import com.zendador.flutter.live.tencent.view.V2LiveRenderView;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Plays into the platform view that LiveRenderViewFactory made under the id sent from Dart, as
 * TxLivePusherFlutter does for the pusher.
 */
@Keep
public final class TxLivePlayerFlutter extends TxLivePlayerCore {
    private final LiveRenderViewFactory txRenderViewFactory;

    public TxLivePlayerFlutter(Context context, MethodChannel channel, LiveRenderViewFactory txRenderViewFactory) {
        super(context, channel);
        this.txRenderViewFactory = txRenderViewFactory;
    }

    @Override
    public void setRenderView(MethodCall call, MethodChannel.Result result) {
        // -1 when no view is placed under the id
        int id = ((Number) MethodUtils.INSTANCE.getMethodParams(call, result, "id")).intValue();
        V2LiveRenderView renderView = txRenderViewFactory.getViewById(id);
        View view = renderView != null ? renderView.getView() : null;
        // The found view is cast to TXCloudVideoView before it is bound.
        result.success(view != null ? getPlayer().setRenderView((TXCloudVideoView) view) : -1);
    }
}
