/*
 * Shows one tab of saved grass lists, loading pages through GrassViewModel and rendering them in
 * the inherited history adapter. Each view-model LiveData is observed in initData and routed to a
 * static handler that updates the adapter, the empty/content state or a toast. Row actions open a
 * detail, confirm a delete, navigate to the edit page or start a share. Sharing takes two steps:
 * the tapped list is stored in grassList and its alias list is requested, then handleShare builds
 * the share dialog from both. initView must set the adapter before calling super.initView().
 */
package com.zendador.max.goods.grass.ui.fragment;

import kotlin.Pair;

import kotlin.TuplesKt;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zendador.max.goods.grass.data.GrassInfoList;
import com.zendador.max.goods.grass.vm.GrassViewModel;
import com.zendador.max.goods.promote.ui.history.ToolsBaseFragment;
import com.zendador.max.goods.promote.ui.history.ToolsHistoryAdapter;
import com.zendador.max.share.bean.H5proxyGrassObj;
import com.zendador.max.share.bean.H5proxyParams;
import com.zendador.max.share.bean.ShareKind;
import com.zendador.max.share.bean.ShareParams;
import com.zendador.max.share.manager.ShareChannel;
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AppResourceIds;
import unnamed.ArgumentValues;
import kotlin.collections.CollectionsKt;
import unnamed.ConfigScope;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.EmptyStateHelper;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import unnamed.JsonTool;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import unnamed.LoadResult;
import unnamed.Tracker;
import unnamed.ShareType;
import unnamed.Navigator2;
import unnamed.NumberUtils;
import kotlin.collections.MapsKt;
import unnamed.RemoteConfigReader;
import unnamed.ShareBuilder;
import unnamed.ShareListener;
import unnamed.SweetAlertDialog;
import unnamed.ToastUtils;
import kotlin.Unit;
import unnamed.ViewModelHost;

public final class GrassListFragment extends ToolsBaseFragment {

    /**
     * newInstance stores the tab type through setSelectedPosition, and the list type sent to the
     * view model is later derived from that value.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Holds the list whose share action was last tapped, and handleShare reads it when the alias
     * list arrives; it stays null until a share is requested, and while it is null no dialog
     * opens.
     */
    public GrassInfoList grassList;
    public final Lazy viewModel = ViewModelHost.DefaultImpls.getViewModelWithDefaults(this, GrassViewModel.class, null, null, 6, null);

    /**
     * These static accessors give the inner click handler and Companion access to the fragment's
     * members.
     */
    public static final GrassViewModel getViewModelOf(GrassListFragment grassListFragment) {
        return grassListFragment.getGrassViewModel();
    }

    public static final Integer getTabTypeOf(GrassListFragment grassListFragment) {
        return grassListFragment.getSelectedPosition();
    }

    public static final void confirmDelete(GrassListFragment grassListFragment, int i) {
        grassListFragment.showDeleteConfirm(i);
    }

    public static final void setGrassList(GrassListFragment grassListFragment, GrassInfoList grassInfoList) {
        grassListFragment.grassList = grassInfoList;
    }

    public static final void setTabTypeOf(GrassListFragment grassListFragment, Integer tabType) {
        grassListFragment.setSelectedPosition(tabType);
    }

    /**
     * A refresh replaces the adapter contents and an older page is appended, with null data
     * treated as an empty list. For example, a refresh with 3 items on its last page shows 3 rows
     * and ends load-more at once.
     */
    public static final void handleListResult(GrassListFragment grassListFragment, LoadResult loadResult) {
        if (loadResult.isRefresh()) {
            BaseQuickAdapter adapter = grassListFragment.getHistoryAdapter();
            List list = loadResult.getData();
            adapter.setList(list == null ? CollectionsKt.emptyList() : list);
            grassListFragment.getViewBinding().refreshLayout.finishRefresh();
            // A last page ends load-more at once, so no empty next request is made.
            if (loadResult.isLastPage()) {
                grassListFragment.getHistoryAdapter().getLoadMoreModule().loadMoreEnd(false);
            }
        } else {
            BaseQuickAdapter adapter2 = grassListFragment.getHistoryAdapter();
            List list2 = loadResult.getData();
            adapter2.addData(list2 == null ? CollectionsKt.emptyList() : list2);
            if (loadResult.isLastPage()) {
                grassListFragment.getHistoryAdapter().getLoadMoreModule().loadMoreEnd(false);
            } else {
                // More pages remain: the load-more footer is re-armed for the next one.
                grassListFragment.getHistoryAdapter().getLoadMoreModule().loadMoreComplete();
            }
        }
        // The state comes from the adapter's total count after the merge, so an empty refresh
        // gives state 4, while an empty appended page leaves earlier rows and state 1.
        if (grassListFragment.getHistoryAdapter().getItemCount() > 0) {
            grassListFragment.getLazyHelper().setState(1);
        } else {
            grassListFragment.getLazyHelper().setState(4);
        }
    }

