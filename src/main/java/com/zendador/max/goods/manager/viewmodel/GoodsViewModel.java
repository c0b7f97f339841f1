/*
 * Holds the LiveData state for a goods-management screen and turns each UI call into one
 * asynchronous GoodsDataResource request, whose ResultCallback writes the outcome into a matching
 * LiveData field for observers. Paged lists keep their own counters (goodsPage, searchPage,
 * labelPage, bookletPage, videoPage): each call either resets its counter to 1 or advances it,
 * requests pageSize rows, and moves the counter back if a load-more fails. Some loaders share both
 * a counter and an output field, so their paging is interleaved. Static helpers whose names end in
 * Default replace bitmask-selected arguments with fixed defaults and then call the instance
 * method.
 */
package com.zendador.max.goods.manager.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.zendador.max.common.viewmodel.GuangBaseViewModel;
import com.zendador.max.goods.manager.data.BatchVideoWindowGoodsReq;
import com.zendador.max.goods.manager.data.BookletTaskProgressDTO;
import com.zendador.max.goods.manager.data.CreateBookletPPTDTO;
import com.zendador.max.goods.manager.data.GoodsAliasChannelParams;
import com.zendador.max.goods.manager.data.GoodsInfoDTO;
import com.zendador.max.goods.manager.data.GoodsInfoItem;
import com.zendador.max.goods.manager.data.GoodsLabelInfoItem;
import com.zendador.max.goods.manager.data.GoodsListIntroduceDTO;
import com.zendador.max.goods.manager.data.GoodsListSearchParam;
import com.zendador.max.goods.manager.data.PromotionItemAsyncResult;
import com.zendador.max.goods.manager.data.UpDownVideoWindowResult;
import com.zendador.max.goods.manager.data.VideoWindowGoodsListDTO;
import com.zendador.max.goods.publish.data.GuangRegisterDialog;
import com.zendador.max.goods.publish.data.GuangShopAuth;
import com.zendador.max.goods.video.data.AutoUpWindowStatusDTO;

import java.util.List;

import unnamed.CodedException;
import kotlin.collections.CollectionsKt;
import unnamed.GoodsDataResource;
import unnamed.GoodsDetailApiReporter;
import unnamed.LoadResult;
import unnamed.ResultCallback;

/**
 * 商品管理 ViewModel。
 */
public final class GoodsViewModel extends GuangBaseViewModel {

    /**
     * Performs every request in this class and is built with a reference to this ViewModel; each
     * method passes it an anonymous ResultCallback that writes into the fields below.
     */
    public final GoodsDataResource repository = new GoodsDataResource(this);
    /**
     * Page counter that searchGoods and searchGoodsPage both write, and both publish to
     * goodsListResult and totalCount, so a reset in either restarts paging for the other. Starts
     * at 1 and holds the number of the most recently requested page.
     */
    public int goodsPage = 1;
    /**
     * Total from the first page of searchGoods or searchGoodsPage; written only on a reset
     * request, with 0 when the response is null.
     */
    public final MutableLiveData<Integer> totalCount = new MutableLiveData<>();
    /**
     * Each LoadResult here and in the other list fields is built from the reset flag, the page's
     * items and a page size.
     */
    public final MutableLiveData<LoadResult<GoodsInfoItem>> goodsListResult = new MutableLiveData<>();
    public final MutableLiveData<List<GoodsListIntroduceDTO>> introduceList = new MutableLiveData<>();
    /**
     * Page counter used only by searchGoodsByFlag, which copies it into the search parameter
     * before each request.
     */
    public int searchPage = 1;
    /**
     * Total from the first page of searchGoodsByFlag, or 0 when that response is null.
     */
    public final MutableLiveData<Integer> goodsTotal = new MutableLiveData<>();
    /**
     * Set from the cert of the first page returned to loadGoodsPage or searchGoodsByFlag, or null
     * when the response is null.
     */
    public final MutableLiveData<GuangShopAuth> shopAuth = new MutableLiveData<>();
    /**
     * Receives the pages loaded by searchGoodsByFlag.
     */
    public final MutableLiveData<LoadResult<GoodsInfoItem>> cachedGoodsResult = new MutableLiveData<>();
    public final MutableLiveData<Object> genericResult = new MutableLiveData<>();
    public final MutableLiveData<Object> batchResult = new MutableLiveData<>();
    public final MutableLiveData<Boolean> goodsBatchSuccess = new MutableLiveData<>();
    /**
     * Receives the outcome of loadSpecialFlag when it is called with flag true; disableFlag
     * receives it when flag is false.
     */
    public final MutableLiveData<Boolean> enableFlag = new MutableLiveData<>();
    public final MutableLiveData<Boolean> disableFlag = new MutableLiveData<>();
    public final MutableLiveData<String> currentKeyword = new MutableLiveData<>();
    public final MutableLiveData<List<GoodsLabelInfoItem>> labelList = new MutableLiveData<>();
    public final MutableLiveData<List<GoodsLabelInfoItem>> selectedLabels = new MutableLiveData<>();
    public final MutableLiveData<Long> sourceId = new MutableLiveData<>();
    /**
     * Set by loadSourceProgress before its request starts.
     */
    public final MutableLiveData<String> currentTitle = new MutableLiveData<>();
    public final MutableLiveData<Boolean> channelEnabled = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingFlag = new MutableLiveData<>();
    public final MutableLiveData<Boolean> cancelFlag = new MutableLiveData<>();
    public final MutableLiveData<Boolean> reloadFlag = new MutableLiveData<>();
    /**
     * Set by loadNamedWindow to the name it was given, just before reloadFlag.
     */
    public final MutableLiveData<String> pendingName = new MutableLiveData<>();
    /**
     * Page counter used only by loadGoodsPage.
     */
    public int labelPage = 1;
    /**
     * Rows per page for every loader that passes it directly. searchGoods also copies it into its
     * search parameter, while searchGoodsPage and searchGoodsByFlag keep whatever page size the
     * caller set on the parameter.
     */
    public final int pageSize = 10;
    public final MutableLiveData<LoadResult<GoodsInfoItem>> labelGoodsResult = new MutableLiveData<>();
    public final MutableLiveData<List<GoodsLabelInfoItem>> allLabels = new MutableLiveData<>();
    public final MutableLiveData<Boolean> authStatus = new MutableLiveData<>();
    public final MutableLiveData<Boolean> registerStatus = new MutableLiveData<>();
    public final MutableLiveData<Boolean> refreshing = new MutableLiveData<>();
    public final MutableLiveData<Boolean> videoWindowEnabled = new MutableLiveData<>();
    /**
     * Page counter for loadGoodsList, which publishes to searchResult.
     */
    public int bookletPage = 1;
    public final MutableLiveData<LoadResult<GoodsInfoItem>> searchResult = new MutableLiveData<>();
    /**
     * Page counter shared by loadPagedGoodsList, loadGoodsPageByFlag and loadGoodsCount. All three
     * publish to itemTotal and itemGoodsResult, so a reset in any one sends the next load-more of
     * another to page 2.
     */
    public int videoPage = 1;
    /**
     * Total from the first page of any of the three loaders that share videoPage.
     */
    public final MutableLiveData<Integer> itemTotal = new MutableLiveData<>();
    public final MutableLiveData<LoadResult<GoodsInfoItem>> itemGoodsResult = new MutableLiveData<>();
    /**
     * Written by loadGoodsCount when its response has no item data but carries progress.
     */
    public final MutableLiveData<PromotionItemAsyncResult> promotionResultA = new MutableLiveData<>();
    /**
     * Written by loadPromotion.
     */
    public final MutableLiveData<PromotionItemAsyncResult> promotionResultB = new MutableLiveData<>();
    /**
     * Written by loadPromotionResult.
     */
    public final MutableLiveData<PromotionItemAsyncResult> promoSearchResult = new MutableLiveData<>();
    public final MutableLiveData<UpDownVideoWindowResult> upDownResult = new MutableLiveData<>();
    public final MutableLiveData<AutoUpWindowStatusDTO> autoUpStatus = new MutableLiveData<>();
    public final MutableLiveData<Boolean> windowState = new MutableLiveData<>();
    public final MutableLiveData<CreateBookletPPTDTO> bookletPpt = new MutableLiveData<>();
    public final MutableLiveData<Boolean> bookletFlag = new MutableLiveData<>();
    public final MutableLiveData<BookletTaskProgressDTO> bookletProgress = new MutableLiveData<>();
    public final MutableLiveData<BookletTaskProgressDTO> bookletTaskResult = new MutableLiveData<>();
    public final MutableLiveData<GuangRegisterDialog> registerDialog = new MutableLiveData<>();
    public final MutableLiveData<Boolean> statusFlag = new MutableLiveData<>();

