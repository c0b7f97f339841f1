/*
 * Stand-in for XPopup (com.lxj:xpopup), which no registry serves; written from the app's callers,
 * with the members they call only (some under the short names the app's code uses).
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A popup whose content shows under its anchor view (above it when there is no room below),
 * aligned with the anchor's left edge plus the offsets.
 */
public class AttachPopupView extends BasePopupView {
    public FrameLayout attachPopupContainer;
    public int defaultOffsetX;
    public int defaultOffsetY;
    private boolean showUp;

    public AttachPopupView(Context context) {
        super(context);
        attachPopupContainer = new FrameLayout(context);
        attachPopupContainer.setClickable(true);
        addView(attachPopupContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    @Override
    public ViewGroup getPopupContentView() {
        return attachPopupContainer;
    }

    /** Whether the content went above the anchor. */
    public boolean isShowUpToTarget() {
        return showUp;
    }

    @Override
    protected void doAttach() {
        if (popupInfo.atView == null) {
            return;
        }
        int[] anchor = new int[2];
        int[] self = new int[2];
        popupInfo.atView.getLocationOnScreen(anchor);
        getLocationOnScreen(self);
        int anchorTop = anchor[1] - self[1];
        int anchorBottom = anchorTop + popupInfo.atView.getHeight();
        int contentHeight = attachPopupContainer.getHeight();
        showUp = anchorBottom + contentHeight > getHeight() && anchorTop - contentHeight >= 0;
        attachPopupContainer.setTranslationX(anchor[0] - self[0] + defaultOffsetX + popupInfo.offsetX);
        attachPopupContainer.setTranslationY((showUp ? anchorTop - contentHeight - defaultOffsetY
                : anchorBottom + defaultOffsetY) + popupInfo.offsetY);
    }
}
