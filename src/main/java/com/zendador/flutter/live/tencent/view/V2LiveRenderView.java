/*
 * Wraps a TXCloudVideoView as a Flutter platform view. It keeps its id and factory so that dispose
 * can take it out of the factory's lookup.
 */
package com.zendador.flutter.live.tencent.view;

import android.content.Context;
import android.view.View;

import com.tencent.rtmp.ui.TXCloudVideoView;

import io.flutter.plugin.platform.PlatformView;

/**
 * The video view a Flutter page places for a live pusher or player: a LiteAV video view, found by
 * the id the Dart side gave it.
 */
public final class V2LiveRenderView implements PlatformView {
    private final int id;
    private final LiveRenderViewFactory factory;
    private TXCloudVideoView videoView;

    public V2LiveRenderView(Context context, int id, LiveRenderViewFactory factory) {
        this.id = id;
        this.factory = factory;
        this.videoView = new TXCloudVideoView(context);
    }

    public int getId() {
        return id;
    }

    @Override
    public View getView() {
        return videoView;
    }

    @Override
    public void dispose() {
        // Unregistering first stops getViewById from returning this view; after dispose, getView
        // returns null.
        factory.removeView(id);
        videoView = null;
    }
}
