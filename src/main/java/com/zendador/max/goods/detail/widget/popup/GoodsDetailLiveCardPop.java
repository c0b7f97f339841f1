/*
 * Previews a product booklet and lets the user save an image or export a PPT file from it. The
 * launcher serialises a GoodsBookletInfo to JSON under the "URL" argument, and initData parses it
 * back into bookletInfo, which the click handlers read for URLs, the goods name and the alias.
 * Tapping the primary action image downloads the live info image under a timestamped name; tapping
 * the card image downloads the PPT and opens it when some app can handle it. Both paths first send
 * a tracking event through the launcher, show a loading state, toast the result and dismiss. The
 * header divider and the description text simply dismiss.
 */
package com.zendador.max.goods.detail.widget.popup;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;

import com.zendador.max.common.ui.GuangBaseDialogFragment;
import com.zendador.max.goods.databinding.GoodsPopupLiveCardBinding;
import com.zendador.max.goods.detail.data.bean.GoodsBookletInfo;
import com.zendador.mobile.download.DownloadListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import unnamed.FileResolver;
import unnamed.ToastUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.IntentUtils;
import unnamed.FileDownloader;
import unnamed.AppResourceIds;
import unnamed.JsonTool;
import unnamed.TrackingClient;
import unnamed.ResourceIds8;

/**
 * 商品详情，直播卡片预览和下载
 */

public final class GoodsDetailLiveCardPop extends GuangBaseDialogFragment<GoodsPopupLiveCardBinding> {

    public static final Launcher launcher = new Launcher(null);
    /**
     * Null when no argument was supplied or parsing yields nothing, and every reader checks for
     * null.
     */
    public GoodsBookletInfo bookletInfo;


