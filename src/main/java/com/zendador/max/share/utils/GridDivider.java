/*
 * Gives grid items 1dp offsets chosen by adapter position. Items 0 to 2 have their own sides, as
 * the inline notes say, and every later item gets top and left.
 */
package com.zendador.max.share.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.DensityUtils;

public final class GridDivider extends RecyclerView.ItemDecoration {
    public final int dividerSize = DensityUtils.dp2px(1);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A view with no adapter position (NO_POSITION, -1) falls to the default case.
        switch (parent.getChildAdapterPosition(view)) {
            case 0:
                // 第一个item右边距和下边距为1dp
                outRect.set(0, 0, dividerSize, dividerSize);
                break;
            case 1:
                // 第二个item左边距和下边距为1dp
                outRect.set(dividerSize, 0, 0, dividerSize);
                break;
            case 2:
                // 第三个上边距和右边距为1dp
                outRect.set(0, dividerSize, dividerSize, 0);
                break;
            default:
                // 其余item上边距和左边距为1dp
                outRect.set(dividerSize, dividerSize, 0, 0);
                break;
        }
    }
}
