/*
 * Plugs a FrameLayout into the consecutive scroller library by reporting which view actually
 * scrolls. That is its second child when that child is a RecyclerView, and the layout itself
 * otherwise. getScrolledViews wraps the same choice in a one-element mutable list, so both
 * callbacks always agree.
 */
package com.zendador.max.goods.grass.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.collections.CollectionsKt;
import com.donkingliang.consecutivescroller.IConsecutiveScroller;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GrassConsecutiveFrameLayout extends FrameLayout implements IConsecutiveScroller {

    public GrassConsecutiveFrameLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public GrassConsecutiveFrameLayout(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // The mask picks defaults. Bit 2 replaces the attribute set with null, and bit 4 replaces
        // the style with 0. For example, the two-argument constructor passes mask 4, so it keeps
        // attributeSet and uses style 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    public GrassConsecutiveFrameLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    // The second child is the scrolling list when it is a RecyclerView
    @Override
    public View getCurrentScrollerView() {
        // With zero or one child there is no second child to inspect, so the layout reports
        // itself.
        if ( getChildCount() < 2 ) {
            return this;
        }
        View childAt = getChildAt(1);
        return childAt instanceof RecyclerView ? childAt : this;
    }

    @Override
    public List<View> getScrolledViews() {
        return CollectionsKt.mutableListOf(new View[]{getCurrentScrollerView()});
    }
}
