/*
 * Previews a grass list before it is saved and lets the user save it as a draft or submit it. The
 * list comes from a JSON detail in the intent and the goods picked in SelectionCache. initView
 * reads the intent and wires the adapter and listeners, then initData binds the header, observes
 * the view model and requests page 1. Each loaded page has its saved recommendations merged in and
 * is appended; load-more stops once the adapter holds every selected good. Every save or submit
 * result goes to handleExitResult, where draftPending keeps keyboard-triggered auto-saves on this
 * screen.
 */
package com.zendador.max.goods.grass.ui;

import kotlin.text.StringsKt;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.zendador.max.common.ui.GuangBaseActivity;
import com.zendador.max.decoration.AGDecoration;
import com.zendador.max.goods.databinding.GoodsActivityGrassPreviewBinding;
import com.zendador.max.goods.grass.data.AliasRecommendObj;
import com.zendador.max.goods.grass.data.GetPromotionItemInfo;
import com.zendador.max.goods.grass.data.GrassCreateGoodObj;
import com.zendador.max.goods.grass.data.GrassCreateReq;
import com.zendador.max.goods.grass.data.GrassDetailItem;
import com.zendador.max.goods.grass.data.GrassDetailObj;
import com.zendador.max.goods.grass.data.GrassSaveType;
import com.zendador.max.goods.grass.ui.adapter.GrassPreviewAdapter;
import com.zendador.max.goods.grass.vm.GrassViewModel;
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;
import com.youzan.yzimg.YzImgView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import unnamed.DensityUtils;
import unnamed.AppResourceIds;
import unnamed.ImageLoader2;
import unnamed.JsonTool;
import kotlin.Lazy;
import unnamed.Navigator2;
import unnamed.StringUtils2;
import unnamed.ToastUtils;
import unnamed.TitleBarBuilder;
import unnamed.ViewModelHost;
import unnamed.ViewTouchKt;
import unnamed.SelectionCache;

public final class GrassPreviewActivity extends GuangBaseActivity<GoodsActivityGrassPreviewBinding> {
    /**
     * The list being edited, parsed in initView from the grassDetailObj extra; its id marks an
     * existing list, and its name and recommendation go into every request.
     */
    public GrassDetailObj grassDetail;
    /**
     * Id of the draft to update: taken from the grassDraftId extra when it parses as an int, and
     * replaced by any positive count the draft-create result reports.
     */
    public Integer draftId;
    public GrassPreviewAdapter previewAdapter;
    /**
     * Set once the first non-empty page has bound the brand header, so later pages do not rebind
     * it.
     */
    public boolean headerBound;
    // 键盘收起时触发的自动保存草稿
    public boolean draftPending;
    /**
     * One-based page number: reset to 1 on a fresh load and incremented on each load-more.
     */
    public int pageIndex = 1;
    public final Lazy viewModel = ViewModelHost.DefaultImpls.getViewModelWithDefaults(this, GrassViewModel.class, null, null, 6, null);

    //region 初始化视图相关
    @Override
    public TitleBarBuilder onTitleBarCreate() {
        return TitleBarBuilder.Companion.with(this).setTitle(AppResourceIds.grassPreviewTitle);
    }

    /**
     * actionTextView saves a draft explicitly, and detailTextView submits the list as a common
     * list.
     */
    @AutoTrackInstrumented
    @Override
    public void onClick(View p0) {
        AutoTrackHelper.trackViewOnClick(p0);
        if (Objects.equals(p0, getViewBinding().actionTextView)) {
            // Cleared so a successful explicit save shows the toast and leaves the screen, unlike
            // an auto-save.
            draftPending = false;
            if (draftId != null) {
                GrassViewModel.submitGrass$default(getGrassViewModel(), buildCreateRequest(true), true, false, 4, null);
            } else {
                GrassViewModel.createGrass$default(getGrassViewModel(), buildCreateRequest(true), true, false, 4, null);
            }
        } else if (Objects.equals(p0, getViewBinding().detailTextView)) {
            // When the draft id equals the list id (both null included), the submit creates a new
            // list; for example, draftId 7 and list id 7 give a request id of null.
            if (isDraftSameAsDetail()) {
                GrassViewModel.createGrass$default(getGrassViewModel(), buildCreateRequest(false), false, false, 4, null);
            } else {
                GrassDetailObj detail = grassDetail;
                // A list that already has an id, differing from the draft id, is updated under
                // that id.
                if ((detail != null ? detail.getId() : null) != null) {
                    GrassViewModel.submitGrass$default(getGrassViewModel(), buildCreateRequest(false), false, false, 4, null);
                } else {
                    GrassViewModel.createGrass$default(getGrassViewModel(), buildCreateRequest(false), false, false, 4, null);
                }
            }
        }
    }

