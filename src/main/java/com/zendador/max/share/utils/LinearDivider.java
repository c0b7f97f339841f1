/*
 * Spaces items in a single row or column by adapter position. The first item gets edgeSpacing
 * before it and itemSpacing after it. The item at itemCount - 1 gets only lastItemSpacing after
 * it. All others get itemSpacing after them. itemCount is fixed at construction and is compared
 * directly with adapter positions. adjustSpacing can widen both edge values later.
 */
package com.zendador.max.share.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.DeviceUtils;
import kotlin.ranges.RangesKt;

public final class LinearDivider extends RecyclerView.ItemDecoration {
    public final int itemCount;
    public final int itemSpacing;
    public final boolean horizontal;
    public int edgeSpacing;
    public int lastItemSpacing;

    public final boolean skipSingleItem; // 是否跳过单项的情况

    public LinearDivider(int itemCount, int itemSpacing, int edgeSpacing, int lastItemSpacing, boolean horizontal, boolean skipSingleItem) {
        this.itemCount = itemCount;
        this.itemSpacing = itemSpacing;
        this.edgeSpacing = edgeSpacing;
        this.lastItemSpacing = lastItemSpacing;
        this.horizontal = horizontal;
        this.skipSingleItem = skipSingleItem;
    }

    public LinearDivider(int itemCount, int itemSpacing, int edgeSpacing, int lastItemSpacing, boolean horizontal) {
        this(itemCount, itemSpacing, edgeSpacing, lastItemSpacing, horizontal, false);
    }

    /**
     * Each set mask bit replaces one argument with a default: 0x2 gives itemSpacing 16dp, 0x4 and
     * 0x8 give edge and last spacing 38dp, and 0x10 and 0x20 give false.
     */
    public LinearDivider(int itemCount, int itemSpacing, int edgeSpacing, int lastItemSpacing, boolean horizontal, boolean skipSingleItem, int mask, DefaultConstructorMarker marker) {
        this(itemCount, (mask & 2) != 0 ? DensityUtils.dp2px(16) : itemSpacing, (mask & 4) != 0 ? DensityUtils.dp2px(38) : edgeSpacing,
                (mask & 8) != 0 ? DensityUtils.dp2px(38) : lastItemSpacing, (mask & 0x10) != 0 ? false : horizontal, (mask & 0x20) != 0 ? false : skipSingleItem);
    }

    public final void adjustSpacing(int leftSpace) {
        // For a 1080px screen and leftSpace 600, this gives 239.
        int spacing = (DeviceUtils.getScreenWidth() - leftSpace) / 2 - 1;
        edgeSpacing = RangesKt.coerceAtLeast(spacing, edgeSpacing);
        // Compares against the already updated edgeSpacing, so after this call lastItemSpacing
        // equals edgeSpacing. A starting edgeSpacing of 114 makes both 239.
        lastItemSpacing = RangesKt.coerceAtLeast(spacing, edgeSpacing);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position;
        // 单项不设置边距
        if (skipSingleItem && itemCount == 1) {
            return;
        }
        if (horizontal) {
            // 横向排列时设置水平边距
            position = parent.getChildAdapterPosition(view);
            // An unknown position (-1) matches neither end and gets only itemSpacing.
            if (position == 0) {
                // 首个item设置左边距和右侧间距
                outRect.set(edgeSpacing, 0, itemSpacing, 0);
            } else if (position == itemCount - 1) {
                // 最后一个item设置右边距
                outRect.set(0, 0, lastItemSpacing, 0);
            } else {
                // 其他item仅设置右侧间距
                outRect.set(0, 0, itemSpacing, 0);
            }
        } else {
            // 竖向排列时设置垂直边距
            position = parent.getChildAdapterPosition(view);
            if (position == 0) {
                // 首个item设置上边距和下方间距
                outRect.set(0, edgeSpacing, 0, itemSpacing);
            } else if (position == itemCount - 1) {
                // 最后一个item设置下边距
                outRect.set(0, 0, 0, lastItemSpacing);
            } else {
                // 其他item仅设置下方间距
                outRect.set(0, 0, 0, itemSpacing);
            }
        }
    }
}
