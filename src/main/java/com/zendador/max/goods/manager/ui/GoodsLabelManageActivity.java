/*
 * Lists the goods labels of one channel, and lets the user open a label's goods page, pull to
 * refresh and create a new label through an edit dialog. Data flows through GoodsViewModel.
 * reloadLabels asks it for labels, and the label-list LiveData drives onLabelListChanged, which
 * fills the adapter and picks state 1 or 4. The source-id LiveData drives onLabelCreated. The
 * adapter is only created in initView, so a list delivered before that throws. onResume reloads
 * the list on every return to the screen.
 */
package com.zendador.max.goods.manager.ui;

import kotlin.LazyKt;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zendador.max.common.ui.GuangBaseActivity;
import com.zendador.max.decoration.AGDecoration;
import com.zendador.max.goods.databinding.GoodsActivityGoodsLabelManageBinding;
import com.zendador.max.goods.manager.data.GoodsChannelType;
import com.zendador.max.goods.manager.data.GoodsLabelInfoItem;
import com.zendador.max.goods.manager.ui.adapter.GoodsLabelManageAdapter;
import com.zendador.max.goods.manager.viewmodel.GoodsViewModel;
import com.zendador.max.goods.manager.widget.GoodsListIntroduceDialog;
import com.zendador.max.widget.dialog.SweetDialog;
import com.zendador.max.widget.state.view.EmptyView;
import com.zendador.max.widget.state.view.GlobalLoadingView;

import java.util.List;

import unnamed.AppResourceIds;
import unnamed.GoodsTypeParsers;
import unnamed.DensityUtils;
import unnamed.DividerDrawables;
import unnamed.EmptyStateHelper;
import unnamed.GoodsManageLogger;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import unnamed.Navigator2;
import unnamed.ButtonListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.SkeletonFactory;
import unnamed.SkeletonHelper;
import unnamed.TitleBarBuilder;
import unnamed.ToastUtils;
import unnamed.UrlConfig;
import unnamed.ViewModelHost;

public final class GoodsLabelManageActivity extends GuangBaseActivity<GoodsActivityGoodsLabelManageBinding> {

    /**
     * Defaults to COMMERCE. initView overwrites it from the "goods_channel_type" extra, and
     * onLabelItemClick passes it on as its numeric code.
     */
    public GoodsChannelType channelType = GoodsChannelType.COMMERCE;

    public GoodsLabelManageAdapter labelAdapter;

    /**
     * Resolved lazily through ViewModelHost with its default arguments. Every access goes through
     * getGoodsViewModel$Goods_release.
     */
    public final Lazy viewModel$delegate = ViewModelHost.DefaultImpls.getViewModelWithDefaults(this, GoodsViewModel.class, null, null, 6, null);

    public SweetDialog createLabelDialog;

    /**
     * Built on first use. The empty-label message replaces the helper's default description.
     */
    public final Lazy emptyViewLazy = LazyKt.lazy(() -> {
        EmptyView tmpEmptyView = EmptyStateHelper.Companion.createEmptyViewWithDesc(this, EmptyStateHelper.Companion.getDefaultPageType());
        tmpEmptyView.setDesc(tmpEmptyView.getResources().getString(AppResourceIds.goods_label_empty));
        return tmpEmptyView;
    });

    /**
     * The same loading view instance is reused by StateViewFactory and by the create-label confirm
     * handler.
     */
    public final Lazy loadingViewLazy = LazyKt.lazy(() -> new GlobalLoadingView(this, null, 0, 6, null));

    /**
     * Created on first access by wrapping the refresh layout with views from StateViewFactory.
     * Every showState call in this class goes through this single instance.
     */
    public final Lazy stateManagerLazy = LazyKt.lazy(() ->
            SkeletonFactory.Companion.create(new StateViewFactory(this)).wrap(this.getViewBinding().refreshLayout));

    public final EmptyView getEmptyView() {
        return (EmptyView)this.emptyViewLazy.getValue();
    }

    public final GoodsViewModel getGoodsViewModel$Goods_release() {
        return (GoodsViewModel)this.viewModel$delegate.getValue();
    }

    public final GlobalLoadingView getLoadingView() {
        return (GlobalLoadingView)this.loadingViewLazy.getValue();
    }

