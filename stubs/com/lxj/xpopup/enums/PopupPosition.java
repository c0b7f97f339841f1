/*
 * Stand-in for XPopup (com.lxj:xpopup), which no registry serves; written from the app's callers,
 * with the members they call only (some under the short names the app's code uses).
 */
package com.lxj.xpopup.enums;

/** Where a popup shows relative to its anchor (or which screen side a drawer comes from). */
public enum PopupPosition {
    Left, Right, Top, Bottom
}
