/*
 * Shows the notices of one message type, chosen by the integer extra under MSG_TYPE, and reacts to
 * taps on them. initView reads the type, sets the title from MsgType, and builds the empty view
 * and adapter before wiring the listeners. initData then asks the view model for the first page.
 * startObserve feeds the view model's page results into the adapter and its target-key results
 * into the navigator. loadNotices sets the view model's first-page flag before each request, and
 * updateList reads that flag to decide whether a result replaces the list or extends it. Tapping a
 * notice updates its row, opens its link and sends tracking events.
 */
package com.zendador.max.msg.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zendador.max.common.ui.GuangBaseActivity;
import com.zendador.max.msg.adapter.SysMsgAdapter;
import com.zendador.max.msg.api.vo.NoticeListDTO;
import com.zendador.max.msg.databinding.MsgActivitySystemBinding;
import com.zendador.max.msg.viewmodel.MsgListViewModel;
import com.zendador.max.widget.state.view.EmptyView;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DrawableRes2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import unnamed.TrackingClient;
import unnamed.MsgType;
import unnamed.Navigator2;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import kotlin.text.StringsKt;
import unnamed.StyleResourceIds;
import unnamed.TitleBarBuilder;
import kotlin.Unit;
import unnamed.ViewModelHost;
import unnamed.DensityUtils;

/**
 * Activity to display a list of notices for a specific type (e.g., Order, Aftersale).
 * It fetches data for a given notice type and displays it in a RecyclerView.
 */
