/*
 * Stand-in for XPopup (com.lxj:xpopup), which no registry serves; written from the app's callers,
 * with the members they call only (some under the short names the app's code uses).
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.widget.SmartDragLayout;

/** A popup whose content sits at the bottom of the screen, full width. */
public class BottomPopupView extends BasePopupView {
    public SmartDragLayout bottomPopupContainer;

    public BottomPopupView(Context context) {
        super(context);
        bottomPopupContainer = new SmartDragLayout(context);
        // the library's layout gives its drag layout this id, by which the app's popups look it up
        bottomPopupContainer.setId(context.getResources().getIdentifier("bottomPopupContainer", "id", context.getPackageName()));
        bottomPopupContainer.setClickable(true);
        addView(bottomPopupContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
    }

    @Override
    public ViewGroup getPopupContentView() {
        return bottomPopupContainer;
    }

    /** The popup's own content: what sits in the drag layout. */
    @Override
    public View getPopupImplView() {
        return bottomPopupContainer.getChildCount() > 0 ? bottomPopupContainer.getChildAt(0) : super.getPopupImplView();
    }
}