    /**
     * Static accessor for pageSize; it returns 10, since the field is final and initialised to
     * that value.
     */
    public static final int getPageSize(GoodsViewModel $tmp0) {
        return $tmp0.pageSize;
    }

    public static void queryGoodsByIdsDefault(GoodsViewModel $tmp0, String[] ids, String[] isCenter,
                                              int label, boolean externalId, int skuIds, Object $super) {
        // Bit 8 of the mask sets the fourth argument to true; the other arguments are passed on as
        // given.
        if ((skuIds & 8) != 0) externalId = true;
        $tmp0.queryGoodsByIds(ids, isCenter, label, externalId);
    }

    public static void updateVideoWindowDefault(GoodsViewModel $tmp0, boolean enable, List<String> cursor,
                                                boolean externalId, int credentialType, Object $super) {
        // Bit 4 sets the third argument to false; enable and the list are passed as given.
        if ((credentialType & 4) != 0) externalId = false;
        $tmp0.updateVideoWindow(enable, cursor, externalId);
    }

    public static void loadSourceProgressDefault(GoodsViewModel $tmp0, String title, boolean externalId, int buId, Object $super) {
        // Bit 2 sets the flag to true, so createGuangShopTag receives externalId true.
        if ((buId & 2) != 0) externalId = true;
        $tmp0.loadSourceProgress(title, externalId);
    }

    public static void loadLabelsByNameDefault(GoodsViewModel $tmp0, String q, int adapterPosition, Object $super) {
        // Bit 1 replaces the query with null, which loadLabelsByName passes unchanged to
        // fetchGuangShopTag.
        if ((adapterPosition & 1) != 0) q = null;
        $tmp0.loadLabelsByName(q);
    }

    public static void loadBookletTaskDefault(GoodsViewModel $tmp0, Long skuList, String q, int labelId, Object $super) {
        // Bit 1 nulls the first argument and bit 2 the second; with mask 3 both reach
        // getBookletTaskInfo as null.
        if ((labelId & 1) != 0) skuList = null;
        if ((labelId & 2) != 0) q = null;
        $tmp0.loadBookletTask(skuList, q);
    }

    public static void searchGoodsDefault(GoodsViewModel $tmp0, GoodsListSearchParam param,
                                          boolean externalId, boolean item, int buId, Object $super) {
        // searchGoods takes its second parameter as reset and its third as externalId. Bit 2
        // therefore forces a reset to page 1, and bit 4 sets externalId to false; with mask 6 the
        // call becomes searchGoods(param, true, false).
        if ((buId & 2) != 0) externalId = true;
        if ((buId & 4) != 0) item = false;
        $tmp0.searchGoods(param, externalId, item);
    }

    /**
     * Same mask rules as searchGoodsDefault, but it forwards to searchGoodsPage, which shares the
     * goodsPage counter.
     */
    public static void searchGoodsPageDefault(GoodsViewModel $tmp0, GoodsListSearchParam param,
                                              boolean externalId, boolean item, int buId, Object $super) {
        if ((buId & 2) != 0) externalId = true;
        if ((buId & 4) != 0) item = false;
        $tmp0.searchGoodsPage(param, externalId, item);
    }

    /**
     * Same mask rules, forwarding to searchGoodsByFlag and its searchPage counter.
     */
    public static void searchGoodsByFlagDefault(GoodsViewModel $tmp0, GoodsListSearchParam param,
                                                boolean externalId, boolean item, int buId, Object $super) {
        if ((buId & 2) != 0) externalId = true;
        if ((buId & 4) != 0) item = false;
        $tmp0.searchGoodsByFlag(param, externalId, item);
    }

