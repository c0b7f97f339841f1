/*
 * Subclass of FlutterView whose three constructors only forward to the parent. Its window-info
 * repository factory hands the parent null instead of a repository object, and it also carries a
 * constant log tag.
 */
package com.zendador.max.launcher.async.tasks.hook;

import android.content.Context;
import android.util.AttributeSet;

import io.flutter.embedding.android.FlutterSurfaceView;
import io.flutter.embedding.android.FlutterTextureView;
import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.android.WindowInfoRepositoryCallbackAdapterWrapper;

/**
 * 不创建 WindowInfoRepo，从而禁用窗口信息的异步回调
 */
public final class FlutterViewHook extends FlutterView {
    public FlutterViewHook(Context context, FlutterSurfaceView flutterSurfaceView) {
        super(context, flutterSurfaceView);
    }

    public FlutterViewHook(Context context, FlutterTextureView flutterTextureView) {
        super(context, flutterTextureView);
    }

    public FlutterViewHook(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public WindowInfoRepositoryCallbackAdapterWrapper createWindowInfoRepo() {
        // Returning null is the whole effect of the subclass; every other behaviour comes from
        // FlutterView.
        return null;
    }

    /**
     * Each instance holds the same constant, which getLogTag returns.
     */
    public final String logTag = "FlutterViewHook";

    public final String getLogTag() {
        return logTag;
    }

}
