/*
 * Backs the goods detail screen. Each public load or action method passes its arguments to one
 * GoodsDetailDataSource call along with a ResultCallback, and that callback's onSuccess publishes
 * the result to a LiveData or NoStickyLiveData field the UI observes. Every onError first runs the
 * callback's default handling. After that, some methods report the failure to
 * GoodsDetailApiReporter and others call notifyRefresh so refreshEvent observers can reload. Shop
 * info starts from a cached detail found through the "alias" saved-state entry and is overwritten
 * by loadShopInfo, while the static $default methods fill omitted arguments from a bit mask before
 * delegating.
 */
package com.zendador.max.goods.detail.data;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.zendador.max.common.livedata.NoStickyLiveData;
import com.zendador.max.common.viewmodel.GuangBaseViewModel;
import com.zendador.max.goods.detail.data.bean.FindSimilarGoodsList;
import com.zendador.max.goods.detail.data.bean.GoodsDetailBean;
import com.zendador.max.goods.detail.data.bean.GoodsDetailList;
import com.zendador.max.goods.detail.data.bean.GoodsDetailListItem;
import com.zendador.max.goods.detail.data.bean.GoodsPromotionPageShopInfo;
import com.zendador.max.goods.detail.data.bean.GoodsStatusBean;
import com.zendador.max.goods.detail.data.bean.PoolItemInfo;
import com.zendador.max.goods.promote.data.GoodsParam;
import com.zendador.max.goods.promote.data.GoodsParamList;

import java.util.ArrayList;

import unnamed.AppResourceIds;
import unnamed.CacheManager;
import unnamed.JsonTool;
import unnamed.CodedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.GoodsDetailApiReporter;
import unnamed.GoodsDetailTracker;
import unnamed.GoodsDetailDataSource;
import unnamed.GoodsDetailUtils;
import unnamed.ResultCallback;

public final class GoodsDetailVm extends GuangBaseViewModel {
    /**
     * Read once in the constructor for its "alias" entry and not read again in this class.
     */
    public SavedStateHandle savedStateHandle;
    public final MutableLiveData<GoodsDetailBean> detail;
    public final MutableLiveData<GoodsDetailList> goodsList;
    public final MutableLiveData<GoodsDetailList> similarGoods;
    /**
     * Performs every network call here and receives this view model as its constructor argument.
     */
    public GoodsDetailDataSource goodsRepo;
    public final MutableLiveData<Boolean> favorite;
    /**
     * These four fields are fired through emit from callbacks: tipEvent gets the URL from
     * sendMessage, messageEvent the copy-link message, statusEvent the GoodsStatusBean from
     * updateStatus, and refreshEvent a TRUE from notifyRefresh.
     */
    public final NoStickyLiveData<String> tipEvent;
    public final NoStickyLiveData<String> messageEvent;
    public final NoStickyLiveData<GoodsStatusBean> statusEvent;
    public final NoStickyLiveData<Boolean> refreshEvent;
    /**
     * Has no value until loadGoodsList sees an error with code -10086, which sets it to -1. A
     * later successful loadGoodsList sets it to 1.
     */
    public final MutableLiveData<Integer> loadState;
    /**
     * Set in the constructor from the cached detail, or to null when nothing is cached. It is
     * replaced on each successful loadShopInfo.
     */
    public final MutableLiveData<GoodsPromotionPageShopInfo> shopInfo;
    public final GoodsParamList paramList;

    static {
        new Companion(null);
    }

    /**
     * Calls setValue on shopInfo directly, so it must run on the main thread, as LiveData.setValue
     * requires.
     */
    public GoodsDetailVm(SavedStateHandle handle) {
        super();
        this.savedStateHandle = handle;
        // The data source is handed this view model before the LiveData fields below are assigned.
        this.goodsRepo = new GoodsDetailDataSource(this);
        this.detail = new MutableLiveData<>();
        this.goodsList = new MutableLiveData<>();
        this.similarGoods = new MutableLiveData<>();
        this.favorite = new MutableLiveData<>();
        this.shopInfo = new MutableLiveData<>();
        // SavedStateHandle.get returns null when the key is absent, and that null goes to
        // loadGoodsDetail unchanged.
        String alias = (String) this.savedStateHandle.get("alias");
        GoodsDetailBean cache = GoodsDetailUtils.INSTANCE.loadGoodsDetail(alias);
        // Both branches call setValue, so shopInfo always holds a value (possibly null) once
        // construction ends, rather than none.
        if (cache != null) {
            this.shopInfo.setValue(cache.getGoodsPromotionPageShopInfo());
        } else {
            this.shopInfo.setValue(null);
        }

        // Every field takes its default. This one object is reused and overwritten by every
        // submitParams call.
        this.paramList = new GoodsParamList();
        this.messageEvent = new NoStickyLiveData();
        this.tipEvent = new NoStickyLiveData();
        this.refreshEvent = new NoStickyLiveData();
        this.statusEvent = new NoStickyLiveData();
        this.loadState = new MutableLiveData();
    }

