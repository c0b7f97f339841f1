/*
 * Answers remote calls for a goods detail page through a singleton that registers eight handlers,
 * each naming its route in method(). Four of them (openSku, openProperty, openLiveCard,
 * openPromotion) read an alias, reload the cached GoodsDetailBean through loadGoodsDetail, and
 * read nested fields with null guards before opening a sheet, popup or fragment, but only when the
 * call's context is a FragmentActivity. The seven synchronous handlers always return an empty map,
 * whatever they did. The booklet download handler is asynchronous and completes its result later,
 * from a download listener. Nothing is registered until registerHandlers runs.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.zendador.max.common.utils.progress.LoadingDialogHelper;
import com.zendador.max.goods.detail.data.bean.AuthStatus;
import com.zendador.max.goods.detail.data.bean.GoodsBookletInfo;
import com.zendador.max.goods.detail.data.bean.GoodsDetailBean;
import com.zendador.max.goods.detail.data.bean.GoodsDetailSampleSkuPage;
import com.zendador.max.goods.detail.data.bean.GoodsPromotionPageItemInfo;
import com.zendador.max.goods.detail.data.bean.GoodsPromotionPropertyInfo;
import com.zendador.max.goods.detail.ui.fragment.GoodsDetailPropertyFragment;
import com.zendador.max.goods.detail.ui.fragment.promotion.PromoteMaterialDetailFragment;
import com.zendador.max.goods.detail.widget.popup.GoodsDetailActBuyMoreRulePop;
import com.zendador.max.goods.detail.widget.popup.GoodsDetailLiveCardPop;
import com.zendador.max.iPayment.AuthStatusDTO;
import com.zendador.max.iPayment.GuangCoinInfo;
import com.zendador.max.iPayment.PayMode;
import com.zendador.max.iPayment.SkuConfig;
import com.zendador.max.iPayment.SkuData;
import com.zendador.log.Luke;
import com.zendador.mobile.component.Router;
import com.zendador.mobile.download.DownloadListener;
import com.zendador.mobile.methodcall.RemoteCall;
import com.zendador.mobile.methodcall.RemoteCalllHandler;
import com.zendador.mobile.methodcall.SyncRemoteCallHandler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * 商品详情桥接：处理 RemoteCall 并转发到 ui 模块的功能。
 */
public final class GoodsDetailBridge {

    /**
     * Shared instance the handlers use to reach loadGoodsDetail.
     */
    public static final GoodsDetailBridge INSTANCE = new GoodsDetailBridge();

    /** 从缓存中加载商品详情。 */
    public final GoodsDetailBean loadGoodsDetail(String alias) {
        // A null alias becomes the empty key, so the cache lookup never gets null. The cached
        // value is a JSON string decoded into GoodsDetailBean, and every caller checks the result
        // for null before using it.
        String goodBeanStr = CacheManager.INSTANCE.getCache().getString(alias != null ? alias : "");
        return JsonTool.INSTANCE.fromJson(goodBeanStr, GoodsDetailBean.class);
    }

    /** 注册所有处理器。 */
    public final void registerHandlers() {
        // Creates and registers one new instance of each handler. Calling this again passes
        // further instances to the dispatcher.
        OpenSkuHandler.Companion.register();
        OpenServiceHandler.Companion.register();
        OpenPropertyHandler.Companion.register();
        OpenLiveCardHandler.Companion.register();
        BookletDownloadHandler.Companion.register();
        OpenPromotionHandler.Companion.register();
        OpenSellMoreTipsHandler.Companion.register();
        FromMonitorHandler.Companion.register();
    }

    /**
     * Handles goods/openSku. It assembles a SkuData from the cached goods detail and its promotion
     * info, then hands it to the SkuOpener component along with the activity's fragment manager.
     */
    public static final class OpenSkuHandler implements SyncRemoteCallHandler {
        /**
         * Stateless holder for register(), created through the marker constructor with null.
         */
        public static final Companion Companion = new Companion(null);

        @Override
        public String method() {
            return "goods/openSku";
        }

