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

/**
 * Screen state for the goods detail page. Each server call goes through goodsRepo, and its
 * callback publishes the result into one of these LiveData fields. State fields keep their last
 * value for new observers, while the NoStickyLiveData fields carry one-shot events.
 */
public final class GoodsDetailVm extends GuangBaseViewModel {
    public SavedStateHandle savedStateHandle;
    public final MutableLiveData<GoodsDetailBean> detail;
    public final MutableLiveData<GoodsDetailList> goodsList;
    public final MutableLiveData<GoodsDetailList> similarGoods;
    public GoodsDetailDataSource goodsRepo;
    public final MutableLiveData<Boolean> favorite;
    public final NoStickyLiveData<String> tipEvent;
    public final NoStickyLiveData<String> messageEvent;
    public final NoStickyLiveData<GoodsStatusBean> statusEvent;
    public final NoStickyLiveData<Boolean> refreshEvent;
    public final MutableLiveData<Integer> loadState;
    public final MutableLiveData<GoodsPromotionPageShopInfo> shopInfo;
    public final GoodsParamList paramList;

    static {
        // The companion instance is created here only to run its constructor. Nothing keeps a
        // reference to it.
        new Companion(null);
    }

    public GoodsDetailVm(SavedStateHandle handle) {
        super();
        this.savedStateHandle = handle;
        this.goodsRepo = new GoodsDetailDataSource(this);
        this.detail = new MutableLiveData<>();
        this.goodsList = new MutableLiveData<>();
        this.similarGoods = new MutableLiveData<>();
        this.favorite = new MutableLiveData<>();
        this.shopInfo = new MutableLiveData<>();
        // The "alias" key is read from the saved state. A null or unknown alias gives no cache,
        // and shopInfo then starts as null instead of unset.
        String alias = (String) this.savedStateHandle.get("alias");
        // Shop info is seeded from the locally cached detail so the page can draw it before
        // loadShopInfo returns.
        GoodsDetailBean cache = GoodsDetailUtils.INSTANCE.loadGoodsDetail(alias);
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
     * The mask i picks the defaulted arguments. Bits 4 through 128 null out str2 to str7, and bit
     * 256 forces z2 to false. z and str are always passed through. For example, i = 4 | 256 sends
     * str2 = null and z2 = false.
     */
    public static void submitParams$default(GoodsDetailVm goodsDetailVm, boolean z, String str, String str2, String str3, String str4, String str5, String str6, String str7, boolean z2, int i, Object obj) {
        String str8;
        String str9;
        String str10;
        String str11;
        String str12;
        String str13;
        String str14;
        boolean z3;
        int i2 = i;
        boolean z4 = z;
        if ((i2 & 4) != 0) {
            str8 = null;
        } else {
            str8 = str2;
        }
        if ((i2 & 8) != 0) {
            str9 = null;
        } else {
            str9 = str3;
        }
        if ((i2 & 16) != 0) {
            str10 = null;
        } else {
            str10 = str4;
        }
        if ((i2 & 32) != 0) {
            str11 = null;
        } else {
            str11 = str5;
        }
        if ((i2 & 64) != 0) {
            str12 = null;
        } else {
            str12 = str6;
        }
        if ((i2 & 128) != 0) {
            str13 = null;
        } else {
            str13 = str7;
        }
        if ((i2 & 256) != 0) {
            z3 = false;
            str14 = str;
        } else {
            z3 = z2;
            str14 = str;
        }
        goodsDetailVm.submitParams(z4, str14, str8, str9, str10, str11, str12, str13, z3);
    }
    /**
     * Fills the shared paramList before the copy-link request, so calls made in quick succession
     * share and overwrite the same object. The title and button text come from string resources.
     * str7 is the author, str4 the URL note and str the task id.
     */
    public final void submitParams(boolean z, String str, String str2, String str3, String str4, String str5, String str6, String str7, boolean z2) {
        GoodsParamList goodsParamList = this.paramList;
        String string = DensityUtils.getString(AppResourceIds.goodsParamTitle);
        goodsParamList.setTitle(string);
        goodsParamList.setAuthor(str7);
        String string2 = DensityUtils.getString(AppResourceIds.goodsParamBtnText);
        goodsParamList.setBtnText(string2);
        goodsParamList.setUrlNote(str4);
        goodsParamList.setTaskId(str);
        // String.valueOf turns a null str6 into the text "null" here. The numeric argument below
        // treats a null str6 as 0 instead.
        goodsParamList.setGoodsParamList(CollectionsKt.listOf(new GoodsParam(str5, str2, str3, String.valueOf(str6))));
        Long parsedPrice;
        // A null str3 is sent as "". A str6 that is null or not a whole number is sent as 0L, so
        // "12" gives 12 and "12.5" gives 0.
        this.goodsRepo.copyGoodsLink(z, str, str3 == null ? "" : str3, (str6 == null || (parsedPrice = StringsKt.toLongOrNull(str6)) == null) ? 0L : parsedPrice, goodsParamList, z2, new ResultCallback<String>() {
            @Override
            public void onSuccess(String returnCodeMessage) {
                GoodsDetailVm.this.getMessageEvent().emit(returnCodeMessage);
            }

            @Override
            public void onError(CodedException e) {
                // On failure the default error handling runs first, and then the page is asked to
                // refresh.
                ResultCallback.DefaultImpls.onError(this, e);
                GoodsDetailVm.this.notifyRefresh();
            }

            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }
        });
    }

