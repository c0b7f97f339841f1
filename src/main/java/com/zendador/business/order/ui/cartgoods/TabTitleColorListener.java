/*
 * Marks a tab title as selected by switching its paint to fake bold and its colour to the selected
 * colour resource, and reverts both on deselect. The enter and leave callbacks do nothing, so
 * titles change in one step instead of blending while the pager is dragged.
 */
package com.zendador.business.order.ui.cartgoods;

import android.content.Context;
import android.text.TextPaint;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import unnamed.PagerTitleView;
import unnamed.ResourceIdsOne;

public final class TabTitleColorListener implements PagerTitleView.OnPagerTitleChangeListener {

    /**
     * The text view's own paint, so toggling fake bold changes how that view draws its text.
     */
    public final TextPaint paint;
    public final TextView textView;
    public final Context context;

    @Override
    public void onDeselected(int index, int totalCount) {
        this.paint.setFakeBoldText(false);
        this.textView.setTextColor(ContextCompat.getColor(this.context, ResourceIdsOne.tabTitleNormal));
    }

    @Override
    public void onSelected(int index, int totalCount) {
        this.paint.setFakeBoldText(true);
        this.textView.setTextColor(ContextCompat.getColor(this.context, ResourceIdsOne.tabTitleSelected));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean isLeftToRight) {
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean isLeftToRight) {
    }

    public TabTitleColorListener(TextPaint paint, TextView textView, Context context) {
        this.paint = paint;
        this.textView = textView;
        this.context = context;
    }
}