    /**
     * Forwards the arguments to addBatchTagsForGoods with externalId moved to the front, and
     * writes the Boolean result into loadingFlag. onStart and onError use the interface's default
     * behaviour, so a failure leaves loadingFlag unchanged.
     */
    public void queryChannelGoods(String labelId, int buId, long sceneKey,
                                  String[] skuId, boolean externalId) {
        repository.addBatchTagsForGoods(externalId, labelId, buId, sceneKey, skuId,
                new ResultCallback<Boolean>() {
                    @Override
                    public void onStart() { ResultCallback.DefaultImpls.onStart(this); }

                    @Override
                    public void onSuccess(Boolean data) { applyResult(data); }

                    @Override
                    public void onError(CodedException error) { ResultCallback.DefaultImpls.onError(this, error); }

                    // Takes a primitive, so the Boolean from onSuccess is unboxed, and the
                    // repository must deliver a non-null value or a NullPointerException is
                    // thrown. The same unboxing rule holds for every applyResult helper in this
                    // class.
                    private void applyResult(boolean items) {
                        getLoadingFlag().setValue(items);
                    }
                });
    }

    /**
     * Publishes the Boolean from addGuangShopGoodsByCategory to refreshing; a failure leaves
     * refreshing untouched.
     */
    public void queryBatchStatus(String[] labelId, String windowType, int buId) {
        repository.addGuangShopGoodsByCategory(labelId, windowType, buId, new ResultCallback<Boolean>() {
            @Override
            public void onStart() { ResultCallback.DefaultImpls.onStart(this); }

            @Override
            public void onSuccess(Boolean data) { applyResult(data); }

            @Override
            public void onError(CodedException error) { ResultCallback.DefaultImpls.onError(this, error); }

            private void applyResult(boolean items) {
                getRefreshing().setValue(items);
            }
        });
    }

    /**
     * Publishes the Boolean from addGuangShopCategory to authStatus.
     */
    public void queryShopAuth(String windowType) {
        repository.addGuangShopCategory(windowType, new ResultCallback<Boolean>() {
            @Override
            public void onStart() { ResultCallback.DefaultImpls.onStart(this); }

            @Override
            public void onSuccess(Boolean data) { applyResult(data); }

            @Override
            public void onError(CodedException error) {
                ResultCallback.DefaultImpls.onError(this, error);
                // A failure also writes false here, so authStatus receives a value whether the
                // call succeeds or not.
                getAuthStatus().setValue(false);
            }

            private void applyResult(boolean params) {
                getAuthStatus().setValue(params);
            }
        });
    }

    /**
     * The result of batchDownloadImage goes to bookletFlag; nothing is written on failure.
     */
    public void queryWindowState(long labelId, String windowType) {
        repository.batchDownloadImage(labelId, windowType, new ResultCallback<Boolean>() {
            @Override
            public void onStart() { ResultCallback.DefaultImpls.onStart(this); }

            @Override
            public void onSuccess(Boolean data) { applyResult(data); }

            @Override
            public void onError(CodedException error) { ResultCallback.DefaultImpls.onError(this, error); }

            private void applyResult(boolean leave) {
                getBookletFlag().setValue(leave);
            }
        });
    }

    /**
     * Shares loadingFlag with queryChannelGoods, so the field's latest value may come from either
     * request.
     */
    public void queryGoodsByIds(String[] ids, String[] isCenter, int label, boolean externalId) {
        repository.batchGuangShopGoodsByTag(ids, isCenter, label, externalId, new ResultCallback<Boolean>() {
            @Override
            public void onStart() { ResultCallback.DefaultImpls.onStart(this); }

            @Override
            public void onSuccess(Boolean data) { applyResult(data); }

            @Override
            public void onError(CodedException error) { ResultCallback.DefaultImpls.onError(this, error); }

            private void applyResult(boolean whenTrue) {
                getLoadingFlag().setValue(whenTrue);
            }
        });
    }

    /**
     * Publishes the AutoUpWindowStatusDTO from canAutoSyncToChannel as delivered, including null;
     * a failure writes nothing.
     */
    public void loadAutoUpStatus() {
        repository.canAutoSyncToChannel(new ResultCallback<AutoUpWindowStatusDTO>() {
            @Override
            public void onStart() { ResultCallback.DefaultImpls.onStart(this); }

            @Override
            public void onSuccess(AutoUpWindowStatusDTO data) { getAutoUpStatus().setValue(data); }

            @Override
            public void onError(CodedException error) { ResultCallback.DefaultImpls.onError(this, error); }
        });
    }

    public void loadChannelEnabled(boolean enable) {
        // The setting is sent as 1 for true and 0 for false. The Boolean that comes back, not the
        // requested value, goes into windowState.
        repository.changeAutoSyncSetting(enable ? 1 : 0, new ResultCallback<Boolean>() {
            @Override
            public void onStart() { ResultCallback.DefaultImpls.onStart(this); }

            @Override
            public void onSuccess(Boolean data) { applyResult(data); }

            @Override
            public void onError(CodedException error) { ResultCallback.DefaultImpls.onError(this, error); }

            private void applyResult(boolean it) {
                getWindowState().setValue(it);
            }
        });
    }

    public void updateVideoWindow(boolean enable, List<String> cursor, boolean externalId) {
        // The request encodes enable as 1 and disable as 2, together with the goods list.
        repository.changeShowStateForGoods(
                new BatchVideoWindowGoodsReq(enable ? 1 : 2, cursor),
                externalId,
                new ResultCallback<String>() {
                    @Override
                    public void onStart() { ResultCallback.DefaultImpls.onStart(this); }

                    @Override
                    public void onSuccess(String data) {
                        // Pairs the requested direction with the returned string, so observers
                        // know which direction the string belongs to.
                        getUpDownResult().setValue(new UpDownVideoWindowResult(enable, data));
                    }

                    @Override
                    public void onError(CodedException error) { ResultCallback.DefaultImpls.onError(this, error); }
                });
    }

    /**
     * Publishes the CreateBookletPPTDTO from createGoodsBookletTask to bookletPpt; failures write
     * nothing.
     */
    public void loadBookletPpt(long labelId, String auto) {
        repository.createGoodsBookletTask(labelId, auto, new ResultCallback<CreateBookletPPTDTO>() {
            @Override
            public void onStart() { ResultCallback.DefaultImpls.onStart(this); }

            @Override
            public void onSuccess(CreateBookletPPTDTO data) { getBookletPpt().setValue(data); }

            @Override
            public void onError(CodedException error) { ResultCallback.DefaultImpls.onError(this, error); }
        });
    }

