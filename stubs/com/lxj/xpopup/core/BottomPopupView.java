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
    public SmartDragLayout OooOo;

    public BottomPopupView(Context context) {
        super(context);
        OooOo = new SmartDragLayout(context);
        // the library's layout gives its drag layout this id, by which the app's popups look it up
        OooOo.setId(context.getResources().getIdentifier("bottomPopupContainer", "id", context.getPackageName()));
        OooOo.setClickable(true);
        addView(OooOo, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
    }

    @Override
    public ViewGroup getPopupContentView() {
        return OooOo;
    }

    /** The popup's own content: what sits in the drag layout. */
    @Override
    public View getPopupImplView() {
        return OooOo.getChildCount() > 0 ? OooOo.getChildAt(0) : super.getPopupImplView();
    }
}
