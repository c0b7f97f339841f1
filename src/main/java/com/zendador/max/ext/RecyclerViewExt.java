/*
 * Sets up a RecyclerView in one call: layout manager, fixed size, nested scrolling, decoration,
 * lifecycle-bound scroll callbacks, adapter and item animator, using FirstScreenItemAnimator when
 * no animator is given. setupRecyclerViewWithDefaults fills skipped arguments from a bit mask and
 * then calls setupRecyclerView, which calls addLifecycleScrollListener only when a lifecycle is
 * given.
 */
package com.zendador.max.ext;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class RecyclerViewExt {

    /**
     * Adds a scroll listener that forwards to the two callbacks, either of which may be null, and
     * removes the listener when the lifecycle reaches ON_DESTROY. view and lifecycle must not be
     * null; checkNotNullParameter throws otherwise.
     */
    public static final void addLifecycleScrollListener(final RecyclerView view,
                                                        Lifecycle lifecycle,
                                                        final Function2<? super RecyclerView, ? super Integer, Unit> onScrollStateChanged,
                                                        final Function3<? super RecyclerView, ? super Integer, ? super Integer, Unit> onScrolled) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        final RecyclerView.OnScrollListener scrollListener =
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                        // A null callback skips the event; the same holds for onScrolled below.
                        Function2 callback = onScrollStateChanged;
                        if (callback != null) {
                            callback.invoke(recyclerView, newState);
                        }

                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                        Function3 callback = onScrolled;
                        if (callback != null) {
                            callback.invoke(recyclerView, dx, dy);
                        }

                    }
                };
        // The listener is added right away, whatever the lifecycle's current state; only its
        // removal is tied to the lifecycle.
        view.addOnScrollListener(scrollListener);
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                Intrinsics.checkNotNullParameter(source, "source");
                Intrinsics.checkNotNullParameter(event, "event");
                switch (event) {
                    case ON_DESTROY:
                        // Removing it at ON_DESTROY stops the callbacks from running after the
                        // owner is destroyed. Every other event changes nothing.
                        view.removeOnScrollListener(scrollListener);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * view, adapter and layoutManager must not be null. The steps run in a fixed order: layout
     * manager, no animator, fixed size, optional nested scrolling, decoration and scroll listener,
     * then the adapter, and the item animator last.
     */
    public static final void setupRecyclerView(RecyclerView view, RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager layoutManager, boolean enableFixSize, Boolean enableNestedScroll, RecyclerView.ItemDecoration itemDecoration, RecyclerView.ItemAnimator itemAnimator, Lifecycle lifecycle, Function2<? super RecyclerView, ? super Integer, Unit> onScrollStateChanged, Function3<? super RecyclerView, ? super Integer, ? super Integer, Unit> onScrolled) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
        view.setLayoutManager(layoutManager);
        // The animator is cleared here and set only after setAdapter, so the steps in between run
        // with no item animator.
        view.setItemAnimator(null);
        view.setHasFixedSize(enableFixSize);
        // A null enableNestedScroll leaves the view's nested scrolling setting as it is.
        if (enableNestedScroll != null) {
            view.setNestedScrollingEnabled(enableNestedScroll);
        }

        if (itemDecoration != null) {
            view.addItemDecoration(itemDecoration);
        }

        if (lifecycle != null) {
            addLifecycleScrollListener(view, lifecycle, onScrollStateChanged, onScrolled);
        }
        view.setAdapter(adapter);
        if (itemAnimator != null) {
            view.setItemAnimator(itemAnimator);
        } else {
            // The default animator gets 150 ms moves and removals and 200 ms fades, with the
            // change duration left unchanged. With removals and moves queued, an addition then
            // fades in from 350 ms to 550 ms.
            itemAnimator = (new FirstScreenItemAnimator());

            itemAnimator.setMoveDuration(150L);
            itemAnimator.setAddDuration(200L);
            itemAnimator.setRemoveDuration(150L);
            view.setItemAnimator(itemAnimator);
        }
    }

    /**
     * Each bit in mask selects the default for one parameter, as laid out below. Bit 1 (adapter)
     * has no default, so adapter must always be passed. marker is not used.
     */
    public static void setupRecyclerViewWithDefaults(RecyclerView view, RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager, boolean enableFixSize, Boolean enableNestedScroll, RecyclerView.ItemDecoration itemDecoration, RecyclerView.ItemAnimator itemAnimator, Lifecycle lifecycle, Function2 onScrollStateChanged, Function3 onScrolled, int mask, Object marker) {
        // Example: mask 2 | 4 | 32 = 38 gives a LinearLayoutManager on the view's context, fixed
        // size on, and FirstScreenItemAnimator; the other arguments are used as passed.
        if ((mask & 2) != 0) {
            layoutManager = new LinearLayoutManager(view.getContext());
        }

        if ((mask & 4) != 0) {
            enableFixSize = true;
        }

        if ((mask & 8) != 0) {
            enableNestedScroll = null;
        }

        if ((mask & 16) != 0) {
            itemDecoration = null;
        }

        if ((mask & 32) != 0) {
            itemAnimator = null;
        }

        if ((mask & 64) != 0) {
            // A null lifecycle means no scroll listener is added, so the two scroll callbacks are
            // never called.
            lifecycle = null;
        }

        if ((mask & 128) != 0) {
            onScrollStateChanged = null;
        }

        if ((mask & 256) != 0) {
            onScrolled = null;
        }

        setupRecyclerView(view, adapter, layoutManager, enableFixSize, enableNestedScroll, itemDecoration, itemAnimator, lifecycle, onScrollStateChanged, onScrolled);
    }

}