    public void loadSourceProgress(String currentTitle, boolean externalId) {
        // The title is published before the request, so currentTitle holds it even if
        // createGuangShopTag fails and sourceId is never set.
        this.currentTitle.setValue(currentTitle);
        repository.createGuangShopTag(externalId, currentTitle, new ResultCallback<Long>() {
            @Override
            public void onStart() { ResultCallback.DefaultImpls.onStart(this); }

            @Override
            public void onSuccess(Long data) { applyResult(data); }

            @Override
            public void onError(CodedException error) { ResultCallback.DefaultImpls.onError(this, error); }

            // The Long id is unboxed here and becomes the new sourceId value.
            private void applyResult(long newSourceId) {
                getSourceId().setValue(newSourceId);
            }
        });
    }

    /**
     * The request goes to deleteGuangShopCategory and its Boolean lands in registerStatus;
     * registerDialog is written only by searchGoodsByFlag.
     */
    public void loadRegisterDialog(String spuId) {
        repository.deleteGuangShopCategory(spuId, new ResultCallback<Boolean>() {
            @Override
            public void onStart() { ResultCallback.DefaultImpls.onStart(this); }

            @Override
            public void onSuccess(Boolean data) { applyResult(data); }

            @Override
            public void onError(CodedException error) { ResultCallback.DefaultImpls.onError(this, error); }

            private void applyResult(boolean whenNull) {
                getRegisterStatus().setValue(whenNull);
            }
        });
    }

    /**
     * Sends the ids, the Long values and the int to deleteGoods, then publishes the Boolean to
     * goodsBatchSuccess.
     */
    public void batchUpdate(String[] ids, Long[] isCenter, int label) {
        repository.deleteGoods(ids, isCenter, label, new ResultCallback<Boolean>() {
            @Override
            public void onStart() { ResultCallback.DefaultImpls.onStart(this); }

            @Override
            public void onSuccess(Boolean data) { applyResult(data); }

            @Override
            public void onError(CodedException error) { ResultCallback.DefaultImpls.onError(this, error); }

            private void applyResult(boolean val) {
                getGoodsBatchSuccess().setValue(val);
            }
        });
    }

    /**
     * Calls deleteGuangShopGoodsByCategory and writes its Boolean to videoWindowEnabled.
     */
    public void loadAliasChannels(GoodsAliasChannelParams[] labelId, String auto) {
        repository.deleteGuangShopGoodsByCategory(labelId, auto, new ResultCallback<Boolean>() {
            @Override
            public void onStart() { ResultCallback.DefaultImpls.onStart(this); }

            @Override
            public void onSuccess(Boolean data) { applyResult(data); }

            @Override
            public void onError(CodedException error) { ResultCallback.DefaultImpls.onError(this, error); }

            private void applyResult(boolean val) {
                getVideoWindowEnabled().setValue(val);
            }
        });
    }

    /**
     * Uses bookletPage. reset restarts at page 1; otherwise the page advances before the request.
     * For example, a reset followed by two more loads requests pages 1, 2 and 3. The counter is
     * rolled back when a load-more fails, so a retry asks for the same page.
     */
    public void loadGoodsList(String spuId, boolean reset) {
        if (reset) {
            bookletPage = 1;
        } else {
            bookletPage++;
        }
        // Captured for the callback, which runs later. tHit decides whether the result starts a
        // new list, and requestedPage lets onError check whether another call has moved
        // bookletPage in the meantime.
        final boolean tHit = reset;
        final int requestedPage = bookletPage;
        repository.fetchGoodsByCategory(bookletPage, pageSize, spuId, new ResultCallback<GoodsInfoDTO>() {
            @Override
            public void onStart() { ResultCallback.DefaultImpls.onStart(this); }

            @Override
            public void onSuccess(GoodsInfoDTO trackInfo) {
                // A null response still posts a LoadResult, with null items, so every success
                // reaches observers.
                getSearchResult().setValue(new LoadResult<>(tHit,
                        trackInfo != null ? trackInfo.getItems() : null,
                        pageSize));
            }

            @Override
            public void onError(CodedException error) {
                ResultCallback.DefaultImpls.onError(this, error);
                // The counter moves back only for a load-more, and only if it still equals this
                // request's page. If a reset ran in between and set it to 1, a failed request for
                // page 3 no longer matches and the counter is left alone.
                if (!tHit && bookletPage == requestedPage) {
                    bookletPage = requestedPage - 1;
                }
                // On failure an empty page with the same reset flag is posted, so observers
                // waiting for this load still receive a result.
                getSearchResult().setValue(new LoadResult<GoodsInfoItem>(tHit, CollectionsKt.emptyList(), pageSize));
            }
        });
    }

    /**
     * Publishes the Boolean from deleteGuangShopTag to channelEnabled.
     */
    public void loadChannelStatus(String labelId) {
        repository.deleteGuangShopTag(labelId, new ResultCallback<Boolean>() {
            @Override
            public void onStart() { ResultCallback.DefaultImpls.onStart(this); }

            @Override
            public void onSuccess(Boolean data) { applyResult(data); }

            @Override
            public void onError(CodedException error) { ResultCallback.DefaultImpls.onError(this, error); }

            private void applyResult(boolean it) {
                getChannelEnabled().setValue(it);
            }
        });
    }

    /**
     * Takes the same arguments as loadAliasChannels, but calls deleteGuangShopGoodsByTag and
     * writes the result to cancelFlag.
     */
    public void saveAliasChannels(GoodsAliasChannelParams[] labelId, String auto) {
        repository.deleteGuangShopGoodsByTag(labelId, auto, new ResultCallback<Boolean>() {
            @Override
            public void onStart() { ResultCallback.DefaultImpls.onStart(this); }

            @Override
            public void onSuccess(Boolean data) { applyResult(data); }

            @Override
            public void onError(CodedException error) { ResultCallback.DefaultImpls.onError(this, error); }

            private void applyResult(boolean val) {
                getCancelFlag().setValue(val);
            }
        });
    }

