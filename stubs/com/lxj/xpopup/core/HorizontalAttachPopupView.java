/*
 * Stand-in for XPopup (com.lxj:xpopup), which no registry serves; written from the app's callers,
 * with the members they call only (some under the short names the app's code uses).
 */
package com.lxj.xpopup.core;

import android.content.Context;

/**
 * An attached popup shown beside its anchor: to its right, or to its left when there is no room
 * on the right, vertically centred on it.
 */
public class HorizontalAttachPopupView extends AttachPopupView {
    public HorizontalAttachPopupView(Context context) {
        super(context);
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
        int left = anchor[0] - self[0];
        int right = left + popupInfo.atView.getWidth();
        int width = attachPopupContainer.getWidth();
        boolean toLeft = right + defaultOffsetX + width > getWidth();
        attachPopupContainer.setTranslationX((toLeft ? left - defaultOffsetX - width : right + defaultOffsetX)
                + popupInfo.offsetX);
        attachPopupContainer.setTranslationY(anchor[1] - self[1]
                + (popupInfo.atView.getHeight() - attachPopupContainer.getHeight()) / 2f + popupInfo.offsetY);
    }
}
