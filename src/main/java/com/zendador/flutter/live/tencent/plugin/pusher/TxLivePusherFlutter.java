/*
 * Implements setRenderView for previews embedded as Flutter platform views. The Dart side passes a
 * view id, and the view registered under that id in the LiveRenderViewFactory becomes the pusher's
 * render target.
 */
package com.zendador.flutter.live.tencent.plugin.pusher;

import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;

import com.zendador.flutter.live.tencent.utils.MethodUtils;
import com.zendador.flutter.live.tencent.view.LiveRenderViewFactory;
import com.zendador.flutter.live.tencent.view.V2LiveRenderView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

@Keep
public final class TxLivePusherFlutter extends TxLivePusherCore {

    private final LiveRenderViewFactory txRenderViewFactory;

    public TxLivePusherFlutter(Context context, MethodChannel channel, int mode, LiveRenderViewFactory txRenderViewFactory) {
        super(context, channel, mode);
        this.txRenderViewFactory = txRenderViewFactory;
    }

    @Override
    public void setRenderView(MethodCall call, MethodChannel.Result result) {
        // The id arrives as a Number and is truncated to int before the factory lookup.
        final int id = ((Number) MethodUtils.INSTANCE.getMethodParams(call, result, "id")).intValue();
        final V2LiveRenderView renderView = txRenderViewFactory.getViewById(id);
        final View view = renderView != null ? renderView.getView() : null;
        // Replies -1 when no render view is registered under the id or it has no view. Otherwise
        // the view is cast to TXCloudVideoView, which throws if it is another View type.
        result.success(view != null ? getPusher().setRenderView((TXCloudVideoView) view) : -1);
    }
}
