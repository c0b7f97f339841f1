/*
 * Base class for scan-frame overlays: a subclass draws the frame and returns, through
 * getPreviewRect, the area that decoding is limited to.
 */
package com.youzan.scan;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * The overlay over the camera preview that marks where codes are read: CaptureFragment takes the
 * preview rectangle from it (in the view's coordinates) to crop each frame before decoding.
 */
public abstract class AbsFinderView extends View {

    public AbsFinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract Rect getPreviewRect();
}