        @Override
        public Map<String, Object> onCall(RemoteCall call) {
            RemoteCall.Arguments args = call.arguments();
            // A missing alias defaults to the empty string, the same key loadGoodsDetail uses for
            // null.
            String alias = args.getString("alias", "");
            // This may be null, so every read below is guarded. A missing detail then yields null
            // or zero fields rather than an exception.
            GoodsDetailBean goodsDetailBean = GoodsDetailBridge.INSTANCE.loadGoodsDetail(alias);

            Context context = args.getContext();
            GoodsPromotionPageItemInfo itemInfo;
            // The promotion info is fetched again in each expression through the shared itemInfo
            // variable. Each value is null when either the bean or its promotion info is absent.
            String categoryRuleId = goodsDetailBean != null
                    && (itemInfo = goodsDetailBean.getGoodsPromotionPageItemInfo()) != null
                    ? itemInfo.getCategoryRuleId()
                    : null;
            Long coinCount = goodsDetailBean != null
                    && (itemInfo = goodsDetailBean.getGoodsPromotionPageItemInfo()) != null
                    ? itemInfo.getCoinCount()
                    : null;
            // The promotion type string decides both the selection mode and the pay mode in the
            // SkuConfig built below.
            String type = goodsDetailBean != null
                    && (itemInfo = goodsDetailBean.getGoodsPromotionPageItemInfo()) != null
                    ? itemInfo.getType()
                    : null;
            // Ids arrive as strings, and toLongOrNull turns a null or non-numeric value into null,
            // which leaves the default 0. For example, "12345" gives 12345, while "abc" or a
            // missing id gives 0.
            long sourceId = 0L;
            if (goodsDetailBean != null && (itemInfo = goodsDetailBean.getGoodsPromotionPageItemInfo()) != null) {
                String sourceKdtId = itemInfo.getSourceKdtId();
                Long sourceKdtIdLong = sourceKdtId != null ? StringsKt.toLongOrNull(sourceKdtId) : null;
                if (sourceKdtIdLong != null) {
                    sourceId = sourceKdtIdLong.longValue();
                }
            }
            // This uses the same string-to-long fallback as sourceId, so an unparsable supplier id
            // is sent as 0.
            long supplierId = 0L;
            if (goodsDetailBean != null && (itemInfo = goodsDetailBean.getGoodsPromotionPageItemInfo()) != null) {
                String supplierIdStr = itemInfo.getSupplierId();
                Long supplierIdLong = supplierIdStr != null ? StringsKt.toLongOrNull(supplierIdStr) : null;
                if (supplierIdLong != null) {
                    supplierId = supplierIdLong.longValue();
                }
            }

            // Only a FragmentActivity supplies the fragment manager the opener needs. Any other
            // context, or a Router that returns no SkuOpener, makes the call do nothing, and it
            // still returns an empty map.
            if (context instanceof FragmentActivity) {
                SkuOpener skuOpener = Router.INSTANCE.getComponent(SkuOpener.class);
                if (skuOpener != null) {
                    AuthStatus authStatus;
                    GoodsDetailSampleSkuPage sampleSkuPage;
                    // SkuConfig is derived from type. "0" gives MULTIPLE selection with NORMAL
                    // pay, "1" gives SINGLE with GUANG_COIN, "2" gives SINGLE with GIFT, and
                    // anything else, null included, gives SINGLE with NORMAL. A null coinCount
                    // becomes 0, and the track params go through JsonTool even when they are null.
                    skuOpener.openSku(
                            ((FragmentActivity) context).getSupportFragmentManager(),
                            new SkuData(
                                    goodsDetailBean != null
                                            ? goodsDetailBean.toSkuDTO(
                                                    Long.valueOf(sourceId),
                                                    Long.valueOf(supplierId))
                                            : null,
                                    new AuthStatusDTO(
                                            goodsDetailBean != null
                                                    && (authStatus = goodsDetailBean.getAuthStatus()) != null
                                                    ? authStatus.getShowDialog()
                                                    : null,
                                            goodsDetailBean != null
                                                    && (authStatus = goodsDetailBean.getAuthStatus()) != null
                                                    ? authStatus.getHint()
                                                    : null,
                                            goodsDetailBean != null
                                                    && (authStatus = goodsDetailBean.getAuthStatus()) != null
                                                    ? authStatus.getTargetKey()
                                                    : null),
                                    goodsDetailBean != null
                                            ? goodsDetailBean.getGoodsBuyLimitInfo()
                                            : null,
                                    new SkuConfig(
                                            !Intrinsics.areEqual(type, "0")
                                                    ? SkuConfig.SelectionMode.SINGLE
                                                    : SkuConfig.SelectionMode.MULTIPLE,
                                            Intrinsics.areEqual(type, "1")
                                                    ? PayMode.GUANG_COIN
                                                    : (Intrinsics.areEqual(type, "2")
                                                            ? PayMode.GIFT
                                                            : PayMode.NORMAL)),
                                    new GuangCoinInfo(coinCount != null ? coinCount
                                            .longValue() : 0L),
                                    JsonTool.INSTANCE.toJson(goodsDetailBean != null
                                            ? goodsDetailBean.getTrackParams()
                                            : null),
                                    categoryRuleId,
                                    goodsDetailBean != null
                                            ? goodsDetailBean.toSkuPreSaleModelInfo()
                                            : null,
                                    goodsDetailBean != null
                                            && (itemInfo = goodsDetailBean.getGoodsPromotionPageItemInfo()) != null
                                            && (sampleSkuPage = itemInfo.getGoodsDetailSampleSkuPage()) != null
                                            ? sampleSkuPage.toSkuTreeDTO()
                                            : null));
                }
            }
            // Synchronous handlers reply with a fresh empty map; nothing about the outcome is
            // reported back to the caller.
            return new LinkedHashMap<>();
        }