public final class NoticeTypeListActivity extends GuangBaseActivity<MsgActivitySystemBinding> {
    /**
     * Tracking page names, one per message type; getPageName picks one.
     */
    public static final String ORDERNEWSPAGE = "OrderNewsPage";
    public static final String GOODSNEWSPAGE = "GoodsNewsPage";
    public static final String AFTERSALESNEWSP = "AfterSalesNewsPage";
    public static final String ACTIVITYNEWSPAGE = "ActivityNewsPage";
    public static final String PRODUCTNEWSPAGE = "ProductNewsPage";
    /**
     * Intent extra key that holds the integer message type.
     */
    public static final String MSG_TYPE = "msg_type";
    public static final Companion Companion = new Companion(null);
    /**
     * Resolved lazily, so the view model is created on the first getViewModel call.
     */
    public final Lazy viewModel$delegate = ViewModelHost.DefaultImpls.getViewModelWithDefaults(this, MsgListViewModel.class, null, null, 6, null);
    /**
     * Message type from the launching intent, or 0 when the intent or its extras are missing; both
     * getPageName and initView assign it.
     */
    public int msgType;
    /**
     * Assigned in initView. Every read checks for null and throws the uninitialized-property
     * exception, so the listeners and callbacks that use it must run after initView.
     */
    public SysMsgAdapter adapter;
    /**
     * Empty until getPageName fills it; used as the page in the tracking view event.
     */
    public String pageName = "";
    /**
     * Given to the adapter only when the first page comes back empty.
     */
    public View emptyView;
    public final MsgListViewModel getViewModel() {
        return (MsgListViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Pull-to-refresh reloads from the first page, both load-more triggers fetch the next page,
     * and item taps go to onItemClick. This runs at the end of initView, once the adapter exists.
     */
    public final void initListeners() {
        NoticeTypeListActivity activity = this;
        getViewBinding().refreshLayout.setOnRefreshListener(event -> onRefresh(activity, event));
        BaseQuickAdapter baseQuickAdapter = adapter;
        if (baseQuickAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            baseQuickAdapter = null;
        }
        baseQuickAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> onLoadMoreRequested(activity));
        getViewBinding().refreshLayout.setOnLoadMoreListener(event -> onLoadMore(activity, event));
        BaseQuickAdapter baseQuickAdapter2 = adapter;
        if (baseQuickAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            baseQuickAdapter2 = null;
        }
        baseQuickAdapter2.setOnItemClickListener((quickAdapter, view, position) -> onItemClick(activity, quickAdapter, view, position));
    }

    public static final void onRefresh(NoticeTypeListActivity activity, RefreshLayout it) {
        activity.loadNotices(true);
    }

    public static final void onLoadMoreRequested(NoticeTypeListActivity activity) {
        activity.loadNotices(false);
    }

    public static final void onLoadMore(NoticeTypeListActivity activity, RefreshLayout it) {
        activity.loadNotices(false);
    }

    /**
     * The position indexes the adapter's data list; items that are not NoticeListDTO are ignored.
     */
    public static final void onItemClick(NoticeTypeListActivity activity, BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Object item = baseQuickAdapter.getData().get(i);
        NoticeListDTO noticeListDTO = item instanceof NoticeListDTO ? (NoticeListDTO) item : null;
        if (noticeListDTO == null) {
            return;
        }

        // Goods notices with an alias are resolved through the view model; otherwise they are handled like the rest
        if (noticeListDTO.getType() == MsgType.GOODS.getType()) {
            String alias = noticeListDTO.getAlias();
            if (alias != null && !StringsKt.isBlank(alias)) {
                // The resolved link comes back through getTargetKeyData, observed in startObserve,
                // and openLink opens it. In this branch the row is left unchanged.
                activity.getViewModel().loadTargetKey(noticeListDTO.getAlias());
                return;
            }
        }

        BaseQuickAdapter adapter2 = activity.adapter;
        if (adapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            adapter2 = null;
        }
        // The state is set to 1 and written back at the same position so the row redraws. This
        // happens before the link check, so notices without a link still get the update.
        noticeListDTO.setState(1);
        Unit unitValue = Unit.INSTANCE;
        adapter2.setData(i, noticeListDTO);

        String linkUri = noticeListDTO.getLinkUri();
        if (linkUri == null || StringsKt.isBlank(linkUri)) {
            return;
        }

        Navigator2.navigate(Navigator2.instance, activity, noticeListDTO.getLinkUri(), null, 0, 0, 0, 0, 124, null);
        // When tracking params exist they get "from" = "message" added. A null map is passed on as
        // null to both events.
        Map<String, Object> trackParams = noticeListDTO.getTrackParams();
        if (trackParams != null) {
            trackParams.put("from", "message");
        }
        // A NewsDetail view event is sent under the page name, then a PushMessageDetail custom
        // event with the same params.
        TrackingClient.trackViewDefault(TrackingClient.INSTANCE, "NewsDetail", activity.pageName, trackParams, null, null, null, 56, null);

        TrackingClient.trackCustomDefault(TrackingClient.INSTANCE, "PushMessageDetail", trackParams, null, 4, null);
    }

    /**
     * The flag is set before the request so that updateList sees the flag belonging to the request
     * that produced the list.
     */
    public final void loadNotices(boolean isRefresh) {
        getViewModel().setFirstPage(isRefresh);
        getViewModel().loadNotices(msgType);
    }

    @Override
    public String getPageName() {
        Bundle extras;
        Intent intent = getIntent();
        // Reads the same extra as initView and also sets msgType, so the page name matches the
        // type even if this runs first.
        msgType = intent != null && (extras = intent.getExtras()) != null ? extras.getInt("msg_type") : 0;

        // For example, a type equal to MsgType.AFTERSALE's type yields "AfterSalesNewsPage".
        if (msgType == MsgType.ORDER.getType()) {
            pageName = ORDERNEWSPAGE;
        } else if (msgType == MsgType.GOODS.getType()) {
            pageName = GOODSNEWSPAGE;
        } else if (msgType == MsgType.AFTERSALE.getType()) {
            pageName = AFTERSALESNEWSP;
        } else if (msgType == MsgType.ACTIVITIES.getType()) {
            pageName = ACTIVITYNEWSPAGE;
        } else if (msgType == MsgType.PRODUCT.getType()) {
            pageName = PRODUCTNEWSPAGE;
        } else {
            // Unknown types fall back to the order page name
            pageName = ORDERNEWSPAGE;
        }
        return pageName;
    }

    @Override
    public void initData() {
        loadNotices(true);
        // An action result for the same type is requested alongside the first page.
        getViewModel().loadActionResult(msgType);
    }

    @Override
    public void initView() {
        Bundle extras;
        Intent intent = getIntent();
        msgType = intent != null && (extras = intent.getExtras()) != null ? extras.getInt(MSG_TYPE) : 0;
        Intent intent2 = getIntent();
        if (intent2 != null && (extras = intent2.getExtras()) != null) {
            extras.getString("push");
        }
        TitleBarBuilder titleBarBuilder = getTitleBarBuilder();
        if (titleBarBuilder != null) {
            // The title is the type's description, or "" when fromType finds no match.
            MsgType byType = MsgType.Companion.fromType(msgType);
            String title = byType != null ? byType.getDesc() : null;
            titleBarBuilder.setTitle(title != null ? title : "");
        }
        EmptyView emptyView2 = new EmptyView(this);
        emptyView2.setImgRes(DrawableRes2.emptyImage);
        // The empty text is the prefix string followed by the type description, or by the default
        // description when the type is unknown.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(DensityUtils.getString(StyleResourceIds.emptyDescPrefix));
        MsgType byType2 = MsgType.Companion.fromType(msgType);
        String typeDesc = byType2 != null ? byType2.getDesc() : null;
        stringBuilder.append(typeDesc != null ? typeDesc : DensityUtils.getString(StyleResourceIds.defaultDesc));
        emptyView2.setDesc(stringBuilder.toString());
        this.emptyView = emptyView2;
        SysMsgAdapter adapter2 = new SysMsgAdapter();
        this.adapter = adapter2;

        RecyclerView recyclerView = getViewBinding().emptyView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SysMsgAdapter baseQuickAdapter = adapter;
        if (baseQuickAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            baseQuickAdapter = null;
        }
        recyclerView.setAdapter(baseQuickAdapter);
        // The refresh layout's own load-more is switched off, which leaves paging to the adapter's
        // load-more module.
        getViewBinding().refreshLayout.setEnableAutoLoadMore(false);
        getViewBinding().refreshLayout.setEnableLoadMore(false);
        initListeners();
    }

    @Override
    public TitleBarBuilder onTitleBarCreate() {
        // Default title from a resource; initView replaces it with the type description when a
        // builder is present.
        return TitleBarBuilder.Companion.create(this).setTitle(DensityUtils.getString(StyleResourceIds.pageTitle));
    }

    @Override
    public void startObserve() {
        NoticeTypeListActivity activity = this;
        // Page lists go to updateList and resolved target keys go to openLink, both tied to this
        // activity's lifecycle.
        getViewModel().getPageNotices().observe(this, list -> updateList(activity, (List) list));
        getViewModel().getTargetKeyData().observe(this, link -> openLink(activity, link));
    }

    /**
     * Four cases. On the first page the refresh animation stops first; an empty list shows the
     * empty view, and a non-empty list replaces the data through setList. On a later page an empty
     * list ends load-more, and a non-empty list is appended and load-more is completed.
     */
    public static final void updateList(NoticeTypeListActivity activity, List it) {
        if (activity.getViewModel().isFirstPage()) {
            activity.getViewBinding().refreshLayout.finishRefresh();
            if (it == null || it.isEmpty()) {
                View view = activity.emptyView;
                // If initView has not built the empty view yet, nothing is shown for an empty
                // first page.
                if (view == null) {
                    return;
                }
                BaseQuickAdapter baseQuickAdapter = activity.adapter;
                if (baseQuickAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    baseQuickAdapter = null;
                }
                baseQuickAdapter.setEmptyView(view);
                return;
            }
            BaseQuickAdapter baseQuickAdapter2 = activity.adapter;
            if (baseQuickAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                baseQuickAdapter2 = null;
            }
            baseQuickAdapter2.setList(it);
            return;
        }
        if (it == null || it.isEmpty()) {
            BaseQuickAdapter baseQuickAdapter3 = activity.adapter;
            if (baseQuickAdapter3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                baseQuickAdapter3 = null;
            }
            // Passing false keeps the "no more data" footer visible, and the module stops asking
            // for more pages.
            baseQuickAdapter3.getLoadMoreModule().loadMoreEnd(false);
            return;
        }
        BaseQuickAdapter baseQuickAdapter4 = activity.adapter;
        if (baseQuickAdapter4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            baseQuickAdapter4 = null;
        }
        baseQuickAdapter4.addData(it);
        BaseQuickAdapter baseQuickAdapter5 = activity.adapter;
        if (baseQuickAdapter5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            baseQuickAdapter5 = null;
        }
        // Completing re-arms the load-more module so the next scroll can request another page.
        baseQuickAdapter5.getLoadMoreModule().loadMoreComplete();
    }

    public static final void openLink(NoticeTypeListActivity activity, String link) {
        // Null or blank links are ignored; a link with content is opened with the navigator's
        // defaults.
        if (link == null || StringsKt.isBlank(link)) {
            return;
        }
        Navigator2.navigate(Navigator2.instance, activity, link, null, 0, 0, 0, 0, 124, null);
    }

    /**
     * Holds no members; the constructor that takes a marker only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public MsgActivitySystemBinding initViewBinding() {
        // Inflates the layout binding that the base class exposes through getViewBinding.
        return MsgActivitySystemBinding.inflate(getLayoutInflater());
    }
}
