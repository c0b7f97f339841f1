/*
 * Shows one tab of promotion history as a paged list. Loading goes to PromoteViewModel.loadHistory
 * with the tab position and a search keyword, and results come back through the view model's
 * history LiveData into onHistoryLoaded. The tab position is stored by Companion.newInstance and
 * decides the create-button text, the value handed to ToolsHistoryAdapter and the tracked event
 * name. Item taps act on the item's status. A tap on the message text checks the remaining-count
 * LiveData before opening goods selection.
 */
package com.zendador.max.goods.promote.ui.history;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zendador.max.goods.promote.data.Good;
import com.zendador.max.goods.promote.data.GoodsParam;
import com.zendador.max.goods.promote.data.GoodsParamList;
import com.zendador.max.goods.promote.data.PromoteHistoryObj;
import com.zendador.max.goods.promote.data.PromoteRemainingCount;
import com.zendador.max.goods.promote.vm.PromoteViewModel;
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.ToastUtils;
import kotlin.jvm.internal.Lambda;
import unnamed.ParseUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function2;
import unnamed.LoadResult;
import unnamed.ClipboardHelper;
import unnamed.DensityUtils;
import unnamed.AppResourceIds;
import unnamed.Navigator2;
import unnamed.JsonTool;
import unnamed.LocalCacheManager;
import unnamed.TrackingClient;
import kotlin.Unit;
import unnamed.EmptyStateHelper;
import unnamed.ViewModelHost;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public final class PromoteHistoryFragment extends ToolsBaseFragment {

    public static final Companion companion = new Companion(null);
    /**
     * Resolved on first access through getViewModel.
     */
    public final Lazy viewModel = ViewModelHost.DefaultImpls.getViewModelWithDefaults(this, PromoteViewModel.class, null, null, 6, null);

    public static final class Companion {

        public Companion() {
        }

        /**
         * The position is stored on the fragment. The activity passes 0 for the single-link tab
         * and 1 for the multi-link tab.
         */
        public final PromoteHistoryFragment newInstance(int position) {
            PromoteHistoryFragment promoteHistoryFragment = new PromoteHistoryFragment();
            promoteHistoryFragment.setSelectedPosition(position);
            return promoteHistoryFragment;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * A refresh replaces the list and ends the pull-to-refresh. A later page is appended. Null
     * data counts as an empty list in both paths.
     */
    public static final void onHistoryLoaded(PromoteHistoryFragment promoteHistoryFragment, LoadResult loadResult) {
        if (loadResult.isRefresh()) {
            BaseQuickAdapter adapter = promoteHistoryFragment.getHistoryAdapter();
            List list = loadResult.getData();
            adapter.setList(list == null ? CollectionsKt.emptyList() : list);
            promoteHistoryFragment.getViewBinding().refreshLayout.finishRefresh();
            // On refresh, load-more is ended only for the last page, and otherwise it is left as
            // it was.
            if (loadResult.isLastPage()) {
                promoteHistoryFragment.getHistoryAdapter().getLoadMoreModule().loadMoreEnd(false);
            }
        } else {
            BaseQuickAdapter adapter = promoteHistoryFragment.getHistoryAdapter();
            List list = loadResult.getData();
            adapter.addData(list == null ? CollectionsKt.emptyList() : list);
            if (loadResult.isLastPage()) {
                promoteHistoryFragment.getHistoryAdapter().getLoadMoreModule().loadMoreEnd(false);
            } else {
                // Marks this page done so the next load-more can fire.
                promoteHistoryFragment.getHistoryAdapter().getLoadMoreModule().loadMoreComplete();
            }
        }
        // Uses state 1 when the adapter holds at least one item and state 4 when it is empty,
        // checked after either path.
        if (promoteHistoryFragment.getHistoryAdapter().getItemCount() > 0) {
            promoteHistoryFragment.getLazyHelper().showState(1);
        } else {
            promoteHistoryFragment.getLazyHelper().showState(4);
        }
    }

    public final PromoteViewModel getViewModel() {
        return (PromoteViewModel) this.viewModel.getValue();
    }

    @Override
    public void obtainListData(boolean isRefresh, String key) {
        if (isRefresh) {
            // A refresh jumps to the top before the reload is requested. A null position is sent
            // as 0.
            getViewBinding().recyclerView.scrollToPosition(0);
        }
        PromoteViewModel viewModel = getViewModel();
        Integer selectedPosition = getSelectedPosition();
        viewModel.loadHistory(selectedPosition != null ? selectedPosition.intValue() : 0, key, isRefresh);
    }

    @Override
    public void initData() {
        super.initData();
        PromoteHistoryFragment fragment = this;
        // The observer is bound to getLLifecycleOwner, so results are delivered only while that
        // owner is active.
        getViewModel().getHistoryLiveData().observe(getLLifecycleOwner(), loadResult -> onHistoryLoaded(fragment, loadResult));
    }

    @Override
    public void initView() {
        Integer selectedPosition = getSelectedPosition();
        // A position other than 0 or 1 leaves the message text unchanged.
        if (selectedPosition != null && selectedPosition.intValue() == 1) {
            getViewBinding().messageText.setText(DensityUtils.getString(AppResourceIds.createMultiLinkText));
        } else if (selectedPosition != null && selectedPosition.intValue() == 0) {
            getViewBinding().messageText.setText(DensityUtils.getString(AppResourceIds.createSingleLinkText));
        }
        EmptyStateHelper.Companion companion2 = EmptyStateHelper.Companion;
        setContentView(companion2.createEmptyViewWithDesc(requireActivity(), companion2.getDefaultPageType()));
        final class OnHistoryItemClick extends Lambda implements Function2 {
            public final void onItemClick(int action, Object item) {
                // Only action 0 with a PromoteHistoryObj item is handled. Status 0 shows a pending
                // toast, 1 copies the link and 2 opens a preview. Any other status, including
                // null, does nothing.
                if (action == 0 && (item instanceof PromoteHistoryObj)) {
                    PromoteHistoryObj promoteHistoryObj = (PromoteHistoryObj) item;
                    Integer status = promoteHistoryObj.getStatus();

                    if (status != null && status.intValue() == 0) {
                        ToastUtils.show(AppResourceIds.promoteStatusPendingToast);
                    } else if (status != null && status.intValue() == 1) {
                        String extUrl = promoteHistoryObj.getExtUrl();
                        // A null extUrl copies an empty string, and the success toast still shows.
                        ClipboardHelper.INSTANCE.setText(extUrl == null ? "" : extUrl);
                        ToastUtils.show(AppResourceIds.copySuccess);
                    } else if (status != null && status.intValue() == 2) {
                        ArrayList arrayList = new ArrayList();
                        List<Good> goods = promoteHistoryObj.getGoods();
                        if (goods != null) {
                            for (Good good : goods) {
                                // Only the alias of each good is filled in. For example, two goods
                                // produce two GoodsParam entries.
                                arrayList.add(new GoodsParam(null, null, good.getAlias(), null));
                            }
                        }
                        // The list is serialised to JSON together with the history item's id and
                        // then appended to the preview route as the goodsParamList query value.
                        String json = JsonTool.INSTANCE.toJson(new GoodsParamList(null, null, null, null, 1, 1, arrayList, promoteHistoryObj.getId(), null, null));
                        Navigator2.navigateFromFragment(Navigator2.INSTANCE, PromoteHistoryFragment.this, "/share/promotePreview?goodsParamList=" + json, null, 0, 0, 0, 0, 124, null);
                    }
                }
            }

            @Override
            public Object invoke(Object action, Object item) {
                // Adapts the adapter's two-argument callback: the action arrives as a Number and
                // is unboxed before dispatch.
                onItemClick(((Number) action).intValue(), item);
                return Unit.INSTANCE;
            }

            public OnHistoryItemClick() {
                super(2);
            }
        }
        Integer tab = getSelectedPosition();
        // A null position is passed to the adapter as 0.
        setHistoryAdapter(new ToolsHistoryAdapter(new OnHistoryItemClick(), tab != null ? tab.intValue() : 0));
        super.initView();
    }

    @Override
    @AutoTrackInstrumented
    public void onClick(View view) {
        AutoTrackHelper.trackViewOnClick(view);
        // The message text acts as the create button, and no other view is handled here.
        if (Intrinsics.areEqual(view, getViewBinding().messageText)) {
            LocalCacheManager localCacheManager = LocalCacheManager.INSTANCE;
            Integer selectedPosition = getSelectedPosition();
            // Position 0 is tracked as createSingleLink. A null or any other position is tracked
            // as createMoreLink.
            TrackingClient.trackClickDefault(TrackingClient.INSTANCE, selectedPosition == null || selectedPosition.intValue() != 0 ? "createMoreLink" : "createSingleLink", "ShareLinkPage", null, null, null, null, 60, null);
            PromoteRemainingCount promoteRemainingCount = getViewModel().getRemainingCountLiveData().getValue();
            // Blocks only when the platform flag is exactly FALSE. A null count object or a null
            // flag lets the check pass.
            if (promoteRemainingCount != null ? Intrinsics.areEqual(promoteRemainingCount.isHaveRemainingCountInPlatform(), Boolean.FALSE) : false) {
                ToastUtils.show(AppResourceIds.noRemainingCountInPlatform);
                return;
            }
            PromoteRemainingCount promoteRemainingCount2 = getViewModel().getRemainingCountLiveData().getValue();
            int totalCount = ParseUtils.parseInt$default(promoteRemainingCount2 != null ? promoteRemainingCount2.getTotalDayGenerateTime() : null, 0, 1, null);
            PromoteRemainingCount promoteRemainingCount3 = getViewModel().getRemainingCountLiveData().getValue();
            // The daily total minus the amount already used must be positive. For example, a total
            // of 5 with 3 used gives 2 and opens goods selection with viewType set to the
            // position, while 5 with 5 used gives 0 and shows the limit toast.
            if (totalCount - ParseUtils.parseInt$default(promoteRemainingCount3 != null ? promoteRemainingCount3.getAlreadyDayGenerateTime() : null, 0, 1, null) > 0) {
                Navigator2.navigateFromActivity(Navigator2.INSTANCE, requireActivity(), "/share/promoteGoods?viewType=" + getSelectedPosition(), null, 0, 0, 0, 0, 124, null);
            } else {
                ToastUtils.show(AppResourceIds.dailyGenerateLimitReached);
            }
        }
        // Reached for every view, including after the early return is skipped.
        super.onClick(view);
    }
}
