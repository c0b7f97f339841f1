/*
 * Lets the user pull a LinearLayout past its content to reveal a second child and fire a callback.
 * After each global layout, until the listener removes itself, the first child becomes the content
 * and an optional second child becomes the more view. The more view's size along the orientation
 * is the pull distance needed to trigger. Moves past the slop along the layout's axis, where the
 * content cannot scroll further, are intercepted. onTouchEvent then turns finger travel into a
 * scroll offset clamped to that size; on release it fires the listener if the size was reached and
 * animates back through the OverScroller and computeScroll.
 */
package com.zendador.max.widget.container;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import unnamed.DragSeeMoreStyleable;

/**
 * 拖拽=查看更多
 */
public class DragSeeMoreLayout extends LinearLayout {

    /* 拖拽距离系数 */
    public float dragFactor = 0.7f;
    /* 滚动动画时长 */
    public int scrollDuration = 250;

    /* 拖拽触发回调 */
    public OnDragListener dragListener;

    /* 滚动器 */
    public OverScroller scroller;

    /* 目标尺寸 */
    public float childSize;
    /* 初始触摸位置 */
    public float downX, downY;

    /* 最小滑动距离阈值 */
    public float touchSlop;
    /* 拖拽起始坐标 */
    public float dragStartY, dragStartX;

    /* 子View容器 */
    public SparseArray<View> childViews;
    /* 实际内容子View */
    public View contentView;
    /**
     * Optional second child; its measured width (horizontal) or height (vertical) becomes
     * childSize, the pull needed before release triggers the listener.
     */
    public View moreView;

