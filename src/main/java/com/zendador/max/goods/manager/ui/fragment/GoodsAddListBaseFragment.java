/*
 * Base fragment for pages that list goods to add, tied to one goods channel. It builds its
 * empty-state view and its skeleton loading list lazily, on the first getEmptyView or
 * getSkeletonView call, from the host activity or context. Those getters must therefore run only
 * while the fragment is attached. Both results are then cached for the fragment's life. Subclasses
 * supply the search parameters and the empty description.
 */
package com.zendador.max.goods.manager.ui.fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.LazyKt;
import androidx.viewbinding.ViewBinding;

import com.zendador.max.common.ui.GuangBaseFragment;
import com.zendador.max.decoration.AGDecoration;
import com.zendador.max.goods.manager.data.GoodsChannelType;
import com.zendador.max.goods.manager.data.GoodsListSearchParam;
import com.zendador.max.widget.state.view.EmptyView;
import com.zendador.max.widget.state.view.skeleton.SkeletonRecyclerView;

import unnamed.AppResourceIds;
import unnamed.DensityUtils;
import unnamed.EmptyStateHelper;
import kotlin.Lazy;
import unnamed.ViewIds;

public abstract class GoodsAddListBaseFragment<T extends ViewBinding> extends GuangBaseFragment<T> {
    /**
     * Defaults to COMMERCE. Set it before the skeleton is first built, because the skeleton layout
     * is chosen only at that moment.
     */
    public GoodsChannelType channelType = GoodsChannelType.COMMERCE;
    public final Lazy emptyViewLazy;
    public final Lazy skeletonViewLazy;

    public GoodsAddListBaseFragment() {
        final class EmptyViewFactory extends Lambda<EmptyView> implements Function0<EmptyView> {
            @Override
            public final EmptyView invoke() {
                EmptyStateHelper.Companion helper = EmptyStateHelper.Companion;
                EmptyView view = helper.createEmptyView(GoodsAddListBaseFragment.this.requireActivity(), helper.getDefaultPageType());
                view.setDesc(view.getResources().getString(AppResourceIds.goods_add_list_empty));
                return view;
            }

            public EmptyViewFactory() {
                // The 0 is the lambda's arity: invoke takes no arguments.
                super(0);
            }
        }
        // Kotlin's lazy with the default mode runs the factory once, synchronized, and caches the
        // view it returns.
        emptyViewLazy = LazyKt.lazy(new EmptyViewFactory());
        final class SkeletonViewFactory extends Lambda<SkeletonRecyclerView> implements Function0<SkeletonRecyclerView> {
            /**
             * Items are spaced 8dp apart both ways, converted to pixels for the screen density. A
             * later change of channelType does not rebuild the cached skeleton.
             */
            @Override
            public final SkeletonRecyclerView invoke() {
                // Skeleton layout depends on the current goods channel
                return new SkeletonRecyclerView(GoodsAddListBaseFragment.this.requireContext(), null, 2, null)
                        .setItemLayout(GoodsAddListBaseFragment.this.getChannelType() == GoodsChannelType.COMMERCE ? ViewIds.goods_skeleton_commerce
                        : ViewIds.goods_skeleton_channel)
                        .setDecoration(new AGDecoration.Builder().setVerticalSpace(DensityUtils.dp2px(8)).setHorizontalSpace(DensityUtils.dp2px(8)).build())
                        .apply();
            }

            public SkeletonViewFactory() {
                super(0);
            }
        }
        skeletonViewLazy = LazyKt.lazy(new SkeletonViewFactory());
    }

    public abstract String getEmptyDescription(boolean flag);

    public abstract GoodsListSearchParam getSearchParam();

    public final EmptyView getEmptyView() {
        return (EmptyView) this.emptyViewLazy.getValue();
    }

    public final SkeletonRecyclerView getSkeletonView() {
        return (SkeletonRecyclerView) this.skeletonViewLazy.getValue();
    }

    public final GoodsChannelType getChannelType() {
        return this.channelType;
    }

    public final void setChannelType(GoodsChannelType goodsChannelType) {
        this.channelType = goodsChannelType;
    }
}
