/*
 * Shows a paged, pull-to-refresh list of after-sale items for one tab, backed by an
 * AftersaleViewModel that is looked up lazily through ViewModelHost. initView sets up the refresh
 * layout and the RecyclerView with an AfterSaleAdapter, initData asks for the first page, and
 * autoInject subscribes to the view model's page, loading and message streams. Page results come
 * back through onListResult, which replaces or appends adapter rows, while item actions and
 * view-model messages carrying a String are both opened with Navigator2.navigate against the
 * hosting activity. search lets a host screen restart the list for a keyword.
 */
package com.zendador.business.order.ui.aftersale;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendador.business.order.databinding.BoOrderListFragmentBinding;
import com.zendador.max.common.ui.GuangBaseFragment;

import java.util.List;

import unnamed.Navigator2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import unnamed.PagedResult;
import kotlin.collections.CollectionsKt;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import kotlin.Unit;
import unnamed.ViewModelHost;

public final class AfterSaleListFragment
        extends GuangBaseFragment<BoOrderListFragmentBinding> {

    public static final Companion companion = new Companion(null);

    /**
     * Assigned in initView; onListResult and search use it without a null check, so they rely on
     * initView having run first.
     */
    public AfterSaleAdapter adapter;

    /**
     * getViewModel reads this through Lazy.getValue, so the view model is produced on first access
     * and the same instance is reused afterwards.
     */
    public final Lazy viewModelLazy = ViewModelHost.DefaultImpls.getViewModelWithDefaults(this,
            AftersaleViewModel.class, null, null, 6, null);

    /**
     * Pull-to-refresh passes false then true; load-more differs only in passing false as the
     * second argument, and initData differs only in passing true as the first.
     */
    public static final void onRefresh(AfterSaleListFragment fragment, RefreshLayout source) {
        fragment.getViewModel().loadPage(false, true);
    }

    public static final void onLoadMore(AfterSaleListFragment fragment, RefreshLayout source) {
        fragment.getViewModel().loadPage(false, false);
    }

    /**
     * Only a true value stops both the refresh and load-more spinners; false leaves them as they
     * are.
     */
    public static final void onLoadingChanged(AfterSaleListFragment fragment, Boolean finished) {
        if (finished) {
            fragment.getViewBinding().refreshLayout.finishRefresh();
            fragment.getViewBinding().refreshLayout.finishLoadMore();
        }
    }

    /**
     * Both spinners are stopped for every result, and a null item list is swapped for an empty one
     * so the adapter never receives null.
     */
    public static final void onListResult(AfterSaleListFragment fragment, PagedResult result) {
        fragment.getViewBinding().refreshLayout.finishRefresh();
        fragment.getViewBinding().refreshLayout.finishLoadMore();
        List list = result.getItems();
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        // A result flagged isLoading replaces the rows and shows the empty view only if that list
        // is empty; any other result is appended as a further page and leaves the empty view
        // unchanged. For example, a loading result with 0 items shows the empty view, and a later
        // result with 3 items just adds them.
        if (result.isLoading()) {
            fragment.adapter.setList(list);
            fragment.getViewBinding().emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            fragment.adapter.addList(list);
        }
        if (result.hasMore()) {
            fragment.getViewBinding().refreshLayout.setNoMoreData(true);
        }
    }

    /**
     * View-model messages are treated as navigation targets; requireActivity throws if the
     * fragment is no longer attached.
     */
    public static final void onMessage(AfterSaleListFragment fragment, String text) {
        Navigator2.navigate(Navigator2.instance, fragment.requireActivity(), text,
                null, 0, 0, 0, 0, 124, null);
    }

    /**
     * A null keyword is sent as an empty string. Only when the view model's search returns true
     * are the rows cleared and the empty view hidden, so old rows disappear until the next page
     * reaches onListResult.
     */
    public final void search(String keyword) {
        if (getViewModel().search(keyword == null ? "" : keyword)) {
            getViewBinding().emptyView.setVisibility(View.GONE);
            adapter.setList(CollectionsKt.emptyList());
        }
    }

    @Override
    public void autoInject() {
        AfterSaleListFragment fragment = this;
        // Page results are observed with the owner from getLLifecycleOwner, while loading and
        // message events use this fragment itself through observeEvent.
        getViewModel().getRefundPageLiveData().observe(getLLifecycleOwner(), result -> onListResult(fragment, result));
        getViewModel().getLoadingState().observeEvent(this, finished -> onLoadingChanged(fragment, finished));
        getViewModel().getMessageLiveData().observeEvent(this, text -> onMessage(fragment, text));
    }

    public final AftersaleViewModel getViewModel() {
        return (AftersaleViewModel) viewModelLazy.getValue();
    }

    @Override
    public BoOrderListFragmentBinding initViewBinding() {
        return BoOrderListFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        getViewModel().loadPage(true, true);
    }

    @Override
    public void initView() {
        getViewBinding().refreshLayout.setEnableRefresh(true);
        getViewBinding().refreshLayout.setEnableLoadMore(true);
        AfterSaleListFragment fragment = this;
        getViewBinding().refreshLayout.setOnRefreshListener(source -> onRefresh(fragment, source));
        getViewBinding().refreshLayout.setOnLoadMoreListener(source -> onLoadMore(fragment, source));
        getViewBinding().recyclerView
                .setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // Item callback: a String payload is handed to the action dispatcher
        final class ItemActionCallback extends Lambda implements Function2 {
            /**
             * The position is ignored and non-String payloads do nothing; a String is opened
             * exactly as onMessage opens one.
             */
            public final void onItemAction(int position, Object value) {
                String text = value instanceof String ? (String) value : null;
                if (text != null) {
                    Fragment fragment = AfterSaleListFragment.this;
                    Navigator2.navigate(Navigator2.instance, fragment.requireActivity(), text,
                            null, 0, 0, 0, 0, 124, null);
                }
            }

            @Override
            public Object invoke(Object first, Object second) {
                // The position arrives boxed and is unboxed through Number.
                onItemAction(((Number) first).intValue(), second);
                // Returns Unit because the callback stands in for a two-argument function
                // with no result.
                return Unit.INSTANCE;
            }

            public ItemActionCallback() {
                super(2);
            }
        }
        adapter = new AfterSaleAdapter(new ItemActionCallback());
        RecyclerView recyclerView = getViewBinding().recyclerView;
        recyclerView.setAdapter(adapter);
    }

    @Override
    public ViewModelStoreOwner getMViewModelStoreOwner() {
        // Supplies this fragment, rather than its activity, as the view model store owner.
        return this;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Packs the tab id into the arguments under "orderTab"; both the parent pager and the
         * search screen create list fragments through this method.
         */
        public final AfterSaleListFragment newInstance(int orderTab) {
            Bundle args = new Bundle();
            AfterSaleListFragment fragment = new AfterSaleListFragment();
            args.putInt("orderTab", orderTab);
            fragment.setArguments(args);
            return fragment;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
