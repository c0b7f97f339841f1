/*
 * Stand-in for XPopup (com.lxj:xpopup), which no registry serves; written from the app's callers,
 * with the members they call only (some under the short names the app's code uses).
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

/** A popup whose content fills the screen height at the right edge (left with PopupPosition.Left). */
public class DrawerPopupView extends BasePopupView {
    public FrameLayout drawerContentContainer;

    public DrawerPopupView(Context context) {
        super(context);
        drawerContentContainer = new FrameLayout(context);
        drawerContentContainer.setClickable(true);
        addView(drawerContentContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.END));
    }

    @Override
    public ViewGroup getPopupContentView() {
        return drawerContentContainer;
    }

    @Override
    protected void doAttach() {
        LayoutParams params = (LayoutParams) drawerContentContainer.getLayoutParams();
        params.gravity = popupInfo.popupPosition == PopupPosition.Left ? Gravity.START : Gravity.END;
        int height = getPopupHeight();
        params.height = height > 0 ? height : ViewGroup.LayoutParams.MATCH_PARENT;
        drawerContentContainer.setLayoutParams(params);
    }
}