    /**
     * 以当前时间生成文件名，并追加给定后缀
     */
    public final String buildFileName(String suffix) {
        // The result is an underscore, a 17-character timestamp made of 8 date digits, an
        // underscore and 9 time digits, then the suffix. For example, ".pptx" gives "_" + that
        // stamp + ".pptx", so names differ from one millisecond to the next.
        return "_" + new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA).format(new Date(System.currentTimeMillis())) + suffix;
    }

    @Override
    // com.zendador.max.common.ui.GuangBaseDialogFragment
    public GoodsPopupLiveCardBinding initViewBinding() {
        return GoodsPopupLiveCardBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        String string = arguments != null ? arguments.getString("URL") : null;
        // When the launcher got a null GoodsBookletInfo, no "URL" key exists and string is null
        // here.
        this.bookletInfo = JsonTool.INSTANCE.fromJson(string,GoodsBookletInfo.class);
    }

    @Override
    public int getGravity() {
        return 80;
    }

    @Override
    // com.zendador.max.common.ui.GuangBaseDialogFragment
    public int getHeight() {
        return -1;
    }

    @Override
    // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialogOnCreateDialog = super.onCreateDialog(bundle);
        Window window = dialogOnCreateDialog.getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.5f);
        }
        return dialogOnCreateDialog;
    }

    @Override
    // com.zendador.max.common.ui.GuangBaseDialogFragment
    public void initView() {
        getViewBinding().dividerHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GoodsDetailLiveCardPop.onCloseClick(GoodsDetailLiveCardPop.this,view);
            }
        });
        getViewBinding().descriptionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GoodsDetailLiveCardPop.onDismissClick(GoodsDetailLiveCardPop.this,view);
            }
        });
        getViewBinding().primaryActionImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GoodsDetailLiveCardPop.onLiveInfoClick(GoodsDetailLiveCardPop.this,view);
            }
        });
        getViewBinding().cardImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GoodsDetailLiveCardPop.onPptClick(GoodsDetailLiveCardPop.this,view);
            }
        });
    }


    public final void downloadImage(String url,DownloadListener downloadListener,String fileName) {
        // Tracking runs before the empty check, so an empty or null URL still records an event but
        // downloads nothing.
        launcher.trackShare("img",this.bookletInfo);
        boolean isEmpty = true;
        if (url != null && url.length() != 0) {
            isEmpty = false;
        }
        if (isEmpty) {
            return;
        }
        // When no listener is given, this default one shows loading on start, then hides it,
        // toasts the outcome and dismisses on both success and error; progress is ignored.
        DownloadListener listener = downloadListener == null ? new DownloadListener() {
            @Override
            public void onStart() {
                showLoading(DensityUtils.getString(AppResourceIds.imageDownloadingText));
            }
            @Override
            public void onSuccess() {
                hideLoading();
                ToastUtils.showToast(AppResourceIds.imageDownloadedText);
                dismiss();
            }
            @Override
            public void onError(String msg,Throwable t) {
                hideLoading();
                ToastUtils.showToast(AppResourceIds.downloadFailedText);
                dismiss();
            }
            @Override
            public void onProgress(long current,long total) {
            }
        } : downloadListener;
        FileDownloader.INSTANCE.download(url,listener,true,fileName);
    }

    @Override
    // com.zendador.max.common.ui.GuangBaseDialogFragment
    public int getWindowAnimations() {
        return ResourceIds8.bottomDialogAnimation;
    }

    /**
     * Bit 2 of i replaces the listener with null, so downloadImage falls back to its default
     * listener. Bit 4 replaces fileName with an empty string.
     */
    public static void downloadImageOrDefault(GoodsDetailLiveCardPop goodsDetailLiveCardPop,String url,DownloadListener downloadListener,String fileName,int i,Object marker) {
        if ((i & 2) != 0) {
            downloadListener = null;
        }
        if ((i & 4) != 0) {
            fileName = "";
        }
        goodsDetailLiveCardPop.downloadImage(url,downloadListener,fileName);
    }

    /**
     * Bit 1 of i replaces suffix with an empty string, giving a name made of the underscore and
     * timestamp alone.
     */
    public static String buildFileNameOrDefault(GoodsDetailLiveCardPop goodsDetailLiveCardPop,String suffix,int i,Object marker) {
        if ((i & 1) != 0) {
            suffix = "";
        }
        return goodsDetailLiveCardPop.buildFileName(suffix);
    }

    /**
     * 导出 PPT
     */
    public final void downloadPpt(String url) {
        // As with images, the share is tracked even when the URL turns out empty.
        launcher.trackShare("ppt",this.bookletInfo);
        boolean isEmpty = true;
        if (url != null && url.length() != 0) {
            isEmpty = false;
        }
        if (isEmpty) {
            return;
        }
        // Computed once and kept final so that onSuccess resolves the same file the download
        // wrote.
        final String fileName = buildFileName(".pptx");
        FileDownloader.downloadWithDefaults(FileDownloader.INSTANCE,url,fileName, new DownloadListener() {
            @Override
            public void onStart() {
                showLoading(DensityUtils.getString(AppResourceIds.pptDownloadingText));
            }
            @Override
            public void onSuccess() {
                hideLoading();
                ToastUtils.showToast(AppResourceIds.pptDownloadedText);
                // The file is located from the same url and fileName pair passed to the download.
                // Starting the activity only after canResolve avoids the ActivityNotFoundException
                // that startActivity throws when no app handles the intent.
                Intent intent = IntentUtils.getOpenFileIntent(FileResolver.INSTANCE.resolveFile(url,fileName));
                GoodsDetailLiveCardPop goodsDetailLiveCardPop = GoodsDetailLiveCardPop.this;
                if (IntentUtils.canResolve(intent)) {
                    goodsDetailLiveCardPop.startActivity(intent);
                }
                dismiss();
            }
            @Override
            public void onError(String msg,Throwable th) {
                hideLoading();
                ToastUtils.showToast(AppResourceIds.downloadFailedText);
                dismiss();
            }
            @Override
            public void onProgress(long j,long j2) {
            }
        },true,null,this.bookletInfo != null ? this.bookletInfo.getGoodsName() : null,16,null);
    }

    public static final void onDismissClick(GoodsDetailLiveCardPop goodsDetailLiveCardPop,View view) {
        goodsDetailLiveCardPop.dismiss();
    }


    public static final void onLiveInfoClick(GoodsDetailLiveCardPop goodsDetailLiveCardPop,View view) {
        GoodsBookletInfo info = goodsDetailLiveCardPop.bookletInfo;
        // Trace: buildFileNameOrDefault with bit 1 gives "_" plus the timestamp with no extension,
        // and mask 2 drops the listener so the default one is used.
        downloadImageOrDefault(goodsDetailLiveCardPop,info != null ? info.getLiveInfoDetailUrl() : null,null,buildFileNameOrDefault(goodsDetailLiveCardPop,null,1,null),2,null);
    }

    public static final void onPptClick(GoodsDetailLiveCardPop goodsDetailLiveCardPop,View view) {
        GoodsBookletInfo info = goodsDetailLiveCardPop.bookletInfo;
        goodsDetailLiveCardPop.downloadPpt(info != null ? info.getPptUrl() : null);
    }


    public static final void onCloseClick(GoodsDetailLiveCardPop goodsDetailLiveCardPop,View view) {
        goodsDetailLiveCardPop.dismiss();
    }

    public static final class Launcher {

        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * A null goodsBookletInfo leaves the bundle empty, which makes initData parse a null
         * string.
         */
        public final void show(FragmentManager fragmentManager,GoodsBookletInfo goodsBookletInfo) {
            GoodsDetailLiveCardPop goodsDetailLiveCardPop = new GoodsDetailLiveCardPop();
            Bundle bundle = new Bundle();
            if (goodsBookletInfo != null) {
                bundle.putString("URL",JsonTool.INSTANCE.toJson(goodsBookletInfo));
            }
            goodsDetailLiveCardPop.setArguments(bundle);
            goodsDetailLiveCardPop.show(fragmentManager,"GoodsDetailLiveCardPop");
        }


        /**
         * 点击跟踪
         */
        public final void trackShare(String shareType,GoodsBookletInfo goodsBookletInfo) {
            String goodsAlias;
            HashMap map = new HashMap();
            // The alias falls back to an empty string when either the info or its alias is null.
            // Callers pass "img" or "ppt" as shareType.
            if (goodsBookletInfo == null || (goodsAlias = goodsBookletInfo.getGoodsAlias()) == null) {
                goodsAlias = "";
            }
            map.put("goods_alias",goodsAlias);
            map.put("share_type",shareType);
            TrackingClient.trackEvent("live_card_share_type","LiveCardPreviewPage",map);
        }


    }
}
