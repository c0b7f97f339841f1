package com.zendador.max.widget.recycleview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.DragSeeMoreStyleable;

/**
 * 限制最大高度的RecyclerView
 */

public final class MaxHeightRecyclerView extends RecyclerView {

    /**
     * Upper bound on the measured height in pixels; zero or less leaves the parent's height spec
     * unchanged.
     */
    public int maxHeight;

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, DragSeeMoreStyleable.STYLEABLE);
        // The attribute may hold a pixel size or a layout constant such as wrap_content, which is
        // negative and so disables the cap; when absent, the current value is kept.
        maxHeight = attributes.getLayoutDimension(DragSeeMoreStyleable.MAX_HEIGHT, maxHeight);
        attributes.recycle();
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // AT_MOST lets the list be shorter than the cap but never taller, and it replaces the
        // parent's spec, even when that spec was EXACTLY, unless the parent offers less than the cap.
        boolean parentSmaller = MeasureSpec.getMode(heightSpec) != MeasureSpec.UNSPECIFIED
                && MeasureSpec.getSize(heightSpec) < maxHeight;
        int callHeightSpec = maxHeight > 0 && !parentSmaller ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) : heightSpec;
        super.onMeasure(widthSpec, callHeightSpec);
    }

}
