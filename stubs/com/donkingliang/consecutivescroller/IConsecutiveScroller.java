/*
 * Stand-in for ConsecutiveScroller (com.donkingliang:consecutivescroller), which no registry
 * serves; written from the app's callers, with the members they call only.
 */
package com.donkingliang.consecutivescroller;

import android.view.View;

import java.util.List;

/** A view whose inner scrolling views a ConsecutiveScrollerLayout scrolls as one list. */
public interface IConsecutiveScroller {

    /** The inner view that scrolls now. */
    View getCurrentScrollerView();

    /** All inner views that scroll. */
    List<View> getScrolledViews();
}
