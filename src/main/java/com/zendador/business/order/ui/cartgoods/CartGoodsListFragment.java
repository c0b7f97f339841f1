/*
 * Shows a pull-to-refresh, load-more list of cart goods, with the data coming from
 * CartGoodsViewModel. initView builds the adapter and wires the refresh and load-more gestures to
 * loadGoods. initData asks for the first page, and autoInject subscribes to the view model's
 * result and loading streams. Each result either replaces or extends the adapter's list and ends
 * both refresh-layout indicators, and a false loading value also ends them. The adapter must exist
 * before any result is handled, so initView has to run before the first delivery.
 */
package com.zendador.business.order.ui.cartgoods;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendador.business.order.data.CartGoods;
import com.zendador.business.order.data.CartGoodsFilter;
import com.zendador.business.order.databinding.BoFragmentCartGoodsListBinding;
import com.zendador.max.common.ui.GuangBaseFragment;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import unnamed.Navigator2;
import unnamed.PagedResult;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import kotlin.Unit;
import unnamed.ViewModelHost;

public final class CartGoodsListFragment extends GuangBaseFragment<BoFragmentCartGoodsListBinding> {
    public static final Companion companion = new Companion(null);
    /**
     * Resolved lazily: the view model is obtained on the first getViewModel() call, not when the
     * fragment is built.
     */
    public final Lazy viewModel$delegate = ViewModelHost.DefaultImpls.getViewModelWithDefaults(this, CartGoodsViewModel.class, null, null, 6, null);
    /**
     * Assigned in initView; every reader checks it and throws an uninitialized-property exception
     * if it is used earlier.
     */
    public CartGoodsAdapter adapter;

    public final CartGoodsViewModel getViewModel() {
        return (CartGoodsViewModel) this.viewModel$delegate.getValue();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Builds a fragment whose arguments hold the given type under "type", the same key
         * CartGoodsViewModel reads from its SavedStateHandle to pick its goods type, so 10001, for
         * example, selects SELF goods.
         */
        public final CartGoodsListFragment newInstance(int i) {
            Bundle bundle = new Bundle();
            CartGoodsListFragment cartGoodsListFragment = new CartGoodsListFragment();
            bundle.putInt("type", i);
            cartGoodsListFragment.setArguments(bundle);
            return cartGoodsListFragment;
        }
    }

