/*
 * Stand-in for WheelView (com.contrarywind:wheelview), which no registry serves; written from the
 * app's callers, with the members they call only.
 */
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The scroll state of a wheel of items. The stand-in holds no items, so it draws nothing.
 */
public class WheelView extends View {
    /**
     * Only totalScrollY is ever set here; the other getters always give 0 or false, where the
     * library's change with its items and settings.
     */
    private float totalScrollY;
    private float itemHeight;
    private int initPosition;
    private int itemsCount;
    private boolean loop;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
        invalidate();
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getItemsCount() {
        return itemsCount;
    }

    /** Whether the items repeat endlessly. */
    public boolean isLoop() {
        return loop;
    }

    /** Stops a running fling. */
    public void cancelFuture() {
    }
}