    @Override
    public GoodsActivityGrassPreviewBinding initViewBinding() {
        return GoodsActivityGrassPreviewBinding.inflate(getLayoutInflater());
    }
    //endregion

    //region Activity回调
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The outside-touch check runs only for a non-null event; dispatch always continues to
        // super.
        if (ev != null) {
            ViewTouchKt.isTouchOutside(ev, getCurrentFocus(), false, false, null, 14, null);
        }
        return super.dispatchTouchEvent(ev);
    }
    //endregion

    //region 数据初始化相关
    @Override
    public void initData() {
        GrassDetailObj detail = grassDetail;
        getViewBinding().subtitleTextView.setText(detail != null ? detail.getListName() : null);
        String recommendation = detail != null ? detail.getListRecommendation() : null;
        // Hidden when the recommendation is null or blank, so no empty block takes space.
        getViewBinding().descriptionTextView.setVisibility(
                recommendation != null && !StringUtils2.isBlank(recommendation) ? View.VISIBLE : View.GONE);
        getViewBinding().descriptionTextView.setText(recommendation);

        getGrassViewModel().getDetailLiveData().observe(getLLifecycleOwner(), detailObj -> {
            List<GrassDetailItem> goodsInfo = detailObj.getItemList();

            // A null or empty page means no more goods, so load-more is ended without adding
            // anything.
            if (goodsInfo == null || goodsInfo.isEmpty()) {
                previewAdapter.getLoadMoreModule().loadMoreEnd(false);
                return;
            }

            // 商品详情回显
            GrassDetailObj current = grassDetail;
            // Each item already in grassDetail gives its goods detail and recommendation to every
            // loaded item with the same alias, so earlier edits show again. Two null aliases also
            // match, and only the recommendation copy is skipped when the loaded item has no
            // promotion info.
            if (current != null) {
                List<GrassDetailItem> currentItems = current.getItemList();
                if (currentItems != null) {
                    for (GrassDetailItem item : currentItems) {
                        GetPromotionItemInfo itemInfo = item.getGetPromotionItemInfo();
                        String alias = itemInfo != null ? itemInfo.getAlias() : null;
                        List<GrassDetailItem> loadedItems = detailObj.getItemList();
                        if (loadedItems != null) {
                            for (GrassDetailItem obj : loadedItems) {
                                GetPromotionItemInfo objInfo = obj.getGetPromotionItemInfo();
                                if (Objects.equals(alias, objInfo != null ? objInfo.getAlias() : null)) {
                                    obj.setGrassGoodsDetail(item.getGrassGoodsDetail());
                                    GetPromotionItemInfo targetInfo = obj.getGetPromotionItemInfo();
                                    if (targetInfo == null) {
                                        continue;
                                    }
                                    GetPromotionItemInfo sourceInfo = item.getGetPromotionItemInfo();
                                    targetInfo.setRecommend(sourceInfo != null ? sourceInfo.getRecommend() : null);
                                }
                            }
                        }
                    }
                }
            }
            List<GrassDetailItem> itemList = detailObj.getItemList();
            // Appends rather than replaces, so pages accumulate in the adapter.
            previewAdapter.addData(itemList == null ? CollectionsKt.emptyList() : itemList);

            if (!headerBound) {
                // 只在第一次加载时绑定头部信息
                headerBound = true;
                // 品牌详情绑定
                ImageLoader2.DefaultImpls.loadResource(getViewBinding().firstImageView,
                        detailObj.getGuangBusinessLogo(), 0, 0, null, false, 30, null);
                getViewBinding().titleTextView.setText(detailObj.getGuangBusinessName());

                // 首个商品图片绑定
                GrassDetailItem first = CollectionsKt.firstOrNull(previewAdapter.getData());
                if (first != null) {
                    // The first good's picture is shown blurred behind the brand header.
                    getViewBinding().secondImageView.blur(true, 25, 0.2F);
                    YzImgView imageView = getViewBinding().secondImageView;
                    GetPromotionItemInfo firstInfo = first.getGetPromotionItemInfo();
                    List<String> pictureUrl;
                    String url;
                    if (firstInfo != null && (pictureUrl = firstInfo.getPictureUrl()) != null) {
                        url = CollectionsKt.firstOrNull(pictureUrl);
                    } else {
                        url = null;
                    }
                    ImageLoader2.DefaultImpls.loadResource(imageView, url, 0, 0, null, false, 30, null);

                    getViewBinding().dividerView.setVisibility(View.VISIBLE);
                }
            }

            // 选择的商品全部加载完后结束加载更多
            if (SelectionCache.getSelectedList().size() == previewAdapter.getData().size()) {
                // With 5 selected goods and 5 adapter items, paging ends; with 3 items it only
                // completes, so the next page can be requested.
                previewAdapter.getLoadMoreModule().loadMoreEnd(false);
            } else {
                previewAdapter.getLoadMoreModule().loadMoreComplete();
            }
        });

        // A positive count from submit counts as success; null or zero counts as failure.
        getGrassViewModel().getSubmitCountLiveData().observe(getLLifecycleOwner(),
                count -> handleExitResult(false, count != null && count > 0));
        getGrassViewModel().getSubmitResultLiveData().observe(getLLifecycleOwner(),
                success -> handleExitResult(false, success));
        getGrassViewModel().getDraftCountLiveData().observe(this, count -> {
            // A created draft keeps its id, so later saves update it instead of creating another.
            if (count != null && count > 0) {
                draftId = count;
            }
            // Reported as a draft result, so an auto-save stays on this screen while an explicit
            // save navigates away.
            handleExitResult(true, count != null && count > 0);
        });
        getGrassViewModel().getDraftResultLiveData().observe(this,
                success -> handleExitResult(true, success));

        // 初始化第一页商品数据
        loadGoodsPage(true);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // Both extras are read before any request is built, because the create/update choice
            // depends on them.
            grassDetail = JsonTool.INSTANCE.fromJson(intent.getStringExtra("grassDetailObj"), GrassDetailObj.class);
            String id = intent.getStringExtra("grassDraftId");
            // A blank or non-numeric id leaves draftId null, so the first draft save creates a new
            // draft.
            if (id != null && !StringUtils2.isBlank(id)) {
                draftId = StringsKt.toIntOrNull(id);
            }
        }

        getViewBinding().actionTextView.setOnClickListener(this);
        getViewBinding().detailTextView.setOnClickListener(this);

        // 监听软键盘状态
        ViewTouchKt.addKeyboardListener(this, (visible, keyboardHeight) -> {
            // 软键盘收起时自动保存草稿
            if (!visible) {
                // Each keyboard hide triggers an auto-save; the listener returns false.
                saveDraftIfUnsaved();
            }
            return false;
        });

        previewAdapter = new GrassPreviewAdapter();
        getViewBinding().recyclerView.setAdapter(previewAdapter);
        getViewBinding().recyclerView.addItemDecoration(
                new AGDecoration.DecorationBuilder().setSpacing(DensityUtils.dp2px(32)).build());
        // Load-more fires when 2 items remain before the end of the list.
        previewAdapter.getLoadMoreModule().setPreLoadNumber(2);
        // Each load-more asks for the next page through loadGoodsPage(false).
        previewAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadGoodsPage(false));
    }

    /**
     * Auto-saves only lists without an id. It sets draftPending first so the result does not
     * navigate, and it updates the known draft or creates one.
     */
    private void saveDraftIfUnsaved() {
        GrassDetailObj detail = grassDetail;
        if ((detail != null ? detail.getId() : null) == null) {
            draftPending = true;
            if (draftId != null) {
                // 修改草稿
                getGrassViewModel().submitGrass(buildCreateRequest(true), true, false);
            } else {
                getGrassViewModel().createGrass(buildCreateRequest(true), true, false);
            }
        }
    }
    //endregion

    //region ViewModel
    private GrassViewModel getGrassViewModel() {
        return (GrassViewModel) viewModel.getValue();
    }

    /**
     * A draft request carries draftId and the DRAFT type. A common request carries the list id, or
     * null when that id equals draftId, so the server creates a new list. Goods are added from
     * SelectionCache in selection order, each with its alias and recommendation, and only when the
     * request exposes an item list.
     */
    private GrassCreateReq buildCreateRequest(boolean isDraft) {
        GrassCreateReq request = new GrassCreateReq();
        Integer listType;
        if (isDraft) {
            request.setId(draftId);
            listType = GrassSaveType.DRAFT.getType();
        } else {
            GrassDetailObj detail = grassDetail;
            request.setId(!isDraftSameAsDetail() && detail != null ? detail.getId() : null);
            listType = GrassSaveType.COMMON.getType();
        }
        request.setGrassListType(listType);

        GrassDetailObj detail = grassDetail;
        request.setListName(detail != null ? detail.getListName() : null);
        request.setListRecommendation(detail != null ? detail.getListRecommendation() : null);

        for (AliasRecommendObj aliasRecommend : SelectionCache.getSelectedList()) {
            ArrayList<GrassCreateGoodObj> itemList = request.getItemList();
            if (itemList != null) {
                itemList.add(new GrassCreateGoodObj(aliasRecommend.getAlias(), aliasRecommend.getGoodsRecommendation()));
            }
        }

        return request;
    }

    /**
     * True when draftId and the list id are equal, including when both are null.
     */
    private boolean isDraftSameAsDetail() {
        GrassDetailObj detail = grassDetail;
        return Objects.equals(draftId, detail != null ? detail.getId() : null);
    }

    /**
     * Does nothing, not even a page change, when no goods are selected. For example, a reset sets
     * page 1, and two load-mores then request pages 2 and 3.
     */
    private void loadGoodsPage(boolean reset) {
        List<AliasRecommendObj> selected = SelectionCache.getSelectedList();
        if (selected == null || selected.isEmpty()) {
            return;
        }

        if (reset) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }

        GrassViewModel model = getGrassViewModel();
        List<AliasRecommendObj> goods = SelectionCache.getSelectedList();
        // Sends every selected alias with each page request; the view model is given the page
        // index and the reset flag.
        ArrayList<String> aliases = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(goods, 10));
        for (AliasRecommendObj obj : goods) {
            aliases.add(obj.getAlias());
        }
        model.loadGoodsByAlias(aliases, pageIndex, reset);
    }

    // 删除草稿
    private void deleteDraft() {
        // Runs only when a draft id exists and passes that id to loadStateFlag.
        if (draftId != null) {
            getGrassViewModel().loadStateFlag(draftId);
        }
    }

    /**
     * Draft results that succeed navigate only when draftPending is false. Submit successes clear
     * the caches, drop the draft, open the list at index 0 and finish. Any failure just shows the
     * save-failed toast.
     */
    private void handleExitResult(boolean fromDraftUpdate, boolean success) {
        if (fromDraftUpdate) {
            // 保存草稿
            if (success) {
                // 自动保存草稿成功时不跳转
                if (!draftPending) {
                    ToastUtils.showToast(AppResourceIds.grassDraftSaved);
                    clearPreviewCaches();
                    // After an explicit draft save the list opens at index 2 and this screen
                    // closes.
                    Navigator2.navigate$default(Navigator2.INSTANCE, this, "/grass/list?index=2", null, 0, 0, 0, 0, 124, null);
                    finish();
                }
            } else {
                ToastUtils.showToast(AppResourceIds.grassSaveFailed);
            }
        } else if (success) {
            // 提交清单
            ToastUtils.showToast(AppResourceIds.grassSubmitted);
            clearPreviewCaches();
            deleteDraft();
            Navigator2.navigate$default(Navigator2.INSTANCE, this, "/grass/list?index=0", null, 0, 0, 0, 0, 124, null);
            finish();
        } else {
            ToastUtils.showToast(AppResourceIds.grassSaveFailed);
        }
    }

    /**
     * Empties the four shared selection caches so the next editing session starts with nothing
     * selected; it runs before navigating away.
     */
    private void clearPreviewCaches() {
        SelectionCache.getSelectedList().clear();
        SelectionCache.getGoodsMap().clear();
        SelectionCache.getResultAliases().clear();
        SelectionCache.getResultGoods().clear();
    }
    //endregion

}
