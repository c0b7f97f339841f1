package com.zendador.max.msg.ui;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zendador.max.common.ui.GuangBaseActivity;
import com.zendador.max.msg.adapter.NoticeListAdapter;
import com.zendador.max.msg.api.vo.NoticeListDTO;
import com.zendador.max.msg.databinding.MsgFragmentNoticeListBinding;
import com.zendador.max.msg.viewmodel.MsgListViewModel;
import com.zendador.max.widget.state.view.EmptyView;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import unnamed.MsgRoutes;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.DrawableRes2;
import kotlin.Lazy;
import unnamed.TrackingClient;
import unnamed.MsgType;
import unnamed.Navigator2;
import kotlin.Pair;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.StyleResourceIds;
import unnamed.ToastUtils;
import unnamed.TitleBarBuilder;
import unnamed.ViewModelHost;

/**
 * 消息列表
 */
public final class NoticeListActivity extends GuangBaseActivity<MsgFragmentNoticeListBinding> {

    /**
     * The view model is resolved lazily on the first getMsgListViewModel() call.
     */
    public final Lazy viewModel$delegate;

    public NoticeListAdapter adapter;

    @Override
    public String getPageName() {
        return "OtherNewsPage";
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final NoticeListActivity.Companion Companion = new NoticeListActivity.Companion((DefaultConstructorMarker)null);


    @Override
    public void initView() {
        this.adapter = new NoticeListAdapter();
        // Shown by the adapter when the list is empty.
        EmptyView emptyView = new EmptyView(this);
        emptyView.setImgRes(DrawableRes2.emptyIcon);
        emptyView.setDesc(String.valueOf(DensityUtils.getString(StyleResourceIds.emptyNoticeDesc)));

        this.adapter.setEmptyView(emptyView);
        RecyclerView recyclerView = this.getViewBinding().recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(this.adapter);
        this.bindListeners();
    }

    public final void bindListeners() {
        NoticeListActivity activity = this;
        this.getViewBinding().refreshLayout.setOnRefreshListener(event -> onRefreshListener(activity, event));
        this.getViewBinding().refreshLayout.setEnableLoadMore(false);
        this.adapter.setOnItemClickListener((quickAdapter, view, position) -> onItemClick(activity, quickAdapter, view, position));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from a detail page shows current unread counts.
        this.loadData();
    }

    public final void loadData() {
        this.getMsgListViewModel().loadAllNotices();
    }

    public static final void onRefreshListener(NoticeListActivity activity, RefreshLayout event) {
        activity.loadData();
    }

    public static final void onItemClick(NoticeListActivity activity, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // position indexes the adapter's data list returned by OooOoO().
        Object item = adapter.getData().get(position);
        // Items that are not NoticeListDTO are ignored.
        NoticeListDTO it = item instanceof NoticeListDTO ? (NoticeListDTO)item : null;
        if (it != null) {
            Navigator2.navigate(
                    Navigator2.INSTANCE,
                    activity,
                    MsgRoutes.INSTANCE.getNoticeListPath()
                    , BundleKt.bundleOf(new Pair("msg_type", Integer.valueOf(it.getType()))),
                    0,
                    0,
                    0,
                    0,
                    120,
                    null);
            activity.trackNewsClick(it.getType());
        }

    }

    // 类型不在列出的几种之内时按店铺消息上报
    public final void trackNewsClick(int type) {
        String pageName =  "ShopNews";
        // Already the default; the explicit check keeps SHOP listed with the other types.
        if (type == MsgType.SHOP.getType()) {
            pageName =  "ShopNews";
        } else if (type == MsgType.PRODUCT.getType()) {
            pageName = "ProductNews";
        } else if (type == MsgType.WARN.getType()) {
            pageName = "CodeViolationNews";
        } else if (type == MsgType.MONEY_SETTLEMENT.getType()) {
            pageName = "FinancialSettlement";
        }

        TrackingClient.trackClickDefault(TrackingClient.INSTANCE, pageName, "OtherNewsPage", null, null, null, null, 60, null);
    }

    @Override
    public MsgFragmentNoticeListBinding initViewBinding() {
        return MsgFragmentNoticeListBinding.inflate(this.getLayoutInflater());
    }

    @Override
    public void initData() {
    }

    @Override
    public void startObserve() {
        NoticeListActivity activity = this;
        // Replaces the list on each load; a mark-all result zeroes the badges locally.
        this.getMsgListViewModel().getAllNotices().observe(this, items -> updateList(activity, items));
        this.getMsgListViewModel().getActionResult().observe(this, result -> refreshBadges(activity, result));
    }

    public static final void updateList(NoticeListActivity activity, List items) {
        // Ends the pull-to-refresh indicator once the new items are set.
        activity.adapter.setList(items);
        activity.getViewBinding().refreshLayout.finishRefresh();
    }

    @Override
    public TitleBarBuilder onTitleBarCreate() {
        NoticeListActivity activity = this;
        return TitleBarBuilder.Companion.create(this)
                .setTitle(DensityUtils.getString(StyleResourceIds.noticeListTitle))
                .setRightText(StyleResourceIds.markAllRead)
                .setRightClickListener(view -> onMarkAllClick(activity, view));
    }

    public static final void onMarkAllClick(NoticeListActivity activity, View it) {
        // A mark-all request is sent only when at least one item is unread; otherwise a toast is
        // shown.
        if (activity.hasUnread()) {
            activity.getMsgListViewModel().loadDefaultActionResult();
        } else {
            ToastUtils.show(DensityUtils.getString(StyleResourceIds.noUnreadNotice));
        }

        // The mark-all click is tracked whether or not a request was sent.
        TrackingClient.trackClickDefault(TrackingClient.INSTANCE, "MarkAllNews", "OtherNewsPage", null, null, null, null, 60, null);
    }

    /**
     * Returns false for an empty list and true at the first item with an unread count above zero.
     * Every item is cast to NoticeListDTO, so other item types throw ClassCastException.
     */
    public final boolean hasUnread() {
        Iterable items = this.adapter.getData();
        if (items instanceof Collection && ((Collection)items).isEmpty()) {
            return false;
        } else {
            Iterator iterator = items.iterator();
            Object item;

            do {
                if (!iterator.hasNext()) {
                    return false;
                }

                item = iterator.next();

            } while(!(((NoticeListDTO) item).getUnReadCount() > 0));

            return true;
        }
    }

    // 全部标记已读后清空未读数并刷新角标
    public static final void refreshBadges(NoticeListActivity activity, Object it) {
        Iterator iterator = activity.adapter.getData().iterator();

        while(iterator.hasNext()) {
            ((NoticeListDTO) iterator.next()).setUnReadCount(0);
        }

        RecyclerView.Adapter recyclerAdapter = (RecyclerView.Adapter)activity.adapter;
        // The "refresh_badge" payload lets the adapter rebind items partially instead of fully.
        // With an empty list, the range is 0 to 0.
        recyclerAdapter.notifyItemRangeChanged(0, activity.adapter.getItemCount(), "refresh_badge");
    }

    public final MsgListViewModel getMsgListViewModel() {
        Lazy delegate = this.viewModel$delegate;
        return (MsgListViewModel)delegate.getValue();
    }

    public NoticeListActivity() {
        // Registers the lazy view model delegate; nothing is created until first access.
        this.viewModel$delegate = ViewModelHost.DefaultImpls.getViewModelWithDefaults(this, MsgListViewModel.class, null, null, 6, null);
    }
}