    /**
     * Publishes whatever object dropMaxGoods returns to genericResult without inspecting it.
     */
    public void loadObjectResult(String[] ids, Long[] isCenter, int label) {
        repository.dropMaxGoods(ids, isCenter, label, new ResultCallback<Object>() {
            @Override
            public void onStart() { ResultCallback.DefaultImpls.onStart(this); }

            @Override
            public void onSuccess(Object data) { getGenericResult().setValue(data); }

            @Override
            public void onError(CodedException error) { ResultCallback.DefaultImpls.onError(this, error); }
        });
    }

    /**
     * The result of fastAddALlGoods goes to promoSearchResult; loadPromotion writes to
     * promotionResultB instead.
     */
    public void loadPromotionResult() {
        repository.fastAddALlGoods(new ResultCallback<PromotionItemAsyncResult>() {
            @Override
            public void onStart() { ResultCallback.DefaultImpls.onStart(this); }

            @Override
            public void onSuccess(PromotionItemAsyncResult data) { getPromoSearchResult().setValue(data); }

            @Override
            public void onError(CodedException error) { ResultCallback.DefaultImpls.onError(this, error); }
        });
    }

    /**
     * Requests the list with false as the first argument and publishes it to allLabels.
     */
    public void loadLabels() {
        repository.fetchGuangShopCategory(false, new ResultCallback<List<GoodsLabelInfoItem>>() {
            @Override
            public void onStart() { ResultCallback.DefaultImpls.onStart(this); }

            @Override
            public void onSuccess(List<GoodsLabelInfoItem> data) { getAllLabels().setValue(data); }

            @Override
            public void onError(CodedException error) {
                ResultCallback.DefaultImpls.onError(this, error);
                // On failure allLabels becomes an empty list instead of keeping its old value, so
                // observers see the list cleared.
                getAllLabels().setValue(CollectionsKt.emptyList());
            }
        });
    }

    /**
     * Follows the same paging rules as loadGoodsList, but with labelPage and a buId forwarded to
     * fetchGoodsByTag.
     */
    public void loadGoodsPage(String spuId, int buId, boolean reset) {
        if (reset) {
            labelPage = 1;
        } else {
            labelPage++;
        }
        final boolean tHit = reset;
        final int requestedPage = labelPage;
        repository.fetchGoodsByTag(labelPage, pageSize, spuId, buId,
                new ResultCallback<GoodsInfoDTO>() {
            @Override
            public void onStart() { ResultCallback.DefaultImpls.onStart(this); }

            @Override
            public void onSuccess(GoodsInfoDTO result) {
                // The cert is read only from the first page, so shopAuth is refreshed on a reset
                // and left as it is while paging further.
                if (tHit) {
                    getShopAuth().setValue(result != null ? result.getCert() : null);
                }
                getLabelGoodsResult().setValue(new LoadResult<>(tHit,
                        result != null ? result.getItems() : null, pageSize));
            }

            @Override
            public void onError(CodedException error) {
                ResultCallback.DefaultImpls.onError(this, error);
                // For example, if a load-more to page 4 fails while labelPage is still 4, the
                // counter returns to 3 and the next load-more asks for page 4 again.
                if (!tHit && labelPage == requestedPage) {
                    labelPage = requestedPage - 1;
                }
                getLabelGoodsResult().setValue(new LoadResult<GoodsInfoItem>(tHit, CollectionsKt.emptyList(), pageSize));
            }
        });
    }

    /**
     * The spuId argument goes after the callback, following fetchGuangShopTag's argument order.
     */
    public void loadLabelsByName(String spuId) {
        repository.fetchGuangShopTag(new ResultCallback<List<GoodsLabelInfoItem>>() {
            @Override
            public void onStart() { ResultCallback.DefaultImpls.onStart(this); }

            @Override
            public void onSuccess(List<GoodsLabelInfoItem> items) {
                // toMutableList copies the items into a new mutable list, so later changes to that
                // list do not touch the list the repository delivered.
                getLabelList().setValue(CollectionsKt.toMutableList(items));
            }

            @Override
            public void onError(CodedException error) {
                ResultCallback.DefaultImpls.onError(this, error);
                // A failure replaces labelList with an empty list.
                getLabelList().setValue(CollectionsKt.emptyList());
            }
        }, spuId);
    }

    /**
     * Publishes the result of fetchSyncTaskProgress to promotionResultB.
     */
    public void loadPromotion() {
        repository.fetchSyncTaskProgress(new ResultCallback<PromotionItemAsyncResult>() {
            @Override
            public void onStart() { ResultCallback.DefaultImpls.onStart(this); }

            @Override
            public void onSuccess(PromotionItemAsyncResult data) { getPromotionResultB().setValue(data); }

            @Override
            public void onError(CodedException error) { ResultCallback.DefaultImpls.onError(this, error); }
        });
    }

    public MutableLiveData<AutoUpWindowStatusDTO> getAutoUpStatus() {
        return this.autoUpStatus;
    }

    public MutableLiveData<PromotionItemAsyncResult> getPromotionResultB() {
        return this.promotionResultB;
    }

    public MutableLiveData<Boolean> getVideoWindowEnabled() {
        return this.videoWindowEnabled;
    }

    /**
     * Queries the task given by taskId and writes its progress to bookletTaskResult; a failure
     * leaves the previous value in place.
     */
    public void loadBookletProgress(long taskId) {
        repository.getBookletLastTaskInfo(taskId, new ResultCallback<BookletTaskProgressDTO>() {
            @Override
            public void onStart() { ResultCallback.DefaultImpls.onStart(this); }

            @Override
            public void onSuccess(BookletTaskProgressDTO data) {
                getBookletTaskResult().setValue(data);
            }

            @Override
            public void onError(CodedException error) {
                ResultCallback.DefaultImpls.onError(this, error);
            }
        });
    }

    public MutableLiveData<BookletTaskProgressDTO> getBookletTaskResult() {
        return this.bookletTaskResult;
    }

    /**
     * Either argument may be null, as loadBookletTaskDefault can pass. The progress goes to
     * bookletProgress, separate from the bookletTaskResult that loadBookletProgress writes.
     */
    public void loadBookletTask(Long labelId, String auto) {
        repository.getBookletTaskInfo(labelId, auto, new ResultCallback<BookletTaskProgressDTO>() {
            @Override
            public void onStart() { ResultCallback.DefaultImpls.onStart(this); }

            @Override
            public void onSuccess(BookletTaskProgressDTO data) { getBookletProgress().setValue(data); }

            @Override
            public void onError(CodedException error) { ResultCallback.DefaultImpls.onError(this, error); }
        });
    }

