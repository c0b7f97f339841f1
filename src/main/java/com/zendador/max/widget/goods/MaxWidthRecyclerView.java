package com.zendador.max.widget.goods;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that is never wider than its maximum width (no limit until one is set).
 */
public class MaxWidthRecyclerView extends RecyclerView {
    private int maxWidth = Integer.MAX_VALUE;

    public MaxWidthRecyclerView(Context context) {
        this(context, null);
    }

    public MaxWidthRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxWidth != Integer.MAX_VALUE) {
            int size = View.MeasureSpec.getSize(widthSpec);
            int mode = View.MeasureSpec.getMode(widthSpec);
            widthSpec = View.MeasureSpec.makeMeasureSpec(
                    mode == View.MeasureSpec.UNSPECIFIED ? maxWidth : Math.min(size, maxWidth),
                    mode == View.MeasureSpec.UNSPECIFIED ? View.MeasureSpec.AT_MOST : mode);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
