/*
 * Creates one platform view per Flutter view id and records it in a concurrent map, so native
 * pusher and player code can find its render target by the id Dart passes. Each view removes
 * itself through removeView when it is disposed, so the map holds only live views.
 */
package com.zendador.flutter.live.tencent.view;

import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Makes the live video views the Flutter pages place, and keeps them by id until they are disposed,
 * so a pusher or player can render into the view the Dart side names.
 */
public final class LiveRenderViewFactory extends PlatformViewFactory {
    private final Map<Integer, V2LiveRenderView> views = new ConcurrentHashMap<>();

    public LiveRenderViewFactory(BinaryMessenger messenger) {
        super(new StandardMessageCodec());
    }

    @Override
    public PlatformView create(Context context, int viewId, Object args) {
        V2LiveRenderView view = new V2LiveRenderView(context, viewId, this);
        // A repeated id replaces the earlier entry, so lookups return the newest view.
        views.put(viewId, view);
        return view;
    }

    /** The view of the id, or null when none is placed. */
    public V2LiveRenderView getViewById(int id) {
        return views.get(id);
    }

    void removeView(int id) {
        views.remove(id);
    }
}
