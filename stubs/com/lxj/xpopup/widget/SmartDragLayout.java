/*
 * Stand-in for XPopup (com.lxj:xpopup), which no registry serves; written from the app's callers,
 * with the members they call only (some under the short names the app's code uses).
 */
package com.lxj.xpopup.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The container of a bottom popup. The stand-in lays out its content as a FrameLayout and does
 * not follow drags; its settings are kept.
 */
public class SmartDragLayout extends FrameLayout {
    private boolean enableDrag = true;
    private boolean dismissOnTouchOutside = true;
    private boolean hasShadowBg = true;
    private boolean threeDrag;
    private OnCloseListener listener;

    public SmartDragLayout(Context context) {
        this(context, null);
    }

    public SmartDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnCloseListener {
        void onClose();

        void onOpen();
    }

    public void enableDrag(boolean enable) {
        enableDrag = enable;
    }

    public void dismissOnTouchOutside(boolean dismiss) {
        dismissOnTouchOutside = dismiss;
    }

    public void hasShadowBg(boolean shadow) {
        hasShadowBg = shadow;
    }

    public void isThreeDrag(boolean three) {
        threeDrag = three;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        // The listener is kept but never called here. The library's layout calls onOpen and
        // onClose as it opens or is dragged shut.
        this.listener = listener;
    }
}
