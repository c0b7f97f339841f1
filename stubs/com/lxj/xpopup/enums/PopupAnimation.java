/*
 * Part of the XPopup stand-in (not served): the animation kinds a popup can be given; the stand-in's
 * animator shows and hides at once whatever the kind.
 */
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter, TranslateAlphaFromBottom, TranslateFromBottom, NoAnimation
}