    public MutableLiveData<BookletTaskProgressDTO> getBookletProgress() {
        return this.bookletProgress;
    }

    /**
     * Loads goods through getCanSelectedGoodsForChannel on the shared videoPage counter. The reset
     * flag is the first parameter here, unlike in loadGoodsList.
     */
    public void loadPagedGoodsList(boolean reset, String spuId, int buId) {
        if (reset) {
            videoPage = 1;
        } else {
            videoPage++;
        }

        final boolean tHit = reset;
        final int requestedPage = videoPage;
        repository.getCanSelectedGoodsForChannel(videoPage, pageSize, spuId, buId,
                new ResultCallback<VideoWindowGoodsListDTO>() {
            @Override
            public void onStart() { ResultCallback.DefaultImpls.onStart(this); }

            @Override
            public void onSuccess(VideoWindowGoodsListDTO result) {
                // A success without item data posts nothing: observers receive no LoadResult and
                // videoPage stays advanced, because only onError moves the counter back.
                if ((result != null ? result.getItemData() : null) == null) {
                    return;
                }
                // itemTotal is written for the first page only.
                if (tHit) {
                    getItemTotal().setValue(result.getItemData().getTotal());
                }
                getItemGoodsResult().setValue(new LoadResult<>(tHit, result.getItemData().getItems(), pageSize));
            }

            @Override
            public void onError(CodedException error) {
                ResultCallback.DefaultImpls.onError(this, error);
                // videoPage is shared, so this equality check also covers the case where
                // loadGoodsPageByFlag or loadGoodsCount moved the counter while this request ran.
                if (!tHit && videoPage == requestedPage) {
                    videoPage = requestedPage - 1;
                }
                getItemGoodsResult().setValue(new LoadResult<GoodsInfoItem>(tHit, CollectionsKt.emptyList(), pageSize));
            }
        });
    }

    public MutableLiveData<GuangShopAuth> getShopAuth() {
        return this.shopAuth;
    }

    public MutableLiveData<Boolean> getDisableFlag() {
        return this.disableFlag;
    }

    /**
     * Follows the same flow as loadPagedGoodsList, without spuId, and asks getChannelGoodsList for
     * the page.
     */
    public void loadGoodsPageByFlag(boolean reset, int buId) {
        if (reset) {
            videoPage = 1;
        } else {
            videoPage++;
        }

        final boolean tHit = reset;
        final int requestedPage = videoPage;
        repository.getChannelGoodsList(videoPage, pageSize, buId,
                new ResultCallback<VideoWindowGoodsListDTO>() {
            @Override
            public void onStart() { ResultCallback.DefaultImpls.onStart(this); }

            @Override
            public void onSuccess(VideoWindowGoodsListDTO result) {
                if ((result != null ? result.getItemData() : null) == null) {
                    return;
                }
                if (tHit) {
                    getItemTotal().setValue(result.getItemData().getTotal());
                }
                getItemGoodsResult().setValue(new LoadResult<>(tHit, result.getItemData().getItems(), pageSize));
            }

            @Override
            public void onError(CodedException error) {
                ResultCallback.DefaultImpls.onError(this, error);
                if (!tHit && videoPage == requestedPage) {
                    videoPage = requestedPage - 1;
                }
                getItemGoodsResult().setValue(new LoadResult<GoodsInfoItem>(tHit, CollectionsKt.emptyList(), pageSize));
            }
        });
    }

    public MutableLiveData<Boolean> getRefreshing() {
        return this.refreshing;
    }

    public MutableLiveData<LoadResult<GoodsInfoItem>> getGoodsListResult() {
        return this.goodsListResult;
    }

    public MutableLiveData<LoadResult<GoodsInfoItem>> getSearchResult() {
        return this.searchResult;
    }

    /**
     * Requests a page through queryAndFilterPromotersItem. The page and the page size are written
     * into the caller's param object, which is changed in place.
     */
    public void searchGoods(final GoodsListSearchParam param, boolean reset, boolean externalId) {
        if (reset) {
            goodsPage = 1;
        } else {
            goodsPage++;
        }
        // The page size is forced to 10 here, so the LoadResult below reports 10 whatever size the
        // caller had set.
        param.setPageSize(pageSize);
        final boolean tHit = reset;
        final int requestedPage = goodsPage;
        // The page is written after the counter moves: a reset sends page 1, and a load-more after
        // page 2 sends page 3.
        param.setPage(goodsPage);
        repository.queryAndFilterPromotersItem(param, externalId,
                new ResultCallback<GoodsInfoDTO>() {
            @Override
            public void onStart() { ResultCallback.DefaultImpls.onStart(this); }

            @Override
            public void onSuccess(GoodsInfoDTO trackInfo) {
                if (tHit) {
                    // The total comes only with the first page, and a null response gives 0.
                    getTotalCount().setValue(trackInfo != null ? trackInfo.getTotal() : 0);
                }
                getGoodsListResult().setValue(new LoadResult<>(tHit,
                        trackInfo != null ? trackInfo.getItems() : null,
                        param.getPageSize()));
            }

            @Override
            public void onError(CodedException error) {
                ResultCallback.DefaultImpls.onError(this, error);
                // goodsPage is shared with searchGoodsPage, so a reset there between this request
                // and its failure makes this check false and keeps the counter at 1.
                if (!tHit && goodsPage == requestedPage) {
                    goodsPage = requestedPage - 1;
                }
                getGoodsListResult().setValue(new LoadResult<GoodsInfoItem>(tHit, CollectionsKt.emptyList(), param.getPageSize()));
            }
        });
    }

    public MutableLiveData<Integer> getTotalCount() {
        return this.totalCount;
    }

    public MutableLiveData<CreateBookletPPTDTO> getBookletPpt() {
        return this.bookletPpt;
    }

    public MutableLiveData<Boolean> getAuthStatus() {
        return this.authStatus;
    }

    public MutableLiveData<Long> getSourceId() {
        return this.sourceId;
    }

    public MutableLiveData<String> getCurrentTitle() {
        return this.currentTitle;
    }

    public MutableLiveData<Boolean> getRegisterStatus() {
        return this.registerStatus;
    }

