/*
 * Extends a staggered grid layout manager so its scroll state survives the RecyclerView leaving
 * and re-entering the window. Detaching takes a state snapshot and sets a flag, attaching restores
 * the snapshot and clears the flag, and vertical scrolls do nothing while the flag is set.
 */
package com.zendador.max.widget.recycleview;

import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 保存状态的 {@link StaggeredGridLayoutManager}
 */
public final class StateStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    /**
     * Snapshot from the last detach; null before any detach, yet still passed to restore on the
     * first attach.
     */
    public Parcelable savedState;
    public boolean detached;

    /**
     * Bit 2 of mask replaces the given orientation with 1, the vertical constant; the marker is
     * not read.
     */
    public StateStaggeredGridLayoutManager(int spanCount, int orientation, int mask, DefaultConstructorMarker marker) {
        this(spanCount, (mask & 2) != 0 ? 1 : orientation);
    }

    public StateStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        // Reapplies the snapshot from the last detach, then clears the flag so scrolling works
        // again.
        onRestoreInstanceState(savedState);
        detached = false;
        super.onAttachedToWindow(view);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        savedState = onSaveInstanceState();
        detached = true;
        super.onDetachedFromWindow(view, recycler);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception ignored) {
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // While detached, a scroll request moves nothing and reports 0 pixels consumed.
        return detached ? 0 : super.scrollVerticallyBy(dy, recycler, state);
    }
}
