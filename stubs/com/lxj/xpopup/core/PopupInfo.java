/*
 * Stand-in for XPopup (com.lxj:xpopup), which no registry serves; written from the app's callers,
 * with the members they call only (some under the short names the app's code uses).
 */
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

/** A popup's settings, filled by XPopup.Builder. */
public class PopupInfo {
    public View atView;
    public PopupPosition popupPosition;
    /** Dim the screen behind the popup. */
    public boolean hasShadowBg = true;
    /** A touch outside the content dismisses the popup. */
    public boolean isDismissOnTouchOutside = true;
    /** A bottom or drawer popup can be dragged away. */
    public boolean enableDrag = true;
    /** A bottom popup drags to three heights. */
    public boolean isThreeDrag;
    /** Offsets (px) of the content from its computed place. */
    public float offsetX;
    public float offsetY;
    /** The popup takes input focus (and keeps the status bar). */
    public boolean OooOo00 = true;
    /** The back key dismisses the popup. */
    public boolean OooOooo = true;
    /** Navigation bar colour while shown; 0 keeps it. */
    public int navigationBarColor;
    /** Whether the navigation bar stays while shown (false hides it). */
    public boolean hasNavigationBar;
    public boolean isDarkTheme;
    /** The largest size (px) the content may take; 0 leaves it free. */
    public int maxWidth;
    public int maxHeight;
}