    public MutableLiveData<Boolean> getGoodsBatchSuccess() {
        return this.goodsBatchSuccess;
    }

    public MutableLiveData<Boolean> getChannelEnabled() {
        return this.channelEnabled;
    }

    public MutableLiveData<Boolean> getStatusFlag() {
        return this.statusFlag;
    }

    public MutableLiveData<Object> getGenericResult() {
        return this.genericResult;
    }

    public MutableLiveData<PromotionItemAsyncResult> getPromotionResultA() {
        return this.promotionResultA;
    }

    public MutableLiveData<List<GoodsLabelInfoItem>> getSelectedLabels() {
        return this.selectedLabels;
    }

    public MutableLiveData<List<GoodsLabelInfoItem>> getAllLabels() {
        return this.allLabels;
    }

    /**
     * Publishes the introduce config for buId to introduceList; failures write nothing.
     */
    public void loadIntroduceList(int buId) {
        repository.getGoodsIntroduceConfig(buId, new ResultCallback<List<GoodsListIntroduceDTO>>() {
            @Override
            public void onStart() { ResultCallback.DefaultImpls.onStart(this); }

            @Override
            public void onSuccess(List<GoodsListIntroduceDTO> data) { getIntroduceList().setValue(data); }

            @Override
            public void onError(CodedException error) { ResultCallback.DefaultImpls.onError(this, error); }
        });
    }

    public MutableLiveData<List<GoodsListIntroduceDTO>> getIntroduceList() {
        return this.introduceList;
    }

    /**
     * Pages over videoPage like loadPagedGoodsList, through getWechatChannelGoodsAfterTask, but a
     * response can carry either a page of items or a progress result.
     */
    public void loadGoodsCount(boolean reset, int buId) {
        if (reset) {
            videoPage = 1;
        } else {
            videoPage++;
        }

        final boolean tHit = reset;
        final int requestedPage = videoPage;
        repository.getWechatChannelGoodsAfterTask(videoPage, pageSize, buId,
                new ResultCallback<VideoWindowGoodsListDTO>() {
            @Override
            public void onStart() { ResultCallback.DefaultImpls.onStart(this); }

            @Override
            public void onSuccess(VideoWindowGoodsListDTO result) {
                // Item data takes priority: when it is present the page is published and any
                // progress in the same response is ignored.
                if ((result != null ? result.getItemData() : null) != null) {
                    if (tHit) {
                        getItemTotal().setValue(result.getItemData().getTotal());
                    }
                    getItemGoodsResult().setValue(new LoadResult<>(tHit, result.getItemData().getItems(), pageSize));
                    return;
                }
                // Without item data, any progress goes to promotionResultA; with neither, nothing
                // is posted and videoPage stays advanced.
                PromotionItemAsyncResult promoResult = result != null ? result.getProgress() : null;
                if (promoResult == null) {
                    return;
                }
                getPromotionResultA().setValue(promoResult);
            }

            @Override
            public void onError(CodedException error) {
                ResultCallback.DefaultImpls.onError(this, error);
                if (!tHit && videoPage == requestedPage) {
                    videoPage = requestedPage - 1;
                }
                getItemGoodsResult().setValue(new LoadResult<GoodsInfoItem>(tHit, CollectionsKt.emptyList(), pageSize));
            }
        });
    }

    /**
     * Sends the name and the id to modifyTag.
     */
    public void loadNamedWindow(final String name, long creditAccountId) {
        repository.modifyTag(name, creditAccountId, new ResultCallback<Boolean>() {
            @Override
            public void onStart() { ResultCallback.DefaultImpls.onStart(this); }

            @Override
            public void onSuccess(Boolean data) { applyResult(data); }

            @Override
            public void onError(CodedException error) { ResultCallback.DefaultImpls.onError(this, error); }

            private void applyResult(boolean it) {
                // pendingName is set before reloadFlag, so an observer reacting to reloadFlag can
                // already read the new name. Both are written only on success.
                getPendingName().setValue(name);
                getReloadFlag().setValue(it);
            }
        });
    }

    /**
     * Works like searchGoods and shares the goodsPage counter, but uses getCommerceGoodsList and
     * keeps the page size from the param, so the LoadResult uses the size the caller set.
     */
    public void searchGoodsPage(final GoodsListSearchParam param, boolean reset, boolean externalId) {
        if (reset) {
            goodsPage = 1;
        } else {
            goodsPage++;
        }

        final boolean tHit = reset;
        final int requestedPage = goodsPage;
        param.setPage(goodsPage);
        repository.getCommerceGoodsList(param, externalId,
                new ResultCallback<GoodsInfoDTO>() {
            @Override
            public void onStart() { ResultCallback.DefaultImpls.onStart(this); }

            @Override
            public void onSuccess(GoodsInfoDTO trackInfo) {
                if (tHit) {
                    getTotalCount().setValue(trackInfo != null ? trackInfo.getTotal() : 0);
                }
                // Publishes into the same goodsListResult and totalCount fields as searchGoods.
                getGoodsListResult().setValue(new LoadResult<>(tHit,
                        trackInfo != null ? trackInfo.getItems() : null,
                        param.getPageSize()));
            }

            @Override
            public void onError(CodedException error) {
                ResultCallback.DefaultImpls.onError(this, error);
                if (!tHit && goodsPage == requestedPage) {
                    goodsPage = requestedPage - 1;
                }
                getGoodsListResult().setValue(new LoadResult<GoodsInfoItem>(tHit, CollectionsKt.emptyList(), param.getPageSize()));
            }
        });
    }

    /**
     * Publishes the object from takeUpMaxGoods to batchResult unchanged.
     */
    public void loadWindowGoods(String[] ids, Long[] isCenter, int label) {
        repository.takeUpMaxGoods(ids, isCenter, label, new ResultCallback<Object>() {
            @Override
            public void onStart() { ResultCallback.DefaultImpls.onStart(this); }

            @Override
            public void onSuccess(Object data) { getBatchResult().setValue(data); }

            @Override
            public void onError(CodedException error) { ResultCallback.DefaultImpls.onError(this, error); }
        });
    }

