/*
 * Stand-in for ConsecutiveScroller (com.donkingliang:consecutivescroller), which no registry
 * serves; written from the app's callers, with the members they call only.
 */
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Lays its children out one below the other, as a vertical LinearLayout does; the children do
 * not scroll as one list.
 */
public class ConsecutiveScrollerLayout extends LinearLayout {
    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** How far the layout itself is scrolled. */
    public int getOwnScrollY() {
        return getScrollY();
    }

    /** Scrolls the layout so that child starts at its top. */
    public void scrollToChild(android.view.View child) {
        scrollTo(0, child.getTop());
    }

    /** Told of each change of the layout's own scroll. */
    public interface OnScrollChangeListener {
        void onScrollChange(android.view.View v, int scrollY, int oldScrollY, int scrollState);
    }

    private OnScrollChangeListener verticalScrollListener;

    public void setOnVerticalScrollChangeListener(OnScrollChangeListener l) {
        verticalScrollListener = l;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (verticalScrollListener != null && t != oldt) {
            verticalScrollListener.onScrollChange(this, t, oldt, 0);
        }
    }

    /** Stops a fling in progress; this layout does not fling, so there is none to stop. */
    public void OooooO0() {
    }

    /** Lays the children out again after one of them changed size. */
    public void OooO0O0() {
        requestLayout();
    }
}
