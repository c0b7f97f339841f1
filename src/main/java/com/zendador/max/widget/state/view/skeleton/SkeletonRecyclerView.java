/*
 * A frame holding a RecyclerView that shows placeholder rows through a SkeletonAdapter. The
 * chained setters only store values; apply then copies them into the adapter, installs the layout
 * manager, adapter and decoration, and by default freezes the list's layout, so nothing changes on
 * screen until apply is called. Defaults are a vertical linear layout manager, 10 items, shimmer
 * on and layout suppression on.
 */
package com.zendador.max.widget.state.view.skeleton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendador.max.decoration.AGDecoration;
import com.zendador.max.widget.databinding.IgSkeletonRecyclerViewBinding;

import unnamed.ColorIds;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;

public final class SkeletonRecyclerView extends FrameLayout {
    /**
     * Its root is the RecyclerView itself, which apply configures.
     */
    public final IgSkeletonRecyclerViewBinding viewBinding;
    @LayoutRes
    public int itemLayoutRes;
    @DrawableRes
    public int placeholderRes;
    public RecyclerView.LayoutManager layoutManager;
    public AGDecoration decoration;

    public boolean shimmer = true;
    /**
     * The range annotation is only a lint hint; setItemCount stores any value.
     */
    @IntRange(
            from = 0L,
            to = 20L
    )
    public int itemCount;
    /**
     * When true, apply stops the list from laying out again, so the placeholders stay fixed.
     */
    public boolean suppressLayout;
    /**
     * One adapter for the life of the view, reconfigured on each apply.
     */
    public final SkeletonAdapter adapter;

    public final SkeletonRecyclerView setItemCount(@IntRange(from = 0L, to = 20L) int itemCount) {
        this.itemCount = itemCount;
        return this;
    }

    public final SkeletonRecyclerView apply() {
        this.adapter.setItemCount(this.itemCount);
        this.adapter.setPlaceholderRes(this.placeholderRes);
        this.adapter.setLayoutRes(this.itemLayoutRes);
        this.adapter.setShimmer(this.shimmer);
        RecyclerView recyclerView = this.viewBinding.getRoot();
        recyclerView.setLayoutManager(this.layoutManager);
        recyclerView.setAdapter(this.adapter);
        int decorationCount = recyclerView.getItemDecorationCount();

        for (int i = 0; i < decorationCount; ++i) {
            recyclerView.removeItemDecorationAt(i);
        }

        AGDecoration decoration = this.decoration;
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }

        // Suppression is skipped while a layout pass is running, and the code here only ever turns
        // it on, never off.
        if (recyclerView.isComputingLayout() || !this.suppressLayout) {
            return this;
        } else {
            // Layout and scroll requests are held back from here on, so the rows stay as first
            // laid out.
            recyclerView.suppressLayout(true);
            return this;
        }
    }

    public final SkeletonRecyclerView setItemLayout(@LayoutRes int layoutRes) {
        this.itemLayoutRes = layoutRes;
        return this;
    }

    public final SkeletonRecyclerView setDecoration(AGDecoration decoration) {
        this.decoration = decoration;
        return this;
    }

    public SkeletonRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.layoutManager = new LinearLayoutManager(context);
        this.itemCount = 10;
        // No setter exists for this, so it stays true unless the public field is changed.
        this.suppressLayout = true;
        this.adapter = new SkeletonAdapter();
        IgSkeletonRecyclerViewBinding viewBinding = IgSkeletonRecyclerViewBinding.inflate(LayoutInflater.from(context), this, true);
        this.viewBinding = viewBinding;
        // Fills behind the rows with the background color resource.
        this.setBackgroundColor(DensityUtils.getColor(ColorIds.background));
    }

    public SkeletonRecyclerView(Context context) {
        this(context, null);
    }

    /**
     * Bit 2 of mask drops attrs to null; the marker is not read.
     */
    public SkeletonRecyclerView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }
}
