/*
 * Stand-in for the live SDK's video view (LiteAV's TXCloudVideoView, served, but its class fails
 * the JVM's bytecode verification and renders through the SDK's native engine): a plain frame the
 * page lays out and hands to the pusher, which shows what it renders into it. It comes first on the
 * classpath and takes the served class's place.
 */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Shows no video here; the SDK renders the stream into it.
 */
public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