        /**
         * Stateless helper whose register() is the only entry point for adding this handler.
         */
        public static final class Companion {
            public Companion() {
            }

            public final void register() {
                // Registers a new OpenSkuHandler on the shared RemoteCallDispatcher instance
                // through the synchronous registration path.
                RemoteCallDispatcher.registerSyncHandler$default(RemoteCallDispatcher.instance, new OpenSkuHandler(), null, 2, null);
            }

            /**
             * Used only by the static Companion field above; it just delegates to the no-argument
             * constructor.
             */
            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    /**
     * Handles goods/openService by asking Navigator2 to open the targetKey route from the call's
     * context.
     */
    public static final class OpenServiceHandler implements SyncRemoteCallHandler {
        public static final Companion Companion = new Companion(null);

        @Override
        public String method() {
            return "goods/openService";
        }

        @Override
        public Map<String, Object> onCall(RemoteCall call) {
            RemoteCall.Arguments args = call.arguments();
            Context context = args.getContext();
            // An absent targetKey becomes the empty string, and it is still passed to the
            // navigator. No context type check is made here, unlike the other handlers.
            String targetKey = args.getString("targetKey", "");
            Navigator2.navigateDefault(Navigator2.INSTANCE, context, targetKey, null, 0, 0, 0, 0, 124, null);
            return new LinkedHashMap<>();
        }

        public static final class Companion {
            public Companion() {
            }