    public final MutableLiveData<GoodsDetailList> getGoodsList() {
        return this.goodsList;
    }

    public final MutableLiveData<GoodsDetailList> getSimilarGoods() {
        return this.similarGoods;
    }

    public final NoStickyLiveData<String> getTipEvent() {
        return this.tipEvent;
    }

    public final NoStickyLiveData<String> getMessageEvent() {
        return this.messageEvent;
    }

    public final NoStickyLiveData<GoodsStatusBean> getStatusEvent() {
        return this.statusEvent;
    }

    public final NoStickyLiveData<Boolean> getRefreshEvent() {
        return this.refreshEvent;
    }

    /**
     * The mask i picks the defaulted arguments. Bits 4 through 128 null out sourceKdtId to author, and bit
     * 256 forces initPageLoading to false. isTakeUp and taskId are always passed through. For example, i = 4 | 256 sends
     * sourceKdtId = null and initPageLoading = false.
     */
    public static void submitParams$default(GoodsDetailVm goodsDetailVm, boolean isTakeUp, String taskId, String sourceKdtId, String alias, String urlNote, String itemId, String supplierId, String author, boolean initPageLoading, int i, Object marker) {
        String resolvedSourceKdtId;
        String resolvedAlias;
        String resolvedUrlNote;
        String resolvedItemId;
        String resolvedSupplierId;
        String resolvedAuthor;
        String resolvedTaskId;
        boolean resolvedInitPageLoading;
        int mask = i;
        boolean resolvedIsTakeUp = isTakeUp;
        if ((mask & 4) != 0) {
            resolvedSourceKdtId = null;
        } else {
            resolvedSourceKdtId = sourceKdtId;
        }
        if ((mask & 8) != 0) {
            resolvedAlias = null;
        } else {
            resolvedAlias = alias;
        }
        if ((mask & 16) != 0) {
            resolvedUrlNote = null;
        } else {
            resolvedUrlNote = urlNote;
        }
        if ((mask & 32) != 0) {
            resolvedItemId = null;
        } else {
            resolvedItemId = itemId;
        }
        if ((mask & 64) != 0) {
            resolvedSupplierId = null;
        } else {
            resolvedSupplierId = supplierId;
        }
        if ((mask & 128) != 0) {
            resolvedAuthor = null;
        } else {
            resolvedAuthor = author;
        }
        if ((mask & 256) != 0) {
            resolvedInitPageLoading = false;
            resolvedTaskId = taskId;
        } else {
            resolvedInitPageLoading = initPageLoading;
            resolvedTaskId = taskId;
        }
        goodsDetailVm.submitParams(resolvedIsTakeUp, resolvedTaskId, resolvedSourceKdtId, resolvedAlias, resolvedUrlNote, resolvedItemId, resolvedSupplierId, resolvedAuthor, resolvedInitPageLoading);
    }
    /**
     * Fills the shared paramList before the copy-link request, so calls made in quick succession
     * share and overwrite the same object. The title and button text come from string resources.
     */
    public final void submitParams(boolean isTakeUp, String taskId, String sourceKdtId, String alias, String urlNote, String itemId, String supplierId, String author, boolean initPageLoading) {
        GoodsParamList goodsParamList = this.paramList;
        String string = DensityUtils.getString(AppResourceIds.goodsParamTitle);
        goodsParamList.setTitle(string);
        goodsParamList.setAuthor(author);
        String string2 = DensityUtils.getString(AppResourceIds.goodsParamBtnText);
        goodsParamList.setBtnText(string2);
        goodsParamList.setUrlNote(urlNote);
        goodsParamList.setTaskId(taskId);
        // String.valueOf turns a null supplierId into the text "null" here. The numeric argument below
        // treats a null supplierId as 0 instead.
        goodsParamList.setGoodsParamList(CollectionsKt.listOf(new GoodsParam(itemId, sourceKdtId, alias, String.valueOf(supplierId))));
        Long parsedPrice;
        // A null alias is sent as "". A supplierId that is null or not a whole number is sent as 0L, so
        // "12" gives 12 and "12.5" gives 0.
        this.goodsRepo.copyGoodsLink(isTakeUp, taskId, alias == null ? "" : alias, (supplierId == null || (parsedPrice = StringsKt.toLongOrNull(supplierId)) == null) ? 0L : parsedPrice, goodsParamList, initPageLoading, new ResultCallback<String>() {
            // The returned message is fired once on messageEvent. Nothing is written to detail or
            // goodsList.
            @Override
            public void onSuccess(String returnCodeMessage) {
                GoodsDetailVm.this.getMessageEvent().emit(returnCodeMessage);
            }

            @Override
            public void onError(CodedException e) {
                // After the default handling, a refresh event is fired so the screen can reload
                // its state after the failed copy.
                ResultCallback.DefaultImpls.onError(this, e);
                GoodsDetailVm.this.notifyRefresh();
            }

            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }
        });
    }

    /**
     * Converts the similar-goods response into a GoodsDetailList and publishes it on goodsList,
     * the same field loadGoodsList and loadSimilarPage fill. Failures are reported under the V2
     * recommended-list error and leave goodsList unchanged.
     */
    public final void findSimilarGoods(boolean initPageLoading, int i, String alias, String sequenceField, String sequenceType, String recommendScene, Integer num) {
        this.goodsRepo.findSimilarGoodsPage(initPageLoading, i, alias, sequenceField, sequenceType, recommendScene, num, new ResultCallback<FindSimilarGoodsList>() {
            @Override
            public void onError(CodedException e) {
                ResultCallback.DefaultImpls.onError(this, e);
                GoodsDetailApiReporter.INSTANCE.reportRecommendedListV2Error(e.toString());
            }

            @Override
            public void onSuccess(FindSimilarGoodsList findSimilarGoodsList) {
                // A null response publishes an empty list with total null. A response with a null
                // item list publishes an empty list with its own total. For example, three pool
                // items and total 40 give three list items and total 40.
                ArrayList<GoodsDetailListItem> items = new ArrayList<>();
                Integer total = null;
                if (findSimilarGoodsList != null) {
                    Iterable<PoolItemInfo> poolItems = findSimilarGoodsList.getItems();
                    if (poolItems != null) {
                        for (PoolItemInfo info : poolItems) {
                            // Each pool item is wrapped alone with its own target, and the first
                            // and last constructor arguments are left null.
                            items.add(new GoodsDetailListItem(null, info, info.getTarget(), null));
                        }
                    }
                    total = findSimilarGoodsList.getTotal();
                }
                // Uses postValue rather than setValue, so this callback may run off the main
                // thread, and observers receive the list later on the main thread.
                GoodsDetailVm.this.getGoodsList().postValue(new GoodsDetailList(items, total));
            }

            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }
        });
    }

    /**
     * Called from the error paths of submitParams, sendMessage and updateStatus, and it emits TRUE
     * on each call.
     */
    public final void notifyRefresh() {
        NoStickyLiveData<Boolean> noStickyLiveData = this.refreshEvent;
        noStickyLiveData.emit(Boolean.TRUE);
    }

    /**
     * Bits 2 and 4 of i default initPageLoading and silentError to false. The taskId argument always has to be passed.
     */
    public static void sendMessage$default(GoodsDetailVm goodsDetailVm, String taskId, boolean initPageLoading, boolean silentError, int i, Object marker) {
        if ((i & 2) != 0) {
            initPageLoading = false;
        }
        if ((i & 4) != 0) {
            silentError = false;
        }
        goodsDetailVm.sendMessage(taskId, initPageLoading, silentError);
    }
    /**
     * Asks for the external URL of task taskId. On success the URL is sent as a one-shot tip event,
     * and on failure a refresh is requested.
     */
    public final void sendMessage(String taskId, boolean initPageLoading, boolean silentError) {
        this.goodsRepo.getExtUrlByTaskId(taskId, initPageLoading, silentError, new ResultCallback<String>() {
            @Override
            public void onError(CodedException e) {
                // Runs the default error handling, then asks observers to refresh instead of
                // emitting a tip.
                ResultCallback.DefaultImpls.onError(this, e);
                GoodsDetailVm.this.notifyRefresh();
            }

            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }

            @Override
            public void onSuccess(String url) {
                GoodsDetailVm.this.getTipEvent().emit(url);
            }
        });
    }

    /**
     * Bit 2 of i defaults initPageLoading to false.
     */
    public static void updateStatus$default(GoodsDetailVm goodsDetailVm, String alias, boolean initPageLoading, int i, Object marker) {
        if ((i & 2) != 0) {
            initPageLoading = false;
        }
        goodsDetailVm.updateStatus(alias, initPageLoading);
    }
    /**
     * Asks whether the goods under alias is selected and for its shop name. Success fires the
     * GoodsStatusBean once on statusEvent, and failure fires a refresh event instead.
     */
    public final void updateStatus(String alias, boolean initPageLoading) {
        this.goodsRepo.getIsSelectedAndShopName(alias, initPageLoading, new ResultCallback<GoodsStatusBean>() {
            @Override
            public void onError(CodedException e) {
                ResultCallback.DefaultImpls.onError(this, e);
                GoodsDetailVm.this.notifyRefresh();
            }

            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }

            @Override
            public void onSuccess(GoodsStatusBean goodsStatusBean) {
                GoodsDetailVm.this.getStatusEvent().emit(goodsStatusBean);
            }
        });
    }

    public final MutableLiveData<Boolean> getFavorite() {
        return this.favorite;
    }

    public final MutableLiveData<Integer> getLoadState() {
        return this.loadState;
    }

    public final MutableLiveData<GoodsDetailBean> getDetail() {
        return this.detail;
    }

    public final MutableLiveData<GoodsPromotionPageShopInfo> getShopInfo() {
        return this.shopInfo;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Runs after the base class cleanup and clears the tracker's shared parameters when this
        // view model is discarded.
        GoodsDetailTracker.INSTANCE.clearSharedParams();
    }

    /**
     * Passes every argument to pageQueryGoodsDetail unchanged, including the nullable l, l2 and
     * num. A failure is only reported, so detail keeps its previous value.
     */
    public final void loadDetail(boolean initPageLoading, long itemId, String alias, Long l, Long l2, Integer num, String type) {
        this.goodsRepo.pageQueryGoodsDetail(initPageLoading, itemId, alias, l, l2, num, type, new ResultCallback<GoodsDetailBean>() {
            @Override
            public void onError(CodedException e) {
                ResultCallback.DefaultImpls.onError(this, e);
                GoodsDetailApiReporter.INSTANCE.reportFetchGoodsDetailError(e.toString());
            }

            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }

            @Override
            public void onSuccess(GoodsDetailBean goodsDetailBean) {
                // Kept under its alias, where the detail's bridges (GoodsDetailBridge) and the next
                // page's shop info (the constructor above) read it.
                CacheManager.INSTANCE.getCache().putString(alias, JsonTool.INSTANCE.toJson(goodsDetailBean));
                // The cache is written before setValue, so an observer reacting to the new detail
                // already finds its JSON stored under alias.
                GoodsDetailVm.this.getDetail().setValue(goodsDetailBean);
            }
        });
    }

    /**
     * pageSize defaults to 10 when bit 4 is set. Bits 8 to 64 null out name to supplierId.
     */
    public static void loadGoodsList$default(GoodsDetailVm goodsDetailVm, boolean initPageLoading, int i, int pageSize, String name, String sequenceField, String sequenceType, String supplierId, int mask, Object marker) {
        goodsDetailVm.loadGoodsList(initPageLoading, i, (mask & 4) != 0 ? 10 : pageSize, (mask & 8) != 0 ? null : name, (mask & 16) != 0 ? null : sequenceField,
                (mask & 32) != 0 ? null : sequenceType, (mask & 64) != 0 ? null : supplierId);
    }
    /**
     * Fetches a recommended goods page into goodsList and also drives loadState, which the other
     * list loaders never touch.
     */
    public final void loadGoodsList(boolean initPageLoading, int i, int pageSize, String name, String sequenceField, String sequenceType, String supplierId) {
        this.goodsRepo.recommendedList(initPageLoading, i, pageSize, name, sequenceField, sequenceType, supplierId, new ResultCallback<GoodsDetailList>() {
            @Override
            public void onError(CodedException e) {
                ResultCallback.DefaultImpls.onError(this, e);
                // Only this error code changes loadState. For example, a failure with -10086
                // leaves loadState at -1, while any other code leaves it as it was and is only
                // reported.
                if (e.getErrorCode() == -10086) {
                    GoodsDetailVm.this.getLoadState().setValue(-1);
                }
                GoodsDetailApiReporter.INSTANCE.reportRecommendedListError(e.toString());
            }

            @Override
            public void onSuccess(GoodsDetailList goodsDetailList) {
                // For example, if the last load failed with -10086 (loadState -1), this success
                // sets loadState to 1 before publishing the list. With no value or 1, loadState
                // stays unchanged.
                Integer interruptState = GoodsDetailVm.this.getLoadState().getValue();
                if (interruptState != null && interruptState.intValue() == -1) {
                    GoodsDetailVm.this.getLoadState().setValue(1);
                }
                GoodsDetailVm.this.getGoodsList().setValue(goodsDetailList);
            }

            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }
        });
    }

    /**
     * Bit 64 of mask defaults pageSize to 10.
     */
    public static void loadSimilarPage$default(GoodsDetailVm goodsDetailVm, boolean initPageLoading, int i, String categoryRuleId, String alias, String recommendScene, Integer num, int pageSize, int mask, Object marker) {
        if ((mask & 64) != 0) {
            pageSize = 10;
        }
        goodsDetailVm.loadSimilarPage(initPageLoading, i, categoryRuleId, alias, recommendScene, num, pageSize);
    }
    /**
     * Replaces goodsList with the V2 recommended page on success. Failures are only reported,
     * leaving goodsList and loadState as they were.
     */
    public final void loadSimilarPage(boolean initPageLoading, int i, String categoryRuleId, String alias, String recommendScene, Integer num, int pageSize) {
        // pageSize goes to the repository third, ahead of the filter strings, even though
        // it is the last parameter of this method.
        this.goodsRepo.recommendedListV2(initPageLoading, i, pageSize, categoryRuleId, alias, recommendScene, num, new ResultCallback<GoodsDetailList>() {
            @Override
            public void onError(CodedException e) {
                ResultCallback.DefaultImpls.onError(this, e);
                GoodsDetailApiReporter.INSTANCE.reportRecommendedListV2Error(e.toString());
            }

            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }

            @Override
            public void onSuccess(GoodsDetailList goodsDetailList) {
                GoodsDetailVm.this.getGoodsList().setValue(goodsDetailList);
            }
        });
    }

    /**
     * A successful response overwrites the shop info that the constructor took from the cache. On
     * failure, that cached value stays in place.
     */
    public final void loadShopInfo(String supplierId, String sourceKdtId, boolean initPageLoading) {
        this.goodsRepo.getSupplierInfo(supplierId, sourceKdtId, initPageLoading, new ResultCallback<GoodsPromotionPageShopInfo>() {
            @Override
            public void onError(CodedException e) {
                ResultCallback.DefaultImpls.onError(this, e);
                GoodsDetailApiReporter.INSTANCE.reportSupplierInfoError(e.toString());
            }

            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }

            @Override
            public void onSuccess(GoodsPromotionPageShopInfo goodsPromotionPageShopInfo) {
                // Uses setValue, so this callback is expected on the main thread.
                GoodsDetailVm.this.getShopInfo().setValue(goodsPromotionPageShopInfo);
            }
        });
    }

    /**
     * Bit 1 of i defaults initPageLoading to false.
     */
    public static void updateFavorite$default(GoodsDetailVm goodsDetailVm, boolean initPageLoading, String alias, long supplierId, int i, Object marker) {
        if ((i & 1) != 0) {
            initPageLoading = false;
        }
        goodsDetailVm.updateFavorite(initPageLoading, alias, supplierId);
    }
    /**
     * Sends the take-up request for alias and supplierId and publishes the returned Boolean on
     * favorite. On failure the error is only reported, so favorite keeps its last value.
     */
    public final void updateFavorite(boolean initPageLoading, String alias, long supplierId) {
        this.goodsRepo.takeUpSelectGoods(initPageLoading, alias, supplierId, new ResultCallback<Boolean>() {
            @Override
            public void onError(CodedException e) {
                ResultCallback.DefaultImpls.onError(this, e);
                GoodsDetailApiReporter.INSTANCE.reportTakeUpSelectGoodsError(e.toString());
            }

            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }

            @Override
            public void onSuccess(Boolean result) {
                GoodsDetailVm.this.getFavorite().setValue(result);
            }
        });
    }

    /**
     * Declares no members besides its two constructors. The marker overload only delegates to the
     * no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
