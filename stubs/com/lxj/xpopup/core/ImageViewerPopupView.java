/*
 * Stand-in for XPopup (com.lxj:xpopup), which no registry serves; written from the app's callers,
 * with the members they call only (some under the short names the app's code uses).
 */
package com.lxj.xpopup.core;

import android.content.Context;

/** A full-screen popup showing images one at a time. */
public class ImageViewerPopupView extends BasePopupView {
    /**
     * Gives no layout and no images, so showing it puts up only the dim layer, unlike XPopup's
     * pager of images.
     */
    public ImageViewerPopupView(Context context) {
        super(context);
    }
}
