/*
 * Snaps RecyclerView pages so the target child's center lands centerOffset pixels past the
 * container's center on each scrollable axis. The constructor halves the offset it is given. Each
 * orientation helper is created lazily and cached on first use. After that, the cached helper is
 * reused whatever layout manager is passed.
 */
package com.zendador.max.share.utils;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class CustomPagerSnapHelper extends PagerSnapHelper {
    public int centerOffset;
    public OrientationHelper verticalHelper, horizontalHelper;

    public CustomPagerSnapHelper(int centerOffset) {
        this.centerOffset = centerOffset;
        // Stores half the argument, so passing 80 shifts the snap point by 40.
        this.centerOffset = (centerOffset / 2);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToCenter(targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToCenter(targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }
        return out;
    }

    public final int distanceToCenter(View targetView, OrientationHelper helper) {
        int childCenter = helper.getDecoratedStart(targetView) + (helper.getDecoratedMeasurement(targetView) / 2);
        int containerCenter = helper.getStartAfterPadding() + (helper.getTotalSpace() / 2);
        // Child start 100 and width 300 give a center of 250. A container with no padding and
        // space 1000 has center 500. With an offset of 40, the result is -290. Scrolling by that
        // moves the child's center to 540, which is 40 past center.
        return childCenter - centerOffset - containerCenter;
    }

    public final OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    public final OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }
}
