/*
 * Base screen for a promote-history list. It inflates the binding, wires the message text click,
 * the adapter and the refresh layout, and routes refresh, load-more and keyword reloads into
 * obtainListData. That method is empty here. The skeleton helper is built lazily, bound to the
 * refresh layout, and takes its view from contentView through FragmentContentProvider. An adapter
 * must be set with setHistoryAdapter before initView runs, because getHistoryAdapter throws while
 * it is null.
 */
package com.zendador.max.goods.promote.ui.history;

import kotlin.LazyKt;
import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;

import com.zendador.max.common.ui.GuangBaseFragment;
import com.zendador.max.goods.databinding.GoodsFragmentPromoteHistoryBinding;
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import unnamed.SkeletonFactory;
import unnamed.SkeletonHelper;

public class ToolsBaseFragment extends GuangBaseFragment<GoodsFragmentPromoteHistoryBinding> implements View.OnClickListener {

    public ToolsHistoryAdapter historyAdapter;
    public View contentView;
    public Integer selectedPosition;
    /**
     * Cleared on the first onResume, so the skeleton state switch happens once while the list
     * reload runs on every resume.
     */
    public boolean needsInitialLoad = true;

    // 懒加载辅助类
    public final Lazy<SkeletonHelper> lazyHelper = LazyKt.lazy(() ->
            SkeletonFactory.Companion
                    .create(new FragmentContentProvider(this))
                    .bindTo(getViewBinding().refreshLayout)
    );

    @Override
    public GoodsFragmentPromoteHistoryBinding initViewBinding() {
        return GoodsFragmentPromoteHistoryBinding.inflate(getLayoutInflater());
    }

    @Override
    public ViewModelStoreOwner getMViewModelStoreOwner() {
        return this;
    }

    @Override
    public void initView() {
        getViewBinding().messageText.setOnClickListener(this);
        getViewBinding().recyclerView.setAdapter(getHistoryAdapter());

        getViewBinding().refreshLayout.setOnRefreshListener(it -> obtainListData(true));
        // Both pull gestures on the layout start disabled, and load-more is driven by the
        // adapter's load-more module.
        getViewBinding().refreshLayout.setEnableLoadMore(false);
        getViewBinding().refreshLayout.setEnableRefresh(false);
        getViewBinding().refreshLayout.setEnableAutoLoadMore(true);
        getHistoryAdapter().getLoadMoreModule().setOnLoadMoreListener(() -> obtainListData(false));
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsInitialLoad) {
            needsInitialLoad = false;
            getLazyHelper().switchState(3);
        }
        obtainListData(true); // 确保每次可见时都加载数据
    }

    @Override
    @AutoTrackInstrumented
    public void onClick(View v) {
        AutoTrackHelper.trackViewOnClick(v);
    }

    public void obtainListData(boolean isRefresh) {
        // Goes to the two-argument form with a null keyword, so every load path ends in the same
        // overload.
        obtainListData(isRefresh, null);
    }

    public void obtainListData(boolean isRefresh, String keyword) {
        // Default empty implementation for subclasses to override.
    }

    public final void reloadWithKeyword(String keyword) {
        // A call made while the fragment is not attached is dropped, not queued.
        if (isAdded()) {
            obtainListData(true, keyword);
        }
    }

    public final View getContentView() {
        return contentView;
    }

    public final void setContentView(View contentView) {
        this.contentView = contentView;
    }

    public final Integer getSelectedPosition() {
        return selectedPosition;
    }

    public final void setSelectedPosition(Integer selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public final ToolsHistoryAdapter getHistoryAdapter() {
        // Throws before the return is reached, so setHistoryAdapter must be called before initView
        // or any load-more callback.
        if (historyAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("historyAdapter");
            return null;
        }
        return historyAdapter;
    }

    public final void setHistoryAdapter(ToolsHistoryAdapter historyAdapter) {
        this.historyAdapter = historyAdapter;
    }

    public final SkeletonHelper getLazyHelper() {
        // The first access builds the helper and reads the view binding, so it must not happen
        // before the binding exists.
        return lazyHelper.getValue();
    }
}