    /**
     * Only an exact TRUE counts as success, and null or FALSE shows the failure toast. Tab 2 gets
     * its own success text, and on success the list reloads from the top.
     */
    public static final void handleCreateResult(GrassListFragment grassListFragment, Boolean bool) {
        if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
            Integer selectedPosition = grassListFragment.getSelectedPosition();
            if (selectedPosition == null || selectedPosition.intValue() != 2) {
                ToastUtils.show(AppResourceIds.operationSuccessText);
            } else {
                ToastUtils.show(AppResourceIds.secondTabSuccessText);
            }
            grassListFragment.obtainListData(true);
        } else {
            ToastUtils.show(AppResourceIds.operationFailedText);
        }
    }

    /**
     * A FALSE result shows no message and keeps the list as it is. On success the list reloads so
     * the removed entry disappears.
     */
    public static final void handleDeleteResult(GrassListFragment grassListFragment, Boolean bool) {
        if (bool.booleanValue()) {
            ToastUtils.show(AppResourceIds.deleteSuccessText);
            grassListFragment.obtainListData(true);
        }
    }

    public static final void handleShare(GrassListFragment grassListFragment, List list) {
        // Does nothing unless the alias list is non-empty and a share target was stored by the
        // item click handler.
        if (list != null && !list.isEmpty() && grassListFragment.grassList != null) {
            ArrayList arrayListOf = CollectionsKt.arrayListOf(new ShareChannel[]{ShareChannel.WECHAT,
                    ShareChannel.MOMENT, ShareChannel.PROMOTE, ShareChannel.SAVE, ShareChannel.LINK});
            ShareKind shareKind = ShareKind.Grass;
            GrassInfoList grassInfoList = grassListFragment.grassList;
            // String.valueOf on a null id gives the text "null" rather than throwing.
            String grassId = String.valueOf(grassInfoList != null ? grassInfoList.getId() : null);
            GrassInfoList grassInfoList2 = grassListFragment.grassList;
            String listName = grassInfoList2 != null ? grassInfoList2.getListName() : null;
            String json = JsonTool.INSTANCE.toJson(list);
            // The remote flag defaults to "1", and toIntOrDefault falls back to 1 when the fetched
            // text does not parse.
            int isMiniGuangMax = NumberUtils.toIntOrDefault(RemoteConfigReader.DefaultImpls.getString(ConfigScope.instance, null, "isMiniGuangMax", "1", 1, null), 1);
            H5proxyGrassObj h5proxyGrassObj = new H5proxyGrassObj(grassId, listName, "app", 0, isMiniGuangMax, "appGrassList", json);
            H5proxyParams h5proxyParams = new H5proxyParams(null, null, null, h5proxyGrassObj, null, null);
            GrassInfoList grassInfoList3 = grassListFragment.grassList;
            Integer itemSize = grassInfoList3 != null ? grassInfoList3.getItemSize() : null;
            Pair[] pairs = new Pair[2];
            pairs[0] = TuplesKt.to("page_name", "GrassHistoryPage");
            GrassInfoList grassInfoList4 = grassListFragment.grassList;
            // The analytics id falls back to an empty string, so the map never holds a null value.
            String grassListId = ArgumentValues.toStringWithDefault$default(grassInfoList4 != null ? grassInfoList4.getId() : null, null, 1, null);
            pairs[1] = TuplesKt.to("grassListId", grassListId == null ? "" : grassListId);
            HashMap mapOf = MapsKt.hashMapOf(pairs);
            // The share dialog gets five channels, the list's item size, the H5 proxy payload with
            // the alias list as JSON, and the analytics map.
            ShareParams shareParams = new ShareParams(shareKind, ShareType.MINI_PROGRAM.getShareType(), arrayListOf, itemSize, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE,
                    h5proxyParams, mapOf, "", null, null, null, "", "", "", true, null);
            Context context = grassListFragment.requireContext();
            new ShareBuilder(context).withShareParams(shareParams).withCallback(new ShareListener() {
                @Override
                public void onShare(ShareChannel shareChannel) {
                    // Nothing to do once a channel is picked
                }
            }).createDialog(grassListFragment.requireActivity().getSupportFragmentManager());
        }
    }

    /**
     * Cancel button handler; it only closes the dialog.
     */
    public static final void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * Confirm button handler: it closes the dialog and then asks the view model to delete item i.
     * The outcome returns through the state-flag LiveData to handleDeleteResult.
     */
    public static final void deleteGrass(GrassListFragment grassListFragment, int i, DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        grassListFragment.getGrassViewModel().loadStateFlag(i);
    }

    @Override
    public void obtainListData(boolean isRefresh, String keyword) {
        if (isRefresh) {
            getViewBinding().recyclerView.scrollToPosition(0);
        }
        // Tab 3 -> 0, tab 2 -> 1, tab 5 -> 2, anything else -> 1
        Integer selectedPosition = getSelectedPosition();
        // For example, tab 4 is not 2, 3 or 5, so it falls through to type 1, the same as tab 2.
        int type = (selectedPosition != null && selectedPosition.intValue() == 3) ? 0 : (selectedPosition != null && selectedPosition.intValue() == 2) ? 1 : (selectedPosition != null && selectedPosition.intValue() == 5) ? 2 : 1;
        // The result arrives later through the list LiveData and is handled by handleListResult.
        GrassViewModel.loadGrassList$default(getGrassViewModel(), type, keyword, isRefresh, 0, 8, null);
    }

    public final GrassViewModel getGrassViewModel() {
        return (GrassViewModel) this.viewModel.getValue();
    }

    /**
     * Here i is the item id passed on by confirmDelete, not a row position; gravity 17 centers the
     * message.
     */
    public final void showDeleteConfirm(final int i) {
        SweetAlertDialog.companion.create(requireActivity())
                .setMessage(DensityUtils.getString(AppResourceIds.deleteConfirmText))
                .setContentGravity(17)
                .setNegativeButton(DensityUtils.getString(AppResourceIds.cancelText), (dialogInterface, which) -> dismissDialog(dialogInterface, which))
                .setPositiveButton(DensityUtils.getString(AppResourceIds.confirmText), (dialogInterface, which) -> deleteGrass(this, i, dialogInterface, which))
                .show();
    }

    @Override
    public void initData() {
        // Observers are registered after the base setup. The list and loading streams use
        // getLLifecycleOwner(), while the delete and alias streams use the fragment itself as
        // owner.
        super.initData();
        getGrassViewModel().getGrassListLiveData().observe(getLLifecycleOwner(), loadResult -> handleListResult(this, loadResult));
        getGrassViewModel().getLoadingLiveData().observe(getLLifecycleOwner(), bool -> handleCreateResult(this, bool));
        getGrassViewModel().getStateFlagLiveData().observe(this, bool -> handleDeleteResult(this, bool));
        getGrassViewModel().getAliasListLiveData().observe(this, list -> handleShare(this, list));
    }

    @Override
    public void initView() {
        getViewBinding().messageText.setText(DensityUtils.getString(AppResourceIds.createButtonText));
        EmptyStateHelper.Companion companion = EmptyStateHelper.Companion;
        // The empty-state view is set as content so state 4 has something to show.
        setContentView(companion.createEmptyViewWithDesc(requireActivity(), companion.getPageTypeNone()));
        Integer selectedPosition;

        // Item actions: 0 = open or confirm delete, 1 = share, 2 = edit
        final class ItemClickHandler extends Lambda<Unit> implements Function2<Integer, Object, Unit> {

            public final void invoke(int i, Object item) {
                if (item instanceof GrassInfoList) {
                    // publishType starts at 2, the value kept when viewType is 3.
                    int publishType = 2;
                    final GrassInfoList grassInfoList = (GrassInfoList) item;
                    if (i != 0) {
                        if (i != 1) {
                            if (i != 2) {
                                // Any action code other than 0, 1 or 2 is ignored.
                                return;
                            }
                            Integer tabType = GrassListFragment.getTabTypeOf(GrassListFragment.this);
                            // Only the tab with position 5 opens the editor in draft mode
                            // (isDraft=1); every other tab, including a null one, passes 0.
                            int isDraft = (tabType == null || tabType.intValue() != 5) ? 0 : 1;
                            Navigator2.navigate$default(Navigator2.INSTANCE, GrassListFragment.this,
                                    "/grass/create?grassId=" + grassInfoList.getId() + "&isDraft=" + isDraft + "&itemSize="
                                    + grassInfoList.getItemSize(), null, 0, 0, 0, 0, 124, null);
                            return;
                        }
                        // The list must be stored before the alias request, because handleShare
                        // reads it when the response arrives.
                        GrassListFragment.setGrassList(GrassListFragment.this, grassInfoList);
                        GrassViewModel viewModelOf = GrassListFragment.getViewModelOf(GrassListFragment.this);
                        Integer id = grassInfoList.getId();
                        // A null id is sent as 0.
                        viewModelOf.loadAliasList(id == null ? 0 : id.intValue());
                        return;
                    }
                    Integer viewType = grassInfoList.getViewType();
                    // Items with viewType 5 get a delete confirmation instead of opening a detail.
                    if (viewType != null && viewType.intValue() == 5) {
                        Integer id2 = grassInfoList.getId();
                        GrassListFragment.confirmDelete(GrassListFragment.this, id2 != null ? id2.intValue() : 0);
                        return;
                    }
                    GrassViewModel viewModelOf2 = GrassListFragment.getViewModelOf(GrassListFragment.this);
                    Integer id3 = grassInfoList.getId();
                    Integer viewType2 = grassInfoList.getViewType();
                    // For example, viewType 2 gives publishType 1, viewType 3 keeps 2, and null or
                    // any other value gives 0.
                    if (viewType2 != null && viewType2.intValue() == 2) {
                        publishType = 1;
                    } else if (viewType2 == null || viewType2.intValue() != 3) {
                        publishType = 0;
                    }
                    GrassViewModel.loadDetail$default(viewModelOf2, id3, publishType, false, 4, null);
                }
            }

            @Override
            public Unit invoke(Integer action, Object item) {
                // Unboxes the action code and forwards it to the int overload, then returns Unit
                // as Function2 requires.
                invoke(((Number) action).intValue(), item);
                return Unit.INSTANCE;
            }

            public ItemClickHandler() {
                super(2);
            }
        }
        // The adapter gets the click handler and the tab position, with 2 as the default when none
        // is set. It is installed before super.initView() so the base class already has it when
        // that method runs.
        setHistoryAdapter(new ToolsHistoryAdapter(new ItemClickHandler(), (selectedPosition = getSelectedPosition()) != null ? selectedPosition.intValue() : 2));
        super.initView();
    }

    @Override
    @AutoTrackInstrumented
    public void onClick(View view) {
        // Every click is reported to auto-tracking first. Only the create button navigates to the
        // create page, with type=0, and super.onClick runs for all views.
        AutoTrackHelper.trackViewOnClick(view);
        if (Intrinsics.areEqual(view, getViewBinding().messageText)) {
            Tracker.instance.trackClick("Create", "GrassHistoryPage");
            Navigator2.navigate$default(Navigator2.INSTANCE, this, "/grass/create?type=0", null, 0, 0, 0, 0, 124, null);
        }
        super.onClick(view);
    }

    @Override
    public String getPageName() {
        // Matches the page_name sent in the share analytics map.
        return "GrassHistoryPage";
    }

    public static final class Companion {
        public Companion() {
        }

        public final GrassListFragment newInstance(int i) {
            GrassListFragment grassListFragment = new GrassListFragment();
            GrassListFragment.setTabTypeOf(grassListFragment, i);
            return grassListFragment;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
