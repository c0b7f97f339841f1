/*
 * Stand-in for XPopup (com.lxj:xpopup), which no registry serves; written from the app's callers,
 * with the members they call only (some under the short names the app's code uses).
 */
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

/** Makes popups: a Builder collects the settings and hands them to the popup in asCustom. */
public class XPopup {
    /** How long popups animate: the stand-in shows popups without animation either way. */
    public static void setAnimationDuration(int duration) {
    }

    public static class Builder {
        private final PopupInfo info = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder atView(View view) {
            info.atView = view;
            return this;
        }

        public Builder offsetX(int px) {
            info.offsetX = px;
            return this;
        }

        public Builder offsetY(int px) {
            info.offsetY = px;
            return this;
        }

        public Builder hasShadowBg(boolean shadow) {
            info.hasShadowBg = shadow;
            return this;
        }

        public Builder shadowBackground(boolean shadow) {
            return hasShadowBg(shadow);
        }

        public Builder dismissOnTouchOutside(Boolean dismiss) {
            info.isDismissOnTouchOutside = dismiss == null || dismiss;
            return this;
        }

        public Builder dismissOnBackPressed(Boolean dismiss) {
            info.OooOooo = dismiss == null || dismiss;
            return this;
        }

        /** How the popup comes in: the stand-in shows popups without animation either way. */
        public Builder popupAnimation(PopupAnimation animation) {
            return this;
        }

        public Builder isRequestFocus(boolean focus) {
            info.OooOo00 = focus;
            return this;
        }

        public Builder enableDrag(boolean enable) {
            info.enableDrag = enable;
            return this;
        }

        public Builder isDarkTheme(Boolean dark) {
            info.isDarkTheme = dark != null && dark;
            return this;
        }

        public Builder popupPosition(PopupPosition position) {
            info.popupPosition = position;
            return this;
        }

        public Builder popupSide(PopupPosition position) {
            return popupPosition(position);
        }

        /** Destroy the popup on dismiss: the stand-in keeps nothing after a dismiss anyway. */
        public Builder isDestroyOnDismiss(boolean destroyOnDismiss) {
            return this;
        }

        /** A shade over the status bar: the stand-in draws none. */
        public Builder hasStatusBarShadow(boolean shadow) {
            return this;
        }

        /** Show as a view in the activity rather than a dialog: the stand-in always does. */
        public Builder isViewMode(boolean viewMode) {
            return this;
        }

        /** The app's short names for hasShadowBg, isRequestFocus and isDarkTheme. */
        public Builder OooO(boolean shadow) {
            return hasShadowBg(shadow);
        }

        public Builder OooOO0O(boolean focus) {
            return isRequestFocus(focus);
        }

        public Builder OooO0oO(Boolean dark) {
            return isDarkTheme(dark);
        }

        /** Gives the settings to the popup and returns it (to show). */
        public BasePopupView asCustom(BasePopupView popup) {
            // The settings are copied field by field into the popup's own PopupInfo, where XPopup
            // hands the popup the builder's PopupInfo itself.
            PopupInfo target = popup.popupInfo;
            target.atView = info.atView;
            target.popupPosition = info.popupPosition;
            target.hasShadowBg = info.hasShadowBg;
            target.isDismissOnTouchOutside = info.isDismissOnTouchOutside;
            target.enableDrag = info.enableDrag;
            target.offsetX = info.offsetX;
            target.offsetY = info.offsetY;
            target.OooOo00 = info.OooOo00;
            target.OooOooo = info.OooOooo;
            target.isDarkTheme = info.isDarkTheme;
            return popup;
        }
    }
}