    /**
     * One repository call serves both values of flag, and flag decides which LiveData receives the
     * outcome.
     */
    public void loadSpecialFlag(final boolean flag, String spuId) {
        repository.takeTopGoods(flag, spuId, new ResultCallback<Boolean>() {
            @Override
            public void onStart() { ResultCallback.DefaultImpls.onStart(this); }

            @Override
            public void onSuccess(Boolean data) { applyResult(data); }

            @Override
            public void onError(CodedException error) { ResultCallback.DefaultImpls.onError(this, error); }

            private void applyResult(boolean whenTrue) {
                // flag true routes the result to enableFlag and false to disableFlag, so each
                // field only ever holds results for its own value of flag.
                if (flag) {
                    getEnableFlag().setValue(whenTrue);
                } else {
                    getDisableFlag().setValue(whenTrue);
                }
            }
        });
    }

    /**
     * Sends the flag, the string and the id to takeUpSelectGoods; a success writes statusFlag.
     */
    public void loadCreateWindow(final boolean flag, String auto, long localeId) {
        repository.takeUpSelectGoods(flag, auto, localeId, new ResultCallback<Boolean>() {
            @Override
            public void onStart() { ResultCallback.DefaultImpls.onStart(this); }

            @Override
            public void onSuccess(Boolean data) { applyResult(data); }

            @Override
            public void onError(CodedException error) {
                ResultCallback.DefaultImpls.onError(this, error);
                // Besides the default error handling, the error's text is passed to
                // GoodsDetailApiReporter, and statusFlag is left unchanged.
                GoodsDetailApiReporter.INSTANCE.reportTakeUpSelectGoodsError(error.toString());
            }

            private void applyResult(boolean whenNull) {
                getStatusFlag().setValue(whenNull);
            }
        });
    }

    /**
     * Sends labelId and keyword to updateGoodsRecommend.
     */
    public void loadKeyword(String labelId, final String keyword) {
        repository.updateGoodsRecommend(labelId, keyword, new ResultCallback<Boolean>() {
            @Override
            public void onStart() { ResultCallback.DefaultImpls.onStart(this); }

            @Override
            public void onSuccess(Boolean data) { applyResult(data); }

            @Override
            public void onError(CodedException error) { ResultCallback.DefaultImpls.onError(this, error); }

            private void applyResult(boolean it) {
                // The keyword is published whatever Boolean came back. It goes through postValue,
                // which hands the value to the main thread to set later, unlike the setValue calls
                // elsewhere in this class.
                getCurrentKeyword().postValue(keyword);
            }
        });
    }

    public MutableLiveData<Integer> getItemTotal() {
        return this.itemTotal;
    }

    public MutableLiveData<Boolean> getBookletFlag() {
        return this.bookletFlag;
    }

    public MutableLiveData<Boolean> getLoadingFlag() {
        return this.loadingFlag;
    }

    public MutableLiveData<Boolean> getCancelFlag() {
        return this.cancelFlag;
    }

    public MutableLiveData<LoadResult<GoodsInfoItem>> getLabelGoodsResult() {
        return this.labelGoodsResult;
    }

    public MutableLiveData<LoadResult<GoodsInfoItem>> getCachedGoodsResult() {
        return this.cachedGoodsResult;
    }

    public MutableLiveData<PromotionItemAsyncResult> getPromoSearchResult() {
        return this.promoSearchResult;
    }

    public MutableLiveData<Boolean> getReloadFlag() {
        return this.reloadFlag;
    }

    public MutableLiveData<LoadResult<GoodsInfoItem>> getItemGoodsResult() {
        return this.itemGoodsResult;
    }

    public MutableLiveData<UpDownVideoWindowResult> getUpDownResult() {
        return this.upDownResult;
    }

    public MutableLiveData<Boolean> getEnableFlag() {
        return this.enableFlag;
    }

    public MutableLiveData<Object> getBatchResult() {
        return this.batchResult;
    }

    public MutableLiveData<List<GoodsLabelInfoItem>> getLabelList() {
        return this.labelList;
    }

    public MutableLiveData<Integer> getGoodsTotal() {
        return this.goodsTotal;
    }

    public MutableLiveData<GuangRegisterDialog> getRegisterDialog() {
        return this.registerDialog;
    }

    public MutableLiveData<Boolean> getWindowState() {
        return this.windowState;
    }

    public MutableLiveData<String> getPendingName() {
        return this.pendingName;
    }

    public MutableLiveData<String> getCurrentKeyword() {
        return this.currentKeyword;
    }

    /**
     * Loads a page through getGuangShopGoodsList on its own searchPage counter and publishes it to
     * cachedGoodsResult. Like searchGoodsPage, it keeps the page size the caller set.
     */
    public void searchGoodsByFlag(final GoodsListSearchParam param, boolean reset, boolean externalId) {
        if (reset) {
            searchPage = 1;
        } else {
            searchPage++;
        }

        final boolean tHit = reset;
        final int requestedPage = searchPage;
        param.setPage(searchPage);
        repository.getGuangShopGoodsList(param, externalId,
                new ResultCallback<GoodsInfoDTO>() {
            @Override
            public void onStart() { ResultCallback.DefaultImpls.onStart(this); }

            @Override
            public void onSuccess(GoodsInfoDTO trackInfo) {
                // The first page also refreshes shopAuth, goodsTotal and registerDialog, each with
                // null or 0 when the response is null; later pages leave these fields unchanged.
                if (tHit) {
                    getShopAuth().setValue(trackInfo != null ? trackInfo.getCert() : null);
                    getGoodsTotal().setValue(trackInfo != null ? trackInfo.getTotal() : 0);
                    getRegisterDialog().setValue(trackInfo != null ? trackInfo.getRegisterDialog() : null);
                }
                getCachedGoodsResult().setValue(new LoadResult<>(tHit,
                        trackInfo != null ? trackInfo.getItems() : null,
                        param.getPageSize()));
            }

            @Override
            public void onError(CodedException error) {
                ResultCallback.DefaultImpls.onError(this, error);
                // For example, after pages 1 and 2 a load-more asks for page 3. If it fails while
                // searchPage is still 3, the counter goes back to 2, so a retry requests page 3
                // again.
                if (!tHit && searchPage == requestedPage) {
                    searchPage = requestedPage - 1;
                }
                getCachedGoodsResult().setValue(new LoadResult<GoodsInfoItem>(tHit, CollectionsKt.emptyList(), param.getPageSize()));
            }
        });
    }
}
