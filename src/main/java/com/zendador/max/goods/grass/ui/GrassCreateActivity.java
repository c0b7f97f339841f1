/*
 * Runs a screen for creating or editing a named goods list with a recommendation text. The chosen
 * aliases and their loaded goods live in the static SelectionCache, which the goods chooser also
 * uses. Intent extras decide whether an existing list or draft is loaded. Its detail fills the
 * fields and the selection, and goods for the selected aliases are then fetched through
 * GrassViewModel in batches of maxPreviewCount and merged by bindGoods into the adapter with
 * load-more paging. Edits, chooser results and keyboard dismissal trigger background draft saves,
 * and the isSaving flag tells the view-model callbacks which kind of save finished.
 */
package com.zendador.max.goods.grass.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zendador.max.common.ui.GuangBaseActivity;
import com.zendador.max.decoration.AGDecoration;
import com.zendador.max.goods.databinding.GoodsActivityGrassCreateBinding;
import com.zendador.max.goods.grass.data.AliasRecommendObj;
import com.zendador.max.goods.grass.data.GetPromotionItemInfo;
import com.zendador.max.goods.grass.data.GrassAliasGoodsObj;
import com.zendador.max.goods.grass.data.GrassCreateGoodObj;
import com.zendador.max.goods.grass.data.GrassCreateReq;
import com.zendador.max.goods.grass.data.GrassDetailItem;
import com.zendador.max.goods.grass.data.GrassDetailObj;
import com.zendador.max.goods.grass.data.GrassGoodsDetail;
import com.zendador.max.goods.grass.data.GrassSaveType;
import com.zendador.max.goods.grass.data.GrassSimpleDetailObj;
import com.zendador.max.goods.grass.ui.adapter.GrassCreateGoodsAdapter;
import com.zendador.max.goods.grass.vm.GrassViewModel;
import com.zendador.max.goods.manager.data.GoodsInfoItem;
import com.zendador.max.goods.manager.data.ItemInfo;
import com.zendador.max.widget.dialog.SweetDialog;
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import unnamed.AppColors;
import unnamed.AppResourceIds;
import unnamed.AppViewIds;
import unnamed.DateFormatUtils;
import unnamed.DensityUtils;
import unnamed.ButtonListener;
import unnamed.JsonTool;
import unnamed.Navigator2;
import unnamed.SelectionCache;
import unnamed.SkeletonFactory;
import unnamed.SkeletonHelper;
import unnamed.SpannedText;
import unnamed.TitleBarBuilder;
import unnamed.ToastUtils;
import unnamed.ViewModelHost;
import unnamed.ViewTouchKt;
import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public final class GrassCreateActivity extends GuangBaseActivity<GoodsActivityGrassCreateBinding> {
    /**
     * Built lazily by DraftControllerInitializer; applyDetail, applyAliasGoods and initData switch
     * its state.
     */
    public final Lazy draftController$delegate;
    public final Lazy viewModel$delegate;
    public final SpannedText countText;
    /**
     * Batch size for goods requests, and the adapter size below which applyAliasGoods keeps
     * fetching on its own.
     */
    public final int maxPreviewCount;
    /**
     * Assigned in initRecyclerView; every access throws if that method has not run yet.
     */
    public GrassCreateGoodsAdapter goodsAdapter;
    /**
     * Id of the list being edited, parsed from the intent; null while creating a new list, which
     * is the only case autoSaveDraft acts on.
     */
    public Integer grassId;
    /**
     * Set from grassId when the intent marks a draft, or from the view model's id callback after a
     * background save. Once set, later saves submit instead of creating.
     */
    public Integer draftId;
    /**
     * True for background saves and false for the explicit save from the exit dialog;
     * onDraftIdChanged and onSaveFinished leave the page only when it is false.
     */
    public boolean isSaving;
    /**
     * Set by touches on either field, the chooser button or a delete; onBackPressed asks before
     * leaving only when this is true.
     */
    public boolean hasUserEdited;

    public GrassCreateActivity() {
        this.viewModel$delegate = ViewModelHost.DefaultImpls.getViewModelWithDefaults(this, GrassViewModel.class, null, null, 6, null);
        this.countText = new SpannedText();
        this.maxPreviewCount = 10;
        this.draftController$delegate = LazyKt.lazy(new DraftControllerInitializer());
    }

    /**
     * Deferred until first use, so getViewBinding must already return the inflated layout when
     * getDraftController is first called.
     */
    private final class DraftControllerInitializer extends Lambda<SkeletonHelper> implements Function0<SkeletonHelper> {
        DraftControllerInitializer() {
            super(0);
        }

        @Override
        public final SkeletonHelper invoke() {
            return SkeletonFactory.INSTANCE.create(new DraftControllerOptions())
                .bindTo(GrassCreateActivity.this.getViewBinding().scrollerLayout);
        }
    }

    // Saves a draft in the background while a new list is being created and has content.
    public final void autoSaveDraft() {
        if (this.grassId != null || !this.hasUnsavedContent()) {
            return;
        }

        this.isSaving = true;
        // With neither a stored draftId nor an id already held by the view model, the first
        // background save creates a draft; later ones submit against the id that buildRequest
        // picks, so repeated saves reuse one draft.
        if (this.draftId == null && this.getGrassViewModel().getDraftCountLiveData().getValue() == null) {
            this.getGrassViewModel().createGrass(this.buildRequest(), true, false);
            return;
        }

        this.getGrassViewModel().submitGrass(this.buildRequest(), true, false);
    }

    /**
     * Enables the submit view only when the name has at least one character (spaces count) and at
     * least one alias is selected.
     */
    public final boolean canSubmit() {
        Editable name = this.getViewBinding().editText.getText();
        Collection<AliasRecommendObj> selected = SelectionCache.getSelectedList();
        return (name == null ? 0 : name.length()) > 0 && !(selected == null || selected.isEmpty());
    }

    public final void refreshSubmitState() {
        this.getViewBinding().hintTextView.setEnabled(this.canSubmit());
        this.updateSelectedCount();
    }

    /**
     * Counts as unsaved if either text field or the selection is non-empty; a blank-but-spaced
     * field still counts.
     */
    public final boolean hasUnsavedContent() {
        Editable recommendation = this.getViewBinding().secondEditText.getText();
        if((recommendation == null ? 0 : recommendation.length()) > 0) {
            return true;
        }

        Editable name = this.getViewBinding().editText.getText();
        if((name == null ? 0 : name.length()) > 0) {
            return true;
        }

        Collection<AliasRecommendObj> selected = SelectionCache.getSelectedList();
        return !(selected == null || selected.isEmpty());
    }

    public final GrassViewModel getGrassViewModel() {
        return (GrassViewModel)this.viewModel$delegate.getValue();
    }

    /**
     * Always builds a DRAFT-type request. The id comes from draftId, else from the view model's
     * last id value, which may be null for a first save.
     */
    public final GrassCreateReq buildRequest() {
        GrassCreateReq req = new GrassCreateReq(0, 1, null, null, new ArrayList<>());
        req.setGrassListType(GrassSaveType.DRAFT.getType());
        Integer id = this.draftId;
        req.setId(id == null ? this.getGrassViewModel().getDraftCountLiveData().getValue() : id);
        String name = String.valueOf(this.getViewBinding().editText.getText());
        // A blank name is replaced by today's date in yyyy-MM-dd form plus a fixed suffix, so a
        // saved draft always has a name.
        if(StringsKt.isBlank(name)) {
            req.setListName(DateFormatUtils.format2(new Date(), "yyyy-MM-dd") + "保存的草稿");
        }
        else {
            req.setListName(name);
        }

        req.setListRecommendation(String.valueOf(this.getViewBinding().secondEditText.getText()));
        // Items carry only the alias in selection order; the recommendation slot is left null.
        for(AliasRecommendObj obj : SelectionCache.getSelectedList()) {
            ArrayList<GrassCreateGoodObj> itemList = req.getItemList();
            if(itemList != null) {
                itemList.add(new GrassCreateGoodObj(obj.getAlias(), null));
            }
        }

        return req;
    }

    /**
     * Merges newly loaded goods into the shared alias-to-goods map and then rebuilds the adapter
     * list from it.
     */
    public final void bindGoods(List<GoodsInfoItem> list) {
        if(list != null) {
            for(GoodsInfoItem item : list) {
                Map<String, GoodsInfoItem> goodsMap = SelectionCache.getGoodsMap();
                ItemInfo itemInfo = item.getItemInfo();
                // Existing entries are kept, so an alias loaded earlier is never replaced by a
                // later copy.
                if(!goodsMap.containsKey(itemInfo != null ? itemInfo.getAlias() : null)) {
                    Map<String, GoodsInfoItem> targetMap = SelectionCache.getGoodsMap();
                    ItemInfo targetInfo = item.getItemInfo();
                    targetMap.put(targetInfo != null ? targetInfo.getAlias() : null, item);
                }
            }
        }

        ArrayList goodsList = new ArrayList<>();
        // Walks the selection in order and skips aliases with no loaded goods, so the adapter can
        // hold fewer items than the selection. Callers compare the two sizes to decide whether to
        // page further.
        for(AliasRecommendObj obj : SelectionCache.getSelectedList()) {
            if(SelectionCache.getGoodsMap().get(obj.getAlias()) != null) {
                Object goods = SelectionCache.getGoodsMap().get(obj.getAlias());
                Intrinsics.checkNotNull(goods);
                goodsList.add(goods);
            }
        }

        GrassCreateGoodsAdapter adapter = this.goodsAdapter;
        if(adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            adapter = null;
        }

        adapter.setList(goodsList);
    }

    /**
     * All extras arrive as strings; missing, blank or non-numeric values leave the fields null.
     */
    public final void parseIntent() {
        Intent intent = this.getIntent();
        if(intent != null) {
            String grassIdExtra = intent.getStringExtra("grassId");
            String isDraftExtra = intent.getStringExtra("isDraft");
            String itemSizeExtra = intent.getStringExtra("itemSize");
            if(!(grassIdExtra == null || StringsKt.isBlank(grassIdExtra))) {
                this.grassId = StringsKt.toIntOrNull(grassIdExtra);
            }

            if(!(itemSizeExtra == null || StringsKt.isBlank(itemSizeExtra))) {
                StringsKt.toIntOrNull(itemSizeExtra);
            }

            // grassId is parsed first, so when isDraft is "1" draftId copies the already-parsed
            // id; any other value keeps draftId null.
            if(!(isDraftExtra == null || StringsKt.isBlank(isDraftExtra))) {
                Integer isDraft = StringsKt.toIntOrNull(isDraftExtra);
                if(isDraft != null && isDraft.intValue() == 1) {
                    this.draftId = this.grassId;
                }
            }
        }
    }

    public final SkeletonHelper getDraftController() {
        return (SkeletonHelper)this.draftController$delegate.getValue();
    }

    /**
     * Zero shows the hint text; otherwise, for example, 37 renders as "37/100" with only "37"
     * colored. The suffix is fixed text and does not cap the input.
     */
    public final void updateCountText(int value) {
        if(value == 0) {
            this.getViewBinding().footerTextView.setText(DensityUtils.getString(AppResourceIds.recommendationHint));
            return;
        }

        // The same span builder is reused on each change, so it must be cleared first or the
        // counts would pile up.
        this.countText.clear();
        this.countText
            .appendSpan(String.valueOf(value), new ForegroundColorSpan(DensityUtils.getColor(AppColors.colorCount)))
            .append("/100");
        this.getViewBinding().footerTextView.setText(this.countText);
    }

    /**
     * Null, zero and negative ids all count as no list, so the page is treated as creating a new
     * one.
     */
    public final boolean hasValidGrassId() {
        Integer id = this.grassId;
        if(id != null) {
            Intrinsics.checkNotNull(id);
            if(id.intValue() > 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Compares raw screen coordinates with the view's on-screen bounds, edges included. For a view
     * at (100, 200) measured 50 by 40, x from 100 to 150 and y from 200 to 240 count as inside. A
     * null view is never hit.
     */
    public final boolean isTouchInside(View dest, int rawX, int rawY) {
        if(dest == null) {
            return false;
        }

        boolean inside = true;
        int[] location = new int[2];
        dest.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = dest.getMeasuredWidth() + left;
        int bottom = dest.getMeasuredHeight() + top;
        if(rawX < left || rawX > right) {
            inside = false;
        }
        else if(rawY < top || rawY > bottom) {
            inside = false;
        }

        return inside;
    }

    // Asks for goods of selected aliases not loaded yet, at most maxPreviewCount at a time.
    public final void requestAliasRecommendations() {
        // Collects selected aliases whose goods are not in the map yet, in selection order.
        ArrayList<AliasRecommendObj> unSelectedList = new ArrayList<>();
        for(AliasRecommendObj obj : SelectionCache.getSelectedList()) {
            if(!SelectionCache.getGoodsMap().containsKey(obj.getAlias())) {
                unSelectedList.add(obj);
            }
        }

        ArrayList<String> aliases = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(unSelectedList, 10));
        for(AliasRecommendObj obj : unSelectedList) {
            aliases.add(obj.getAlias());
        }

        if(!aliases.isEmpty()) {
            // Only the first maxPreviewCount pending aliases go out per request. With 25 pending,
            // 10 are asked for, and the rest wait for later calls from applyAliasGoods or
            // load-more.
            if(aliases.size() > this.maxPreviewCount) {
                this.getGrassViewModel().checkAliases(aliases.subList(0, this.maxPreviewCount));
            }
            else {
                this.getGrassViewModel().checkAliases(aliases);
            }
        }
    }

    /**
     * Replaces the fields and the whole selection with the loaded detail; a null detail or alias
     * list leaves an empty selection.
     */
    public static final void applyDetail(GrassCreateActivity activity, GrassSimpleDetailObj obj) {
        activity.getViewBinding().editText.setText(obj != null ? obj.getListName() : null);
        activity.getViewBinding().secondEditText.setText(obj != null ? obj.getListRecommendation() : null);
        SelectionCache.getSelectedList().clear();
        ArrayList selectedList = SelectionCache.getSelectedList();
        List results;
        if(obj == null || (results = obj.getAliasAndRecommendationResults()) == null) {
            results = CollectionsKt.emptyList();
        }

        selectedList.addAll(results);
        Collection<AliasRecommendObj> selected = SelectionCache.getSelectedList();
        // With nothing selected there are no goods to fetch, so the skeleton state is set here.
        // Otherwise applyAliasGoods sets it once goods arrive.
        if(selected == null || selected.isEmpty()) {
            activity.getDraftController().setState(1);
            activity.refreshSubmitState();
        }
        else {
            activity.requestAliasRecommendations();
        }
    }

    /**
     * Drops aliases the server listed for removal, binds the returned goods, and then decides how
     * paging continues.
     */
    public static final void applyAliasGoods(GrassCreateActivity activity, GrassAliasGoodsObj obj) {
        ArrayList<AliasRecommendObj> remainingList = new ArrayList<>();
        for(AliasRecommendObj item : SelectionCache.getSelectedList()) {
            if(!obj.getRemoveAliasList().contains(item.getAlias())) {
                remainingList.add(item);
            }
        }

        SelectionCache.setSelectedList(remainingList);
        activity.bindGoods(obj.getGoodsList());
        int selectedSize = SelectionCache.getSelectedList().size();
        GrassCreateGoodsAdapter adapter = activity.goodsAdapter;
        if(adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            adapter = null;
        }

        // Every selected alias now has goods on screen, so load-more is ended.
        if(selectedSize == adapter.getData().size()) {
            activity.getDraftController().setState(1);
            adapter.getLoadMoreModule().loadMoreEnd(false);
            activity.refreshSubmitState();
            return;
        }

        Collection<AliasRecommendObj> selected = SelectionCache.getSelectedList();
        // Below one batch on screen, the next batch is fetched right away. For example, with 3
        // shown of 25 selected, another request goes out without waiting for a scroll.
        if(!(selected == null || selected.isEmpty()) && adapter.getData().size() < activity.maxPreviewCount) {
            adapter.getLoadMoreModule().loadMoreComplete();
            activity.requestAliasRecommendations();
            return;
        }

        // Otherwise a full batch is shown and more remain, so load-more is marked complete and the
        // next batch waits for the adapter's load-more callback.
        activity.getDraftController().setState(1);
        adapter.getLoadMoreModule().loadMoreComplete();
        activity.refreshSubmitState();
    }

    public static final void onDraftIdChanged(GrassCreateActivity activity, Integer id) {
        // A positive id after a background save is kept as draftId, so later saves update that
        // draft. After the dialog's save it opens the list page and closes this one.
        if(id != null && id.intValue() > 0) {
            if(activity.isSaving) {
                activity.draftId = id;
            }
            else {
                Navigator2.navigate$default(Navigator2.INSTANCE, activity, "/grass/list?index=2", null, 0, 0, 0, 0, 124, null);
                activity.finish();
            }
        }
    }

    public static final void onSaveFinished(GrassCreateActivity activity, Boolean flag) {
        // Reports only the explicit save from the dialog; background saves keep the user on the
        // page.
        if(flag && !activity.isSaving) {
            Navigator2.navigate$default(Navigator2.INSTANCE, activity, "/grass/list?index=2", null, 0, 0, 0, 0, 124, null);
            activity.finish();
        }
    }

    public static final void onAliasLoadMore(GrassCreateActivity activity) {
        activity.requestAliasRecommendations();
    }

    public static final void onGoodsChildClick(GrassCreateActivity activity, BaseQuickAdapter adapter, View view, int position) {
        if(view.getId() == AppViewIds.deleteViewId) {
            activity.hasUserEdited = true;
            // Removes the same position from the selection and from the adapter. This assumes both
            // lists share the same order at that index.
            SelectionCache.getSelectedList().remove(position);
            GrassCreateGoodsAdapter goodsAdapter = activity.goodsAdapter;
            if(goodsAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                goodsAdapter = null;
            }

            goodsAdapter.removeAt(position);
            activity.refreshSubmitState();
        }
    }

    public static final void onBackClick(GrassCreateActivity activity, View view) {
        activity.onBackPressed();
    }

    public static final boolean onKeyboardChanged(GrassCreateActivity activity, boolean visible, int height) {
        // When the keyboard hides, focus leaves both fields and a background save runs.
        if(!visible) {
            activity.getViewBinding().editText.clearFocus();
            activity.getViewBinding().secondEditText.clearFocus();
            activity.autoSaveDraft();
        }

        return false;
    }

    @Override
    public void initData() {
        // The observers are registered before the detail load starts, so its result reaches
        // applyDetail.
        this.getGrassViewModel().getSimpleDetailLiveData().observe(this.getLLifecycleOwner(), obj -> applyDetail(this, obj));
        this.getGrassViewModel().getAliasGoodsLiveData().observe(this, obj -> applyAliasGoods(this, obj));
        this.getGrassViewModel().getDraftCountLiveData().observe(this, id -> onDraftIdChanged(this, id));
        this.getGrassViewModel().getDraftResultLiveData().observe(this, flag -> onSaveFinished(this, flag));
        // Editing an existing list puts the skeleton in state 3 while the detail loads;
        // applyDetail or applyAliasGoods later sets state 1.
        if(this.hasValidGrassId()) {
            this.getDraftController().setState(3);
            GrassViewModel.loadSimpleDetail$default(this.getGrassViewModel(), this.grassId, false, 2, null);
        }
    }

    @Override
    public String getPageName() {
        return "GrassCreatePage";
    }

    @Override
    public TitleBarBuilder onTitleBarCreate() {
        return TitleBarBuilder.Companion.create(this).setTitle(AppResourceIds.createGrassTitle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A press on either text field marks the page as edited so back
        // will ask before leaving.
        if(ev != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if(this.isTouchInside(this.getViewBinding().editText, ((int)ev.getRawX()), ((int)ev.getRawY()))) {
                this.hasUserEdited = true;
                return super.dispatchTouchEvent(ev);
            }

            if(this.isTouchInside(this.getViewBinding().secondEditText, ((int)ev.getRawX()), ((int)ev.getRawY()))) {
                this.hasUserEdited = true;
                return super.dispatchTouchEvent(ev);
            }

            ViewTouchKt.isTouchOutside(ev, this.getCurrentFocus(), false, false, null, 14, null);
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public GoodsActivityGrassCreateBinding initViewBinding() {
        return GoodsActivityGrassCreateBinding.inflate(this.getLayoutInflater());
    }

    @Override
    public void initView() {
        // Intent parsing must come first because setupTitleBar chooses the edit title from
        // grassId.
        this.parseIntent();
        this.setupTitleBar();
        this.initRecyclerView();
        this.getViewBinding().actionTextView.setOnClickListener(this);
        this.getViewBinding().hintTextView.setOnClickListener(this);
        // Name edits only change whether submit is enabled; the recommendation watcher also
        // updates the length counter.
        this.getViewBinding().editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                GrassCreateActivity.this.refreshSubmitState();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        this.getViewBinding().secondEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                GrassCreateActivity.this.updateCountText((s == null ? 0 : s.length()));
                GrassCreateActivity.this.refreshSubmitState();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        ViewTouchKt.addKeyboardListener(this, (visible, height) -> onKeyboardChanged(this, visible, height));
    }

    public final void initRecyclerView() {
        this.goodsAdapter = new GrassCreateGoodsAdapter();
        RecyclerView recyclerView = this.getViewBinding().recyclerView;
        GrassCreateGoodsAdapter adapter = this.goodsAdapter;
        if(adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            adapter = null;
        }

        recyclerView.setAdapter(adapter);
        // Spaces each goods cell 12dp on the right and 16dp below.
        this.getViewBinding().recyclerView.addItemDecoration(new AGDecoration.Builder().setRightMargin(DensityUtils.dp2px(12)).setBottomMargin(DensityUtils.dp2px(16)).build());
        GrassCreateGoodsAdapter loadMoreAdapter = this.goodsAdapter;
        if(loadMoreAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            loadMoreAdapter = null;
        }

        // Scrolling to the end asks for the next batch of unloaded aliases.
        loadMoreAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> onAliasLoadMore(this));
        GrassCreateGoodsAdapter clickAdapter = this.goodsAdapter;
        if(clickAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            clickAdapter = null;
        }

        clickAdapter.addChildClickViewIds(AppViewIds.deleteViewId);
        clickAdapter.setOnItemChildClickListener((baseAdapter, view, position) -> onGoodsChildClick(this, baseAdapter, view, position));
        this.updateSelectedCount();
    }

    public final void setupTitleBar() {
        TitleBarBuilder titleBarBuilder = this.getTitleBarBuilder();
        if(titleBarBuilder != null) {
            titleBarBuilder.setOnBackClickListener(view -> onBackClick(this, view));
        }

        // A valid grassId switches the title set in onTitleBarCreate to the edit title.
        if(this.hasValidGrassId()) {
            TitleBarBuilder editTitleBarBuilder = this.getTitleBarBuilder();
            Intrinsics.checkNotNull(editTitleBarBuilder);
            editTitleBarBuilder.setTitle(AppResourceIds.editGrassTitle);
        }
    }

    public final void updateSelectedCount() {
        View view = this.getViewBinding().placeholderView;
        Collection<AliasRecommendObj> selected = SelectionCache.getSelectedList();
        boolean hasSelection = !(selected == null || selected.isEmpty());
        // The placeholder view and the count title both follow the current selection size.
        view.setVisibility((hasSelection ? View.VISIBLE : View.GONE));
        this.getViewBinding().titleTextView.setText(DensityUtils.getStringFormat(AppResourceIds.selectedGoodsCount, Integer.valueOf(SelectionCache.getSelectedList().size())));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful result is handled regardless of requestCode. The chooser's aliases and
        // goods, passed through SelectionCache, replace the current selection.
        if(resultCode == Activity.RESULT_OK) {
            SelectionCache.getSelectedList().clear();
            SelectionCache.getSelectedList().addAll(SelectionCache.getResultAliases());
            this.bindGoods(SelectionCache.getResultGoods());
            GrassCreateGoodsAdapter adapter = this.goodsAdapter;
            if(adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                adapter = null;
            }

            // The same paging rule as applyAliasGoods: end load-more when everything is shown,
            // fetch at once when fewer than one batch is shown.
            if(adapter.getData().size() == SelectionCache.getSelectedList().size()) {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            }
            else {
                Collection<AliasRecommendObj> selected = SelectionCache.getSelectedList();
                if(!(selected == null || selected.isEmpty()) && adapter.getData().size() < this.maxPreviewCount) {
                    this.requestAliasRecommendations();
                }
            }

            // Choosing goods counts as content, so a background save runs before the toast.
            this.autoSaveDraft();
            ToastUtils.show(DensityUtils.getString(AppResourceIds.chooseGoodsResultToast));
            this.refreshSubmitState();
        }
    }

    @Override
    public void onBackPressed() {
        // Content loaded from an existing list alone does not trigger the dialog; the user must
        // also have touched a field, opened the chooser or deleted an item.
        if(this.hasUserEdited && this.hasUnsavedContent()) {
            this.showExitDialog();
        }
        else {
            super.onBackPressed();
        }
    }

    // 退出弹框
    public final void showExitDialog() {
        SweetDialog.Builder.setPositiveButton$default(SweetDialog.Factory2.create$default(SweetDialog.factory, this, null, 2, null)
            .setMessage(DensityUtils.getString(AppResourceIds.exitDialogMessage))
            .setMessageGravity(17).setPositiveButton(DensityUtils.getString(AppResourceIds.discardDraft), new ButtonListener() {
                @Override
                public void onClick(DialogInterface dialog, int which, CharSequence characterSequence) {
                    dialog.dismiss();
                    GrassCreateActivity.this.unSaveDraft$Goods_release();
                }
            }), DensityUtils.getString(AppResourceIds.saveDraft), new ButtonListener() {
                @Override
                public void onClick(DialogInterface dialog, int which, CharSequence characterSequence) {
                    dialog.dismiss();
                    GrassCreateActivity.this.saveDraft$Goods_release();
                }
            }, null, 4, null).setCancelable(true).show();
    }

    public final void saveDraft$Goods_release() {
        // Clearing isSaving makes the view model's id and result callbacks navigate to the list
        // page once this save ends.
        this.isSaving = false;
        // Unlike autoSaveDraft, only draftId is checked here to choose between submit and create.
        if(this.draftId != null) {
            GrassViewModel.submitGrass$default(this.getGrassViewModel(), this.buildRequest(), true, false, 4, null);
            return;
        }

        GrassViewModel.createGrass$default(this.getGrassViewModel(), this.buildRequest(), true, false, 4, null);
    }

    /**
     * For an existing draft, passes its id to loadStateFlag before closing; a new unsaved list
     * just closes.
     */
    public final void unSaveDraft$Goods_release() {
        if(this.draftId != null) {
            GrassViewModel model = this.getGrassViewModel();
            Integer id = this.draftId;
            Intrinsics.checkNotNull(id);
            model.loadStateFlag(id);
        }

        this.finish();
    }

    @Override
    @AutoTrackInstrumented
    public void onClick(View v) {
        AutoTrackHelper.trackViewOnClick(v);
        if(Intrinsics.areEqual(v, this.getViewBinding().actionTextView)) {
            this.hasUserEdited = true;
            Navigator2.navigate$default(Navigator2.INSTANCE, this, "/grass/chooseGoods", null, 1, 0, 0, 0, 116, null);
            return;
        }

        // The submit view is enabled only when canSubmit holds. It builds a preview object from
        // the fields and the selection and sends it as URI-encoded JSON, along with the current
        // draftId.
        if(Intrinsics.areEqual(v, this.getViewBinding().hintTextView)) {
            GrassDetailObj detailObj = new GrassDetailObj(new ArrayList<>(), null, null, null, 0, null, null, 0);
            detailObj.setId(this.grassId);
            detailObj.setListName(String.valueOf(this.getViewBinding().editText.getText()));
            detailObj.setListRecommendation(String.valueOf(this.getViewBinding().secondEditText.getText()));
            for(AliasRecommendObj obj : SelectionCache.getSelectedList()) {
                ArrayList<GrassDetailItem> itemList = detailObj.getItemList();
                if(itemList != null) {
                    itemList.add(new GrassDetailItem(null, CollectionsKt.emptyList(), new GetPromotionItemInfo(obj.getAlias(), "", 0L, "", "", CollectionsKt.emptyList(), 0L, 0L, obj.getGoodsRecommendation(), 0L, 0, 0L, "", 0L, null), null, new GrassGoodsDetail(null, null, 0L, obj.getGoodsRecommendation(), null, this.grassId)));
                }
            }

            Navigator2.navigate$default(Navigator2.INSTANCE, this, "/grass/preview?grassDraftId=" + this.draftId + "&grassDetailObj=" + Uri.encode(JsonTool.INSTANCE.toJson(detailObj)), null, 0, 0, 0, 0, 124, null);
        }
    }

    /**
     * SelectionCache is static, so it is emptied here to keep a later page from inheriting this
     * selection or these goods.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        SelectionCache.getSelectedList().clear();
        SelectionCache.getGoodsMap().clear();
        SelectionCache.getResultAliases().clear();
        SelectionCache.getResultGoods().clear();
    }
}