    public final SkeletonHelper getStateManager() {
        return (SkeletonHelper)this.stateManagerLazy.getValue();
    }

    public final void reloadLabels() {
        // Passes null as the name argument. Results come back through the label-list LiveData, not
        // through a return value.
        this.getGoodsViewModel$Goods_release().loadLabelsByName(null);
    }

    public static final void onLabelCreated(GoodsLabelManageActivity activity, Long labelId) {
        // Switches to state 1 before looking at the id. A null id only skips the toast and the
        // reload; the state still changes.
        activity.getStateManager().showState(1);
        if (labelId != null) {
            labelId.longValue();
            ToastUtils.showToast(DensityUtils.getString(AppResourceIds.goods_label_created));
            activity.reloadLabels();
        }

    }

    public static final void onLabelItemClick(GoodsLabelManageActivity activity, BaseQuickAdapter adapter, View view, int position) {
        GoodsLabelInfoItem item;
        // The position comes from the adapter's click callback. Any entry that is not a
        // GoodsLabelInfoItem is ignored by the null check below.
        Object data = adapter.getData().get(position);
        if (data instanceof GoodsLabelInfoItem) {
            item=(GoodsLabelInfoItem)data;
        } else {
            item=(GoodsLabelInfoItem)null;
        }
        if (item == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The channel is sent as its code in string form, e.g. "0" for COMMERCE. This matches
        // initView, which reads the same key only when it holds a String.
        bundle.putString("goods_channel_type", String.valueOf(activity.channelType.getType()));
        // The whole label item travels to the next page as a Serializable.
        bundle.putSerializable("goods_label", item);
        Navigator2.navigate$default(Navigator2.INSTANCE, activity, UrlConfig.INSTANCE.getLabelGoodsPath(), bundle, 0, 0, 0, 0, 120, null);
    }

    public static final void onCreateLabelClick(GoodsLabelManageActivity activity, View view) {
        // 新建标记
        activity.createLabelDialog = SweetDialog.Builder.setPositiveButton$default(SweetDialog.factory.create(activity, SweetDialog.DialogType.EDIT).setTitle(DensityUtils.getString(AppResourceIds.goods_label_new))
                .setNegativeButton("", AppResourceIds.goods_label_name_hint)
                .setPositiveButton(DensityUtils.getString(AppResourceIds.cancel), new ButtonListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, CharSequence input) {
                        // This listener sits on the button labelled cancel. It only closes the
                        // dialog and ignores the typed input.
                        dialog.dismiss();
                    }
                }), DensityUtils.getString(AppResourceIds.confirm), new ButtonListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, CharSequence input) {
                        dialog.dismiss();
                        // Shows the loading view before the request starts. onLabelCreated later
                        // switches the state view back to state 1.
                        activity.getLoadingView().setStatus(new GlobalLoadingView.LoadingStatusVo("", 0.0F, 2, null));
                        // The typed text goes through String.valueOf, so a null input would be
                        // sent as the string "null".
                        GoodsViewModel.loadSourceProgressDefault(activity.getGoodsViewModel$Goods_release(), String.valueOf(input), false, 2, null);
                    }
                }, null, 4, null).show();
        // Logged when the dialog opens, not when the user confirms.
        GoodsManageLogger.logEventDefault(GoodsManageLogger.INSTANCE, "标记管理：点击新建标记", null, 2, null);

    }

    public static final void onIntroduceClick(GoodsLabelManageActivity activity, View view) {
        // Reads the LiveData's current value, which is still null if loadIntroduceList has not
        // delivered yet.
        GoodsListIntroduceDialog.companion.show(activity.getSupportFragmentManager(), "标记管理说明", (List) activity.getGoodsViewModel$Goods_release().getIntroduceList().getValue());
    }

    public static final void onRefresh(GoodsLabelManageActivity activity, RefreshLayout source) {
        activity.reloadLabels();
    }

    public static final void onLabelListChanged(GoodsLabelManageActivity activity, List list) {
        // Stops the pull-to-refresh indicator on every delivery, including deliveries caused by
        // onResume and by label creation.
        activity.getViewBinding().refreshLayout.finishRefresh();
        GoodsLabelManageAdapter adapter=activity.labelAdapter;
        if (adapter==null) {
            // Throws when initView has not yet created the adapter. The null assignment after it
            // is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            adapter=null;
        }
        adapter.setList(list);
        GoodsLabelManageAdapter currentAdapter=activity.labelAdapter;
        if (currentAdapter==null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            currentAdapter=null;
        }
        // Decides from the item count after setList. An empty list gives 0 and shows state 4; any
        // item shows state 1.
        if (currentAdapter.getItemCount() > 0) {
            activity.getStateManager().showState(1);
        } else {
            activity.getStateManager().showState(4);
        }

    }

    @Override
    public TitleBarBuilder onTitleBarCreate() {
        GoodsLabelManageActivity activity = this;
        // The right help icon opens the introduction dialog through onIntroduceClick.
        return TitleBarBuilder.Companion.create(this).setTitle(AppResourceIds.goods_label_manage).setRightIcon(DividerDrawables.ic_help).setRightClickListener(view -> onIntroduceClick(activity, view));
    }

    @Override
    public GoodsActivityGoodsLabelManageBinding initViewBinding() {
        GoodsActivityGoodsLabelManageBinding binding = GoodsActivityGoodsLabelManageBinding.inflate(this.getLayoutInflater());
        return binding;
    }

    @Override
    public String getPageName() {
        return "TagListPage";
    }

    @Override
    public void initData() {

        GoodsLabelManageActivity activity = this;

        // Observing with the activity as lifecycle owner delivers lists only while the screen is
        // active. Each delivery runs onLabelListChanged.
        this.getGoodsViewModel$Goods_release().getLabelList().observe(this, list -> onLabelListChanged(activity, list));

        // Each emitted id runs onLabelCreated, which shows a toast and reloads the list when the
        // id is non-null.
        this.getGoodsViewModel$Goods_release().getSourceId().observe(this, labelId -> onLabelCreated(activity, labelId));

        // State 3 stays up until the first list delivery replaces it with 1 or 4.
        this.getStateManager().showState(3);
        // Fetches the entries that onIntroduceClick later reads from getIntroduceList.
        this.getGoodsViewModel$Goods_release().loadIntroduceList(2);

    }

    @Override
    public void initView() {

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                Object channelTypeExtra = bundle.get( "goods_channel_type" );
                // A missing or non-String extra passes null to the parser, which then decides the
                // channel.
                channelType = GoodsTypeParsers.toGoodsChannelType(channelTypeExtra instanceof String ? (String) channelTypeExtra : null);
            }
        }

        // Turned off again further down in this method, so only the later setting takes effect.
        this.getViewBinding().refreshLayout.setEnableLoadMore(true);
        this.labelAdapter = new GoodsLabelManageAdapter();
        GoodsLabelManageAdapter adapter = this.labelAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            adapter = null;
        }
        // The adapter must be set before any list arrives, because onLabelListChanged relies on
        // labelAdapter being non-null.
        this.getViewBinding().recyclerView.setAdapter(adapter);
        // Adds 12 dp left and right margins and 12 dp spacing between items, converted to pixels.
        this.getViewBinding().recyclerView.addItemDecoration((new AGDecoration.DecorationBuilder()).setLeftMargin(DensityUtils.dp2px(12)).setRightMargin(DensityUtils.dp2px(12)).setSpacing(DensityUtils.dp2px(12)).build());
        GoodsLabelManageAdapter clickAdapter = this.labelAdapter;
        if (clickAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            clickAdapter = null;
        }
        GoodsLabelManageActivity activity = this;
        // Each click is routed to onLabelItemClick together with the adapter that reported it.
        clickAdapter.setOnItemClickListener((itemAdapter, itemView, position) -> onLabelItemClick(activity, itemAdapter, itemView, position));


        this.getViewBinding().refreshLayout.setEnableLoadMore(false);
        this.getViewBinding().refreshLayout.setEnableAutoLoadMore(false);

        // 下拉刷新
        this.getViewBinding().refreshLayout.setOnRefreshListener(source -> onRefresh(activity, source));

        // The empty-state text is the entry point for creating a new label.
        this.getViewBinding().txEmpty.setOnClickListener(view -> onCreateLabelClick(activity, view));

    }

    @Override
    public void onResume() {
        // Reloading here runs on every resume, so coming back from a label's goods page refreshes
        // the list.
        super.onResume();
        reloadLabels(); //  默认加载商品标记列表
    }

}
