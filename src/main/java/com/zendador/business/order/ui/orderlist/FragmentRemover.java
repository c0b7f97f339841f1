/*
 * A zero-argument callback that removes the page at one position from the activity's fragments
 * cache. OrderPagerAdapter hands one to each page it creates, and the page's fragment can run it
 * to drop its own entry.
 */
package com.zendador.business.order.ui.orderlist;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Drops the cached fragment of a page from the activity.
 */
public final class FragmentRemover extends Lambda implements Function0 {
    public final OrderManagerActivity activity;
    public final int position;

    public FragmentRemover(OrderManagerActivity activity, int position) {
        super(0);
        this.activity = activity;
        this.position = position;
    }

    @Override
    public Object invoke() {
        removeFragment();
        return Unit.INSTANCE;
    }

    public final void removeFragment() {
        // This only deletes the SparseArray entry for this position, and it does nothing if the
        // key is absent. The fragment itself is left to ViewPager2's adapter.
        this.activity.fragments.remove(this.position);
    }
}