            public final void register() {
                RemoteCallDispatcher.registerSyncHandler$default(RemoteCallDispatcher.instance, new OpenServiceHandler(), null, 2, null);
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    /**
     * Handles goods/openProperty by opening the property fragment with the cached goods' promotion
     * property list.
     */
    public static final class OpenPropertyHandler implements SyncRemoteCallHandler {
        public static final Companion Companion = new Companion(null);

        @Override
        public String method() {
            return "goods/openProperty";
        }

        @Override
        public Map<String, Object> onCall(RemoteCall call) {
            RemoteCall.Arguments args = call.arguments();
            String alias = args.getString("alias", "");
            GoodsDetailBean goodsDetailBean = GoodsDetailBridge.INSTANCE.loadGoodsDetail(alias);
            List<GoodsPromotionPropertyInfo> propertyList = goodsDetailBean != null
                    ? goodsDetailBean.getGoodsPromotionPropertyInfoList()
                    : null;

            Context context = args.getContext();
            // Needs both a FragmentActivity and a non-null list. An empty list passes this check
            // and is handed to the fragment.
            if (context instanceof FragmentActivity
                    && propertyList != null) {
                GoodsDetailPropertyFragment.FACTORY.newInstance(
                        ((FragmentActivity) context).getSupportFragmentManager(),
                        propertyList);
            }
            return new LinkedHashMap<>();
        }

        public static final class Companion {
            public Companion() {
            }

            public final void register() {
                RemoteCallDispatcher.registerSyncHandler$default(RemoteCallDispatcher.instance, new OpenPropertyHandler(), null, 2, null);
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    /**
     * Handles goods/openLiveCard by showing the live card popup for the booklet attached to the
     * cached goods' promotion info.
     */
    public static final class OpenLiveCardHandler implements SyncRemoteCallHandler {
        public static final Companion Companion = new Companion(null);

        @Override
        public String method() {
            return "goods/openLiveCard";
        }

        @Override
        public Map<String, Object> onCall(RemoteCall call) {
            RemoteCall.Arguments args = call.arguments();
            String alias = args.getString("alias", "");
            GoodsDetailBean goodsDetailBean = GoodsDetailBridge.INSTANCE.loadGoodsDetail(alias);

            // The booklet is stamped with the promotion item's title and alias before display, so
            // the popup sees the goods name and alias alongside the booklet data.
            GoodsBookletInfo goodsBookletInfo = null;
            if (goodsDetailBean != null) {
                GoodsPromotionPageItemInfo goodsPromotionPageItemInfo = goodsDetailBean
                        .getGoodsPromotionPageItemInfo();
                if (goodsPromotionPageItemInfo != null) {
                    goodsBookletInfo = goodsPromotionPageItemInfo.getBooklet();
                    if (goodsBookletInfo != null) {
                        goodsBookletInfo.setGoodsName(goodsPromotionPageItemInfo.getTitle());
                        goodsBookletInfo.setGoodsAlias(goodsPromotionPageItemInfo.getAlias());
                    }
                }
            }

            Context context = args.getContext();
            // The popup is shown even when goodsBookletInfo stayed null, for example when nothing
            // was cached for the alias. Handling null is left to the popup.
            if (context instanceof FragmentActivity) {
                GoodsDetailLiveCardPop.launcher.show(
                        ((FragmentActivity) context).getSupportFragmentManager(),
                        goodsBookletInfo);
            }
            return new LinkedHashMap<>();
        }

        public static final class Companion {
            public Companion() {
            }

            public final void register() {
                RemoteCallDispatcher.registerSyncHandler$default(RemoteCallDispatcher.instance, new OpenLiveCardHandler(), null, 2, null);
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    /**
     * Handles booklet/download asynchronously. Type 0 downloads a plain file and type 1 downloads
     * a .pptx and then tries to open it. The result is completed from the download listener, not
     * when onCall returns.
     */
    public static final class BookletDownloadHandler implements RemoteCalllHandler {
        public static final Companion Companion = new Companion(null);

        @Override
        public String method() {
            return "booklet/download";
        }

        @Override
        public void onCall(RemoteCall call, RemoteCall.Result result) {
            // getString is given a default, but a null is still replaced with the empty string
            // before the URL is used.
            String defaultData = "";
            RemoteCall.Arguments args = call.arguments();
            String data = args.getString("data", "");
            if (data == null) {
                data = defaultData;
            }
            int type = args.getInt("type", 0);
            String fileName = args.getString("fileName", "");
            Context context = args.getContext();
            // Any type other than 0 or 1 returns without touching result, so the caller receives
            // neither success nor failure.
            if (type == 0) {
                downloadFile(data, context, result);
            } else if (type == 1) {
                downloadPptx(data, fileName, context, result);
            }
        }

        public static final void downloadFile(String url, Context context, RemoteCall.Result result) {
            // Mask 1 replaces the null suffix with the empty string, so the file name is an
            // underscore plus the yyyyMMdd_HHmmssSSS stamp, with no extension.
            String fileName = createTimestampNameDefault(null, 1, null);
            // Each terminal callback dismisses the loading dialog shown in onStart, shows a toast,
            // and then completes result: success with null data, or fail.
            DownloadListener listener = new DownloadListener() {
                @Override
                public void onStart() {
                    LoadingDialogHelper.instance.showLoading(context,
                            DensityUtils.getString(AppResourceIds
                                    .downloading));
                }

                @Override
                public void onProgress(long current, long total) {
                    // Download progress callback.
                }

                @Override
                public void onSuccess() {
                    LoadingDialogHelper.instance.dismissLoading(context);
                    ToastUtils.showToast(AppResourceIds.downloadSucceeded);
                    ResultUtils.success(result, null);
                }

                @Override
                public void onError(String message, Throwable error) {
                    LoadingDialogHelper.instance.dismissLoading(context);
                    ToastUtils.showToast(AppResourceIds.downloadFailed);
                    ResultUtils.fail(result, 0, null, 3, null);
                }
            };
            // Starts the download with the timestamp name; the listener above then drives the
            // dialog, the toast and the result.
            FileDownloader.INSTANCE.download(url, listener, true, fileName);
        }

        public static final void downloadPptx(String url, String fileName, Context context, RemoteCall.Result result) {
            Context context2 = context;
            // toPath is an underscore, the time stamp and .pptx. The same value is used to save
            // the download and to locate the file again in onSuccess.
            String toPath = createTimestampName(".pptx");
            FileDownloader.downloadWithDefaults(FileDownloader.INSTANCE,
                    url,
                    toPath,
                    new DownloadListener() {
                        @Override
                        public void onStart() {
                            LoadingDialogHelper.instance.showLoading(context2,
                                    DensityUtils.getString(AppResourceIds
                                            .pptDownloadingText));
                        }

                        @Override
                        public void onProgress(long current, long total) {
                            // Download progress callback.
                        }

                        @Override
                        public void onSuccess() {
                            LoadingDialogHelper.instance.dismissLoading(context2);
                            ToastUtils.showToast(AppResourceIds
                                    .pptDownloadedText);
                            // The open-file intent is built from the resolved file. If no activity
                            // can handle it, nothing is launched, but the call still reports
                            // success.
                            Intent intent = IntentUtils.getOpenFileIntent(FileResolver.INSTANCE.resolveFile(url, toPath));
                            Context targetContext = context2;
                            if (IntentUtils.canResolve(intent)) {
                                targetContext.startActivity(intent);
                            }
                            ResultUtils.success(result, null);
                        }

                        @Override
                        public void onError(String message, Throwable error) {
                            LoadingDialogHelper.instance.dismissLoading(context2);
                            ToastUtils.showToast(AppResourceIds
                                    .downloadFailed);
                            ResultUtils.fail(result, 0, null, 3, null);
                        }
                    },
                    true,
                    null,
                    fileName,
                    16,
                    null);
        }

        /**
         * Formats the current time as yyyyMMdd_HHmmssSSS in the China locale, with an underscore
         * before it and suffix after it. String concatenation turns a null suffix into the text
         * "null", and two calls within the same millisecond give the same name.
         */
        public static final String createTimestampName(String suffix) {
            return "_" + new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA)
                    .format(new Date(System.currentTimeMillis()))
                    + suffix;
        }

        /**
         * Bit 1 of i replaces suffix with the empty string, and obj is ignored. For example,
         * (null, 1, null) yields the bare stamp, while i = 0 passes suffix through unchanged, null
         * included.
         */
        public static String createTimestampNameDefault(String suffix, int i, Object obj) {
            String resolvedSuffix;
            if ((i & 1) != 0) {
                resolvedSuffix = "";
            } else {
                resolvedSuffix = suffix;
            }
            return createTimestampName(resolvedSuffix);
        }

        public static final class Companion {
            public Companion() {
            }

            public final void register() {
                // Registers through the asynchronous path, because this handler answers through a
                // RemoteCall.Result callback instead of a return value.
                RemoteCallDispatcher.registerAsyncHandler$default(RemoteCallDispatcher.instance, new BookletDownloadHandler(), null, 2, null);
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    /**
     * Handles goods/openPromotion by opening the promotion material fragment for the cached goods.
     */
    public static final class OpenPromotionHandler implements SyncRemoteCallHandler {
        public static final Companion Companion = new Companion(null);

        @Override
        public String method() {
            return "goods/openPromotion";
        }

        @Override
        public Map<String, Object> onCall(RemoteCall call) {
            RemoteCall.Arguments args = call.arguments();
            Context context = args.getContext();
            String alias = args.getString("alias", "");
            // Normalises a null alias to the empty string before loading.
            String alias2 = alias != null ? alias : "";
            GoodsDetailBean goodsDetailBean = GoodsDetailBridge.INSTANCE.loadGoodsDetail(alias2);
            if (context instanceof FragmentActivity) {
                FragmentActivity fragmentActivity = (FragmentActivity) context;
                GoodsPromotionPageItemInfo goodsPromotionPageItemInfo = goodsDetailBean != null
                        ? goodsDetailBean.getGoodsPromotionPageItemInfo()
                        : null;
                // The Entry is built from null-safe reads, so a missing bean or missing promotion
                // info still opens the fragment, with all three fields null.
                PromoteMaterialDetailFragment.Entry entry = new PromoteMaterialDetailFragment.Entry(
                        goodsPromotionPageItemInfo != null
                                ? goodsPromotionPageItemInfo.getGoodsPromotionMaterialSet()
                                : null,
                        goodsPromotionPageItemInfo != null
                                ? goodsPromotionPageItemInfo.getPromotionDescStr()
                                : null,
                        goodsPromotionPageItemInfo != null
                                ? goodsPromotionPageItemInfo.getAlias()
                                : null);
                PromoteMaterialDetailFragment.Companion.create(fragmentActivity.getSupportFragmentManager(), 0, entry);
            }
            return new LinkedHashMap<>();
        }

        public static final class Companion {
            public Companion() {
            }

            public final void register() {
                RemoteCallDispatcher.registerSyncHandler$default(RemoteCallDispatcher.instance, new OpenPromotionHandler(), null, 2, null);
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    /**
     * Handles goods/openSellMoreTips. It reads no arguments besides the context and shows the
     * buy-more rule popup when that context is a FragmentActivity.
     */
    public static final class OpenSellMoreTipsHandler implements SyncRemoteCallHandler {
        public static final Companion Companion = new Companion(null);

        @Override
        public String method() {
            return "goods/openSellMoreTips";
        }

        @Override
        public Map<String, Object> onCall(RemoteCall call) {
            Context context = call.arguments()
                    .getContext();
            if (context instanceof FragmentActivity) {
                GoodsDetailActBuyMoreRulePop.launcher
                        .show2(((FragmentActivity) context)
                                .getSupportFragmentManager());
            }
            return new LinkedHashMap<>();
        }

        public static final class Companion {
            public Companion() {
            }

            public final void register() {
                RemoteCallDispatcher.registerSyncHandler$default(RemoteCallDispatcher.instance, new OpenSellMoreTipsHandler(), null, 2, null);
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    /**
     * Handles goods/fromMonitor by only logging; it shows no UI.
     */
    public static final class FromMonitorHandler implements SyncRemoteCallHandler {
        public static final Companion Companion = new Companion(null);

        @Override
        public String method() {
            return "goods/fromMonitor";
        }

        @Override
        public Map<String, Object> onCall(RemoteCall call) {
            // Logs a warning that the goods source is not supported, with the page history string
            // attached under stackInfo so the report shows which pages led to this call.
            Luke.INSTANCE.warn(
                    "商品来源未兼容", null, null,
                    MapsKt.mapOf(
                            new Pair<>("stackInfo", PageTracker.INSTANCE.getPageHistory()
                                    .toString())));
            return new LinkedHashMap<>();
        }

        public static final class Companion {
            public Companion() {
            }

            public final void register() {
                RemoteCallDispatcher.registerSyncHandler$default(RemoteCallDispatcher.instance, new FromMonitorHandler(), null, 2, null);
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }
}
