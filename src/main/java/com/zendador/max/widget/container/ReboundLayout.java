/*
 * Adds a rubber-band pull to a RecyclerView placed as the first child of a LinearLayout. The
 * list's laid-out bounds are saved after each layout. When the list shows its last item fully and
 * the finger moves up, the children's touch is cancelled and the list is laid out shifted by 30%
 * of the travel. On release, cancel or a touch outside the list's vertical span, it slides back
 * with a TranslateAnimation; ordinary moves and taps pass to the children.
 */
package com.zendador.max.widget.container;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ReboundLayout extends LinearLayout {

    public final int animDuration = 300;
    public final Rect originalBounds = new Rect();
    public RecyclerView recyclerView;
    public float downY;
    /**
     * Cleared once a pull moves the list; the following UP is then kept from the children so it
     * does not act as a click.
     */
    public boolean isTapCandidate;
    public final float dragRatio = 0.3F;
    /**
     * True while the list is displaced, so a later UP, CANCEL or out-of-bounds event slides it
     * back.
     */
    public boolean rebounding;
    public ScrollListener scrollListener;

    public ReboundLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public final boolean isAtTop() {
        // Returns false unconditionally, so a downward move is never an edge pull and always
        // passes to the children.
        return false;
    }

    public final boolean isAtBottom() {
        RecyclerView recyclerView = this.recyclerView;
        RecyclerView.Adapter adapter = recyclerView != null ? recyclerView.getAdapter() : null;
        // With no adapter the count defaults to 1. Without a LinearLayoutManager the last visible
        // position is 0, which passes the next test only when the list has at most one item.
        int itemCount = adapter != null ? adapter.getItemCount() : 1;
        RecyclerView recyclerView1 = this.recyclerView;
        RecyclerView.LayoutManager layoutManager = recyclerView1 != null ? recyclerView1.getLayoutManager() : null;
        LinearLayoutManager linearLayout = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
        int lastVisibleItemPosition = linearLayout != null ? linearLayout.findLastVisibleItemPosition() : 0;
        if (lastVisibleItemPosition < itemCount - 1) {
            return false;
        }

        RecyclerView recyclerView2 = recyclerView;
        RecyclerView.LayoutManager layoutManager2 = recyclerView2 != null ? recyclerView2.getLayoutManager() : null;
        LinearLayoutManager linearLayout2 = layoutManager2 instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager2 : null;
        int firstVisibleItemPosition = linearLayout2 != null ? linearLayout2.findFirstVisibleItemPosition() : 0;
        ViewGroup recyclerView3 = recyclerView;
        int childCount = recyclerView3 != null ? recyclerView3.getChildCount() : 0;
        // Child index of the last visible item is its distance from the first visible position,
        // capped at the last attached child; positions 15 to 19 with 5 children give index 4.
        int min = Math.min(lastVisibleItemPosition - firstVisibleItemPosition, childCount - 1);
        ViewGroup recyclerView4 = recyclerView;
        View childAt = recyclerView4 != null ? recyclerView4.getChildAt(min) : null;
        if (childAt == null) {
            return false;
        }
        int bottom = childAt.getBottom();
        ViewGroup recyclerView5 = recyclerView;
        int bottom2 = recyclerView5 != null ? recyclerView5.getBottom() : 0;
        ViewGroup recyclerView6 = recyclerView;
        // The child's bottom is in list coordinates, so it is compared with the list's height
        // (bottom minus top): the last item must end at or above the list's lower edge.
        return bottom <= bottom2 - (recyclerView6 != null ? recyclerView6.getTop() : 0);
    }

    public final void dispatchCancelEvent(MotionEvent event) {
        // The event object itself is rewritten as CANCEL and sent to the children, so any press or
        // scroll they started ends while this layout takes over.
        event.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(event);
    }

    public final void reboundBack() {
        ViewGroup viewGroup = recyclerView;
        // The animation starts at the list's current distance from its saved top, e.g. -30 after a
        // 100px upward pull.
        int top2 = viewGroup != null ? viewGroup.getTop() - originalBounds.top : -originalBounds.top;
        TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, (float) top2, 0.0F);
        animation.setDuration(animDuration);
        ViewGroup viewGroup1 = recyclerView;
        if (viewGroup1 != null) {
            viewGroup1.startAnimation(animation);
        }
        ViewGroup viewGroup2 = recyclerView;
        if (viewGroup2 != null) {
            // The list is put back at its saved bounds at once; the animation draws it from the
            // old offset to 0, so it appears to slide back.
            viewGroup2.layout(originalBounds.left, originalBounds.top, originalBounds.right, originalBounds.bottom);
        }
        rebounding = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float y = event.getY();
        // y is in this layout's coordinates, the same space as the saved list bounds, so any event
        // at or beyond the list's top or bottom edge is consumed and ends a pull.
        if (y >= originalBounds.bottom || y <= originalBounds.top) {
            if (rebounding) {
                reboundBack();
            }
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                rebounding = false;
                isTapCandidate = true;
                return super.dispatchTouchEvent(event);

            case MotionEvent.ACTION_MOVE:
                // Travel since the reference point, truncated to whole pixels; negative means the
                // finger moved up.
                int action = (int) (event.getY() - downY);
                boolean topEdge = (action > 0f && isAtTop());
                boolean bottomEdge = (action < 0f && isAtBottom());
                if (!topEdge && !bottomEdge) {
                    // Outside an edge pull the reference follows the finger, so pull distance
                    // counts from where the list first reaches its end.
                    downY = event.getY();
                    rebounding = false;
                    isTapCandidate = true;
                    return super.dispatchTouchEvent(event);
                }
                dispatchCancelEvent(event);
                // Example: a 100px upward move gives -30, laying the list out 30px above its saved
                // position.
                int translationY = (int) (action * dragRatio);
                ViewGroup viewGroup = recyclerView;
                if (viewGroup != null) {
                    viewGroup.layout(originalBounds.left, originalBounds.top + translationY, originalBounds.right, originalBounds.bottom + translationY);
                }
                ScrollListener dragMoved = scrollListener;
                if (dragMoved != null) {
                    dragMoved.onDragMoved();
                }
                rebounding = true;
                isTapCandidate = false;
                return true;

            case MotionEvent.ACTION_CANCEL:
                if (rebounding) {
                    reboundBack();
                }
                return super.dispatchTouchEvent(event);

            case MotionEvent.ACTION_UP:
                if (rebounding) {
                    reboundBack();
                }
                if (isTapCandidate) {
                    return super.dispatchTouchEvent(event);
                }
                return true;
        }
        return true;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        View childAt = getChildAt(0);
        // Only a RecyclerView as the first child is used; otherwise recyclerView stays null and
        // the list queries return their fallback values.
        recyclerView = childAt instanceof RecyclerView ? (RecyclerView) childAt : null;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Bounds are read after the normal layout has placed the list at rest; with no
        // RecyclerView all four are 0.
        originalBounds.set(recyclerView != null ? recyclerView.getLeft() : 0, recyclerView != null ? recyclerView.getTop() : 0, recyclerView != null ? recyclerView.getRight() : 0, recyclerView != null ? recyclerView.getBottom() : 0);
    }

    public final void setScrollListener(ScrollListener listener) {
        scrollListener = listener;
    }

    public interface ScrollListener {
        void onDragMoved();
    }
}