    /**
     * Used for inflation from XML; the default style attribute is 0.
     */
    public DragSeeMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public DragSeeMoreLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * 初始化
     */
    public final void init(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr
    ) {
        // Movement must exceed this scaled paging slop before shouldIntercept takes over a
        // gesture.
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledPagingTouchSlop();
        // The DecelerateInterpolator makes the settle-back animation started in release slow down
        // as it nears zero.
        scroller = new OverScroller(context, new DecelerateInterpolator());
        // Filled by the layout listener; handleDrag moves nothing until it holds at least one
        // child.
        childViews = new SparseArray<>();
        TypedArray typedArray = null;
        try {
            // Attributes are read through the DragSeeMoreStyleable table; on any exception the
            // trace is printed and the defaults set above remain.
            typedArray = context.obtainStyledAttributes(attrs, DragSeeMoreStyleable.ATTRS, defStyleAttr, 0);
            dragFactor = typedArray.getFloat(DragSeeMoreStyleable.DRAG_FACTOR, 0.7f);
            scrollDuration = typedArray.getInt(DragSeeMoreStyleable.SCROLL_DURATION, 250);
            // The stored factor is the complement of the attribute: the default 0.7 becomes 0.3,
            // so a 100px pull scrolls 30px, while values of 1 or more store 1, a one-to-one pull.
            if (dragFactor >= 1.0f) {
                dragFactor = 1f;
            } else {
                dragFactor = 1f - dragFactor;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The TypedArray is returned to the pool whether or not reading succeeded.
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
        // Child lookup is deferred to a layout pass, because during construction the children have
        // not been measured.
        initChildren();
    }

    /**
     * 设置拖拽监听器
     */
    public void setOnDragListener(
            @Nullable OnDragListener dragListener
    ) {
        this.dragListener = dragListener;
    }

    /**
     * 拖拽监听器
     */
    public interface OnDragListener {
        /**
         * 触发回调
         */
        void onDragTriggered(View child);
    }

    /**
     * 初始化子View
     */
    public final void initChildren() {
        // Runs after every global layout until it removes itself; with only one child no branch
        // removes it, so it just refreshes contentView and childViews each time.
        getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int childCount = getChildCount();
                        if (childCount < 1) {
                            // A layout with no children fails at its first layout pass, not at
                            // inflation.
                            throw new RuntimeException("DragSeeMoreLayout must has one child.");
                        }
                        for (int i = 0; i < childCount; i++) {
                            // Keys start at 1, so key i+1 holds child i, and later runs overwrite
                            // the same keys.
                            childViews.put(i + 1, getChildAt(i));
                        }
                        contentView = getChildAt(0);
                        if (childCount > 1) {
                            moreView = getChildAt(1);
                            int orientation = getOrientation();
                            switch (orientation) {
                                case LinearLayout.HORIZONTAL:
                                    if (moreView != null) {
                                        ViewGroup.LayoutParams layoutParams = moreView.getLayoutParams();
                                        // The more view's height is set to the content's measured
                                        // height minus its top and bottom padding.
                                        layoutParams.height = contentView.getMeasuredHeight()
                                                - contentView.getPaddingTop()
                                                - contentView.getPaddingBottom();
                                        moreView.setLayoutParams(layoutParams);
                                        // This measured width comes from the pass that just
                                        // finished; the new height applies from the next layout.
                                        childSize = moreView.getMeasuredWidth();
                                        // The listener stays registered while the more view's
                                        // layout width is not a positive fixed size (MATCH_PARENT
                                        // is -1, WRAP_CONTENT -2), so childSize is re-read after
                                        // later layouts.
                                        if (layoutParams.width > 0) {
                                            getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        }
                                    } else {
                                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    }
                                    break;
                                case LinearLayout.VERTICAL:
                                    if (moreView != null) {
                                        ViewGroup.LayoutParams layoutParams = moreView.getLayoutParams();
                                        // The more view's width is the content's measured width
                                        // minus each of the content's padding values.
                                        layoutParams.width = contentView.getMeasuredWidth()
                                                - contentView.getPaddingStart()
                                                - contentView.getPaddingEnd()
                                                - contentView.getPaddingLeft()
                                                - contentView.getPaddingRight();
                                        moreView.setLayoutParams(layoutParams);
                                        childSize = moreView.getMeasuredHeight();
                                        // Same rule as the horizontal case, keyed on a fixed
                                        // positive height.
                                        if (layoutParams.height > 0) {
                                            getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        }
                                    } else {
                                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    }
                                    break;
                            }
                        }
                    }
                });
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // While the scroller is still running, the layout jumps to its current position on the
        // orientation's axis. postInvalidate then requests another frame, which calls this again
        // until the animation ends.
        if (scroller.computeScrollOffset()) {
            switch (getOrientation()) {
                case LinearLayout.HORIZONTAL:
                    scrollTo(scroller.getCurrX(), 0);
                    break;
                case LinearLayout.VERTICAL:
                    scrollTo(0, scroller.getCurrY());
                    break;
                default:
                    break;
            }
            postInvalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release that lands during the settle animation ends it at its resting position
                // and still lets children see the up.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                    scrollTo(0, 0);
                    return false;
                }
                return false;
            // DOWN is never intercepted, so children still see each gesture's start; the recorded
            // point is the origin for the slop and direction tests in shouldIntercept.
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                boolean shouldIntercept = shouldIntercept(event);
                if (shouldIntercept) {
                    // The drag origin moves to where interception starts, so the slop distance
                    // already travelled is not added to the first scroll offset.
                    dragStartY = event.getY();
                    dragStartX = event.getX();
                }
                return shouldIntercept;
        }
        return false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // measureChildren measures every child that is not GONE again with this layout's own
        // specs, after LinearLayout's own pass.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // When the gesture reaches here without interception, the drag origin is the down
                // point itself.
                dragStartX = downX;
                dragStartY = downY;
                // A new touch stops any running settle animation at its current position.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                handleDrag(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel is treated like a release, so an interrupted pull still settles back and
                // may still trigger.
                release();
                break;
        }
        // Every event is consumed, including a DOWN that arrives because no child took it.
        return true;
    }

    /**
     * 判断是否拦截事件
     */
    public final boolean shouldIntercept(
            @NonNull MotionEvent event
    ) {
        // All four conditions must hold: travel beyond the slop, travel mostly along the axis, a
        // more view to reveal, and content that cannot scroll that way. The offset is the negated
        // travel: with downX 300 and x 250 it is 50, so a content still able to scroll toward its
        // end keeps the gesture.
        switch (getOrientation()) {
            case LinearLayout.HORIZONTAL:
                if (Math.abs(event.getX() - downX) > touchSlop
                        && Math.abs(event.getX() - downX) > Math.abs(event.getY() - downY)
                        && moreView != null
                        && !canChildScrollHorizontally(contentView, -(int) (event.getX() - downX), event)) {
                    return true;
                }
                break;
            case LinearLayout.VERTICAL:
                if (Math.abs(event.getY() - downY) > touchSlop
                        && Math.abs(event.getY() - downY) > Math.abs(event.getX() - downX)
                        && moreView != null
                        && !canChildScrollVertically(contentView, -(int) (event.getY() - downY))) {
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * 判断滚动距离内子View是否可以滚动
     */
    public final boolean canChildScrollHorizontally(
            @NonNull View child,
            int offset,
            @NonNull MotionEvent event
    ) {
        // Returns false whenever contentView is not yet set, whichever child is passed.
        if (contentView == null) return false;
        if (child instanceof HorizontalScrollView) {
            return child.canScrollHorizontally(offset);
        } else if (child instanceof RecyclerView) {
            RecyclerView childRV = (RecyclerView) child;
            RecyclerView.LayoutManager lm = childRV.getLayoutManager();
            // Without a LinearLayoutManager or StaggeredGridLayoutManager the list is treated as
            // horizontal and asked directly.
            int orientation = LinearLayout.HORIZONTAL;
            if (lm instanceof LinearLayoutManager) {
                orientation = ((LinearLayoutManager) lm).getOrientation();
            } else if (lm instanceof StaggeredGridLayoutManager) {
                orientation = ((StaggeredGridLayoutManager) lm).getOrientation();
            }
            // A vertical list never reports horizontal scrolling, so horizontal pulls over it can
            // be intercepted.
            return !(orientation == LinearLayoutManager.VERTICAL) && child.canScrollHorizontally(offset);
        } else if (child instanceof ViewGroup) {
            // Other containers recurse into the first child, in index order, whose on-screen box
            // contains the touch, and return false when none does; an empty container is asked
            // itself.
            ViewGroup vp = (ViewGroup) child;
            if (vp.getChildCount() > 0) {
                for (int i = 0; i < vp.getChildCount(); i++) {
                    if (isPointInView(vp.getChildAt(i), event)) {
                        return canChildScrollHorizontally(vp.getChildAt(i), offset, event);
                    }
                }
                return false;
            } else {
                return child.canScrollHorizontally(offset);
            }
        }
        return child.canScrollHorizontally(offset);
    }

    /**
     * 判断滚动距离内子View是否可以滚动
     */
    public final boolean canChildScrollVertically(
            @NonNull View child,
            int offset
    ) {
        // Only the given view is asked; unlike the horizontal check, no nested child is searched.
        return child.canScrollVertically(offset);
    }

    /**
     * 判断点击点是否在子View内
     */
    public final boolean isPointInView(
            @NonNull View v,
            @NonNull MotionEvent event
    ) {
        // 点击点坐标
        float rx = event.getRawX();
        // Raw coordinates are screen coordinates, matching the position from getLocationOnScreen
        // below.
        float ry = event.getRawY();
        // 子View的宽高度
        int width = v.getRight() - v.getLeft();
        int height = v.getBottom() - v.getTop();
        // 获取屏幕位置信息
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // 子View的区域
        int cx = location[0];
        // Edges are inclusive: a child at screen x 100 with width 50 accepts raw x from 100 to
        // 150.
        int cy = location[1];
        int cxRight = cx + width;
        int cyBottom = cy + height;
        // 判断触摸点是否在区域内
        return rx >= cx && rx <= cxRight && ry >= cy && ry <= cyBottom;
    }

    /**
     * 处理拖拽
     */
    public final void handleDrag(
            @NonNull MotionEvent event
    ) {
        int x = 0, y = 0;
        if (childViews.size() > 0) {
            switch (getOrientation()) {
                case LinearLayout.HORIZONTAL:
                    // The origin follows the finger whenever the finger is at or right of it, so
                    // after moving right and back left only travel left of the rightmost point
                    // counts.
                    if (event.getX() >= dragStartX) {
                        dragStartX = event.getX();
                    }
                    // Only leftward travel scrolls. With factor 0.3, origin 400 and finger at 200
                    // give (400-200)*0.3 = 60px, and a childSize of 50 then clamps it to 50.
                    x = (int) (dragStartX - event.getX() > 0 ? (dragStartX - event.getX()) * dragFactor : 0);
                    // The clamp applies only once childSize is positive; before that the pull has
                    // no upper bound.
                    if (childSize > 0 && Math.abs(x) >= childSize) x = (int) childSize;
                    break;
                case LinearLayout.VERTICAL:
                    if (event.getY() >= dragStartY) {
                        dragStartY = event.getY();
                    }
                    // Vertical mirror of the above: only upward travel from the origin scrolls,
                    // scaled by dragFactor.
                    y = (int) (dragStartY - event.getY() > 0 ? (dragStartY - event.getY()) * dragFactor : 0);
                    if (childSize > 0 && Math.abs(y) >= childSize) y = (int) childSize;
                    break;
            }
            // The axis not matching the orientation stays at 0, as does any orientation other than
            // the two handled.
            scrollTo(x, y);
        }
    }

    /**
     * 释放拖拽
     */
    public final void release() {
        // The trigger test uses the clamped scroll offset, so a pull held exactly at childSize
        // counts. The callback receives contentView, then the scroller animates from the current
        // offset back to 0 over scrollDuration.
        int startX = 0, startY = 0, dx = 0, dy = 0;
        switch (getOrientation()) {
            case LinearLayout.HORIZONTAL:
                startX = getScrollX();
                dx = -startX;
                // Example: with childSize 50, a scrollX of 50 fires the listener and 49 does not.
                if (dragListener != null && childSize > 0 && Math.abs(startX) >= childSize) {
                    dragListener.onDragTriggered(contentView);
                }
                break;
            case LinearLayout.VERTICAL:
                startY = getScrollY();
                dy = -startY;
                if (dragListener != null && childSize > 0 && Math.abs(startY) >= childSize) {
                    dragListener.onDragTriggered(contentView);
                }
                break;
        }
        // invalidate starts a redraw, whose computeScroll calls step the scroller frame by frame.
        scroller.startScroll(startX, startY, dx, dy, scrollDuration);
        invalidate();
    }
}
