/*
 * Page-finished callback that GoodsDetailInfoView registers on its GoodsDetailWebView: it logs the
 * loaded content height, runs the view's onPageLoaded at once through handlePageLoaded, and passes
 * a GoodsDetailInfoView$PageLoadedAction to GoodsDetailUtils.runAfterDelay so the same layout step
 * is requested again.
 */
package com.zendador.max.goods.detail.ui.view;

import com.tencent.smtt.sdk.WebView;

import unnamed.GoodsDetailUtils;
import kotlin.jvm.functions.Function2;
import com.zendador.max.common.webview.widget.GoodsDetailWebView;
import kotlin.jvm.internal.Lambda;
import unnamed.PageLogger;
import kotlin.Unit;

public final class GoodsDetailInfoView$PageFinishedHandler extends Lambda implements
        Function2 {
    public final GoodsDetailInfoView $infoView;
    public final GoodsDetailWebView $webView;

    public GoodsDetailInfoView$PageFinishedHandler(GoodsDetailWebView webView, GoodsDetailInfoView goodsDetailInfoView) {
        super(2);
        this.$webView = webView;
        this.$infoView = goodsDetailInfoView;
    }

    @Override // unnamed.Function2
    public Object invoke(Object webView, Object url) {
        // Casts both untyped arguments; anything but a WebView and a String throws
        // ClassCastException.
        invoke((WebView) webView, (String) url);
        return Unit.INSTANCE;
    }

    public final void invoke(
            WebView webView,
            String url) {

        // The logged height comes from the captured $webView, not from the webView argument.
        PageLogger.logInfoDefault(PageLogger.INSTANCE, "onPageFinished " + this.$webView.getContentHeight(), null, 2, null);
        GoodsDetailInfoView.handlePageLoaded(this.$infoView);

        GoodsDetailUtils.INSTANCE.runAfterDelay(this.$infoView, new GoodsDetailInfoView$PageLoadedAction(this.$infoView));
    }
}
