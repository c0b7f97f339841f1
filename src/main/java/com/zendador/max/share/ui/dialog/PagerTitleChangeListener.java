/*
 * Listener for one tab title, holding that tab's label view, its paint and the dialog. On
 * selection it stores the index as the dialog's currentPage, applies the selected colour and fake
 * bold, and refreshes the bottom bar for the video page. On deselection it restores the normal
 * colour and weight. Enter and leave progress are ignored.
 */
package com.zendador.max.share.ui.dialog;

import android.text.TextPaint;
import android.widget.TextView;

import unnamed.ColorRes2;
import unnamed.PagerTitleView;
import unnamed.ResUtils;

public final class PagerTitleChangeListener implements PagerTitleView.OnPagerTitleChangeListener {
    public final EditShareContentDialog this$0;
    public final TextView $view;
    public final TextPaint $paint;

    public PagerTitleChangeListener(EditShareContentDialog dialog, TextView textView, TextPaint textPaint) {
        this.this$0 = dialog;
        this.$view = textView;
        this.$paint = textPaint;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // currentPage is what shareTo branches on, so this write decides which content is shared.
        EditShareContentDialog.access$setCurrentPage$p(this.this$0, index);
        this.$view.setTextColor(ResUtils.getColor(ColorRes2.selectedTitleColor));
        this.$paint.setFakeBoldText(true);
        this.this$0.updateBottomBarVisibility();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        this.$view.setTextColor(ResUtils.getColor(ColorRes2.normalTitleColor));
        this.$paint.setFakeBoldText(false);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }
}