    @Override
    public void autoInject() {
        super.autoInject();
        final CartGoodsListFragment cartGoodsListFragment = this;
        // Each result ends both indicators and updates the list. The loading stream is still
        // needed to end them when no result follows, as after an error.
        getViewModel().getGoodsLiveData().observe(getLLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object result) {
                CartGoodsListFragment.handleListResult(cartGoodsListFragment, (PagedResult) result);
            }
        });
        getViewModel().getLoadingLiveData().observeNoSticky(this, loading -> CartGoodsListFragment.handleLoadingState(cartGoodsListFragment, loading));
    }

    public static final void handleListResult(CartGoodsListFragment fragment, PagedResult result) {
        BoFragmentCartGoodsListBinding boFragmentCartGoodsListBinding = fragment.getViewBinding();
        boFragmentCartGoodsListBinding.refreshLayout.finishLoadMore();
        fragment.getViewBinding().refreshLayout.finishRefresh();
        // A result without items counts as an empty list, so a replacing result with null items
        // clears the adapter and shows the empty view.
        List<CartGoods> items = result.getItems();
        if (items == null) {
            items = CollectionsKt.emptyList();
        }
        // A true isLoading() replaces the whole list and sets the empty view. A false one appends
        // the items to what the adapter already holds and leaves the empty view as it was.
        if (result.isLoading()) {
            CartGoodsAdapter cartGoodsAdapter = fragment.adapter;
            if (cartGoodsAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                cartGoodsAdapter = null;
            }
            // Empty view is visible only when a replacing result has no items, otherwise gone.
            cartGoodsAdapter.setList(items);
            fragment.getViewBinding().emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            CartGoodsAdapter cartGoodsAdapter2 = fragment.adapter;
            if (cartGoodsAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                cartGoodsAdapter2 = null;
            }
            cartGoodsAdapter2.addItems(items);
        }
        if (result.hasMore()) {
            fragment.getViewBinding().refreshLayout.setNoMoreData(true);
        }
    }

    /**
     * The view model sends false when a load ends, failed ones included, so a false value stops
     * both indicators; a true value changes nothing.
     */
    public static final void handleLoadingState(CartGoodsListFragment fragment, Boolean loading) {
        if (!loading.booleanValue()) {
            BoFragmentCartGoodsListBinding boFragmentCartGoodsListBinding = fragment.getViewBinding();
            boFragmentCartGoodsListBinding.refreshLayout.finishLoadMore();
            fragment.getViewBinding().refreshLayout.finishRefresh();
        }
    }

    @Override
    public BoFragmentCartGoodsListBinding initViewBinding() {
        return BoFragmentCartGoodsListBinding.inflate(getLayoutInflater());
    }

    /**
     * The filter reaches the view model only once the fragment is at least CREATED. An earlier
     * call is dropped, not queued, so that keyword has no effect until it is applied again.
     */
    public final void applyFilter(CartGoodsFilter filter) {
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            getViewModel().applyFilter(filter);
        }
    }

    @Override
    public void initData() {
        // First load: shows the loading indicator and starts from page 1.
        getViewModel().loadGoods(true, true);
    }

    @Override
    public void initView() {
        final CartGoodsListFragment cartGoodsListFragment = this;
        // With auto load-more, the layout triggers the load-more listener by itself as the list is
        // scrolled to its end.
        getViewBinding().refreshLayout.setEnableAutoLoadMore(true);
        getViewBinding().refreshLayout.setEnableRefresh(true);
        getViewBinding().refreshLayout.setOnRefreshListener(refreshEvent -> CartGoodsListFragment.refresh(cartGoodsListFragment, refreshEvent));
        getViewBinding().refreshLayout.setOnLoadMoreListener(refreshEvent -> CartGoodsListFragment.loadMore(cartGoodsListFragment, refreshEvent));
        // Opens the clicked goods' target page when it has one.
        final class GoodsClickHandler extends Lambda implements Function1 {
            public final void onGoodsClick(CartGoods goods) {
                CartGoods.Meta meta = goods.getMeta();
                String targetKey = meta == null ? null : meta.getTargetKey();
                // A missing meta, a null key and an empty key all leave the tap without effect.
                if (!(targetKey == null || targetKey.length() == 0)) {
                    Navigator2.navigate(Navigator2.instance, cartGoodsListFragment.requireActivity(), targetKey, null, 0, 0, 0, 0, 124, null);
                }
            }

            @Override
            public Object invoke(Object goods) {
                onGoodsClick((CartGoods) goods);
                return Unit.INSTANCE;
            }

            public GoodsClickHandler() {
                // Declares the lambda's arity as one, matching the single goods argument of
                // invoke.
                super(1);
            }
        }
        this.adapter = new CartGoodsAdapter(new GoodsClickHandler());
        RecyclerView recyclerView = getViewBinding().recyclerView;
        CartGoodsAdapter cartGoodsAdapter = this.adapter;
        if (cartGoodsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            cartGoodsAdapter = null;
        }
        recyclerView.setAdapter(cartGoodsAdapter);
        getViewBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        RecyclerView recyclerView2 = getViewBinding().recyclerView;
        CartGoodsAdapter cartGoodsAdapter2 = this.adapter;
        if (cartGoodsAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            cartGoodsAdapter2 = null;
        }
        recyclerView2.setAdapter(cartGoodsAdapter2);
    }

    public static final void refresh(CartGoodsListFragment fragment, RefreshLayout refreshEvent) {
        // Pull-to-refresh reloads from page 1 with isShowLoading false. The refresh header is
        // ended later by handleListResult or handleLoadingState.
        fragment.getViewModel().loadGoods(false, true);
    }

    public static final void loadMore(CartGoodsListFragment fragment, RefreshLayout refreshEvent) {
        // Load-more keeps the view model's current pageNo instead of resetting it, and shows no
        // loading indicator.
        fragment.getViewModel().loadGoods(false, false);
    }

    @Override
    public ViewModelStoreOwner getMViewModelStoreOwner() {
        // Offers this fragment as the ViewModelStoreOwner, so the view model belongs to this
        // fragment's store.
        return this;
    }
}
