/*
 * Stand-in for ConsecutiveScroller (com.donkingliang:consecutivescroller), which no registry
 * serves; written from the app's callers, with the members they call only.
 */
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Lays its children out one below the other, each at its own height as the library does; the
 * layout scrolls over them when dragged or told to (scrollTo).
 */
public class ConsecutiveScrollerLayout extends LinearLayout {
    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * As the library measures: each child against the layout's own height, not against what the
     * children above it left, so each keeps its own height and the layout scrolls over them all
     * (a LinearLayout squeezed the sections below the first screenful to nothing). A layout whose
     * children share its height by weight measures as the LinearLayout it is.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getOrientation() != VERTICAL || hasWeightedChild()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = 0;
        int height = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            android.view.View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            height += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        width += getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getOrientation() != VERTICAL || hasWeightedChild()) {
            super.onLayout(changed, l, t, r, b);
            return;
        }
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            android.view.View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            top += lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight() + lp.bottomMargin;
        }
        contentHeight = top + getPaddingBottom();
    }

    /** The height of the children laid out one below another: how far the layout can scroll. */
    private int contentHeight;
    private float lastY;
    private boolean dragging;

    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent ev) {
        if (ev.getActionMasked() == android.view.MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == android.view.MotionEvent.ACTION_MOVE
                && Math.abs(ev.getY() - lastY) > android.view.ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            dragging = true;
        }
        return dragging && contentHeight > getHeight();
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent ev) {
        if (contentHeight <= getHeight()) {
            return super.onTouchEvent(ev);
        }
        // Only the layout itself scrolls here, while the library also scrolls the content of its
        // scrolling children in step with the layout.
        if (ev.getActionMasked() == android.view.MotionEvent.ACTION_MOVE) {
            int max = Math.max(0, contentHeight - getHeight());
            int y = (int) Math.max(0, Math.min(max, getScrollY() + lastY - ev.getY()));
            lastY = ev.getY();
            scrollTo(0, y);
        } else if (ev.getActionMasked() == android.view.MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
        }
        // Lifting the finger leaves the scroll where it is: unlike the library, this stub tracks
        // no velocity and never flings.
        return true;
    }

    private boolean hasWeightedChild() {
        for (int i = 0; i < getChildCount(); i++) {
            if (((LayoutParams) getChildAt(i).getLayoutParams()).weight > 0) {
                return true;
            }
        }
        return false;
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
            // The scroll state passed is always 0, where the library reports whether the layout is
            // idle, dragged or settling.
            verticalScrollListener.onScrollChange(this, t, oldt, 0);
        }
    }

    /** Stops a fling in progress; this layout does not fling, so there is none to stop. */
    public void stopScroll() {
    }

    /** Lays the children out again after one of them changed size. */
    public void checkLayoutChange() {
        requestLayout();
    }
}