    public final void findSimilarGoods(boolean z, int i, String str, String str2, String str3, String str4, Integer num) {
        this.goodsRepo.findSimilarGoodsPage(z, i, str, str2, str3, str4, num, new ResultCallback<FindSimilarGoodsList>() {
            @Override
            public void onError(CodedException e) {
                ResultCallback.DefaultImpls.onError(this, e);
                GoodsDetailApiReporter.INSTANCE.reportRecommendedListV2Error(e.toString());
            }

            @Override
            public void onSuccess(FindSimilarGoodsList findSimilarGoodsList) {
                ArrayList<GoodsDetailListItem> items = new ArrayList<>();
                Integer total = null;
                if (findSimilarGoodsList != null) {
                    Iterable<PoolItemInfo> poolItems = findSimilarGoodsList.getItems();
                    if (poolItems != null) {
                        for (PoolItemInfo info : poolItems) {
                            // Each pool item becomes a list item holding the info and its target,
                            // with both other slots null.
                            items.add(new GoodsDetailListItem(null, info, info.getTarget(), null));
                        }
                    }
                    total = findSimilarGoodsList.getTotal();
                }
                // A null response or null item list still posts an empty list, with a null total
                // when the response is null. postValue is used here, unlike the other loaders, so
                // this result is delivered on the main thread later.
                GoodsDetailVm.this.getGoodsList().postValue(new GoodsDetailList(items, total));
            }

            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }
        });
    }

    /**
     * Emits a one-shot TRUE. It is used as the shared failure reaction by submitParams,
     * sendMessage and updateStatus.
     */
    public final void notifyRefresh() {
        NoStickyLiveData<Boolean> noStickyLiveData = this.refreshEvent;
        noStickyLiveData.emit(Boolean.TRUE);
    }

    /**
     * Bits 2 and 4 of i default z and z2 to false. The str argument always has to be passed.
     */
    public static void sendMessage$default(GoodsDetailVm goodsDetailVm, String str, boolean z, boolean z2, int i, Object obj) {
        if ((i & 2) != 0) {
            z = false;
        }
        if ((i & 4) != 0) {
            z2 = false;
        }
        goodsDetailVm.sendMessage(str, z, z2);
    }
    /**
     * Asks for the external URL of task str. On success the URL is sent as a one-shot tip event,
     * and on failure a refresh is requested.
     */
    public final void sendMessage(String str, boolean z, boolean z2) {
        this.goodsRepo.getExtUrlByTaskId(str, z, z2, new ResultCallback<String>() {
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
            public void onSuccess(String url) {
                GoodsDetailVm.this.getTipEvent().emit(url);
            }
        });
    }

    /**
     * Bit 2 of i defaults z to false.
     */
    public static void updateStatus$default(GoodsDetailVm goodsDetailVm, String str, boolean z, int i, Object obj) {
        if ((i & 2) != 0) {
            z = false;
        }
        goodsDetailVm.updateStatus(str, z);
    }
    /**
     * Fetches the selected state and shop name. The result is delivered once through statusEvent
     * and is not kept as state.
     */
    public final void updateStatus(String str, boolean z) {
        this.goodsRepo.getIsSelectedAndShopName(str, z, new ResultCallback<GoodsStatusBean>() {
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
        // Clears the shared goods-detail state kept outside this ViewModel when the screen's scope
        // ends.
        GoodsDetailTracker.INSTANCE.clearSharedParams();
    }

    public final void loadDetail(boolean z, long j, String str, Long l, Long l2, Integer num, String str2) {
        this.goodsRepo.pageQueryGoodsDetail(z, j, str, l, l2, num, str2, new ResultCallback<GoodsDetailBean>() {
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
                CacheManager.INSTANCE.getCache().putString(str, JsonTool.INSTANCE.toJson(goodsDetailBean));
                // setValue must run on the main thread, so this depends on the repository invoking
                // callbacks there.
                GoodsDetailVm.this.getDetail().setValue(goodsDetailBean);
            }
        });
    }

    /**
     * The page size i2 defaults to 10 when bit 4 is set. Bits 8 to 64 null out str to str4.
     */
    public static void loadGoodsList$default(GoodsDetailVm goodsDetailVm, boolean z, int i, int i2, String str, String str2, String str3, String str4, int i3, Object obj) {
        goodsDetailVm.loadGoodsList(z, i, (i3 & 4) != 0 ? 10 : i2, (i3 & 8) != 0 ? null : str, (i3 & 16) != 0 ? null : str2,
                (i3 & 32) != 0 ? null : str3, (i3 & 64) != 0 ? null : str4);
    }
    public final void loadGoodsList(boolean z, int i, int i2, String str, String str2, String str3, String str4) {
        this.goodsRepo.recommendedList(z, i, i2, str, str2, str3, str4, new ResultCallback<GoodsDetailList>() {
            @Override
            public void onError(CodedException e) {
                ResultCallback.DefaultImpls.onError(this, e);
                // Only error code -10086 marks the list load as interrupted with state -1. Other
                // errors leave loadState unchanged.
                if (e.getErrorCode() == -10086) {
                    GoodsDetailVm.this.getLoadState().setValue(-1);
                }
                GoodsDetailApiReporter.INSTANCE.reportRecommendedListError(e.toString());
            }

            @Override
            public void onSuccess(GoodsDetailList goodsDetailList) {
                // A later success clears the interrupted state -1 by setting it to 1. Any other
                // state is left as it is. This check has to run before the list is published so
                // observers see the recovered state.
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
     * Bit 64 of i3 defaults the page size i2 to 10.
     */
    public static void loadSimilarPage$default(GoodsDetailVm goodsDetailVm, boolean z, int i, String str, String str2, String str3, Integer num, int i2, int i3, Object obj) {
        if ((i3 & 64) != 0) {
            i2 = 10;
        }
        goodsDetailVm.loadSimilarPage(z, i, str, str2, str3, num, i2);
    }
    public final void loadSimilarPage(boolean z, int i, String str, String str2, String str3, Integer num, int i2) {
        // The page size i2 goes to the repository third, ahead of the filter strings, even though
        // it is the last parameter of this method.
        this.goodsRepo.recommendedListV2(z, i, i2, str, str2, str3, num, new ResultCallback<GoodsDetailList>() {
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

    public final void loadShopInfo(String str, String str2, boolean z) {
        this.goodsRepo.getSupplierInfo(str, str2, z, new ResultCallback<GoodsPromotionPageShopInfo>() {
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
                GoodsDetailVm.this.getShopInfo().setValue(goodsPromotionPageShopInfo);
            }
        });
    }

    /**
     * Bit 1 of i defaults z to false.
     */
    public static void updateFavorite$default(GoodsDetailVm goodsDetailVm, boolean z, String str, long j, int i, Object obj) {
        if ((i & 1) != 0) {
            z = false;
        }
        goodsDetailVm.updateFavorite(z, str, j);
    }
    public final void updateFavorite(boolean z, String str, long j) {
        this.goodsRepo.takeUpSelectGoods(z, str, j, new ResultCallback<Boolean>() {
            @Override
            public void onError(CodedException e) {
                ResultCallback.DefaultImpls.onError(this, e);
                GoodsDetailApiReporter.INSTANCE.reportTakeUpSelectGoodsError(e.toString());
            }

            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }

            // The result from the server, which may be null, becomes the new favorite state.
            @Override
            public void onSuccess(Boolean result) {
                GoodsDetailVm.this.getFavorite().setValue(result);
            }
        });
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
