/*
 * Card that renders a promotion item's HTML in a GoodsDetailWebView and sizes a cover view to the
 * page height. When the web view reports the page finished, onPageLoaded calls updateCoverHeight,
 * which caps the cover at coverMaxHeight and shows the group view while the content is taller.
 * Clicking the title calls requestContentHeight, which sets expand, hides the group and applies
 * the full height; after that the cap is no longer applied. Every height change goes through
 * applyCoverHeight.
 */
package com.zendador.max.goods.detail.ui.view;

import android.content.Context;
import com.zendador.max.common.webview.widget.GoodsDetailWebView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import com.zendador.max.goods.databinding.GoodsLayoutGoodsDetailInfoBinding;
import com.zendador.max.goods.detail.data.bean.GoodsPromotionPageItemInfo;

import unnamed.ColorRes;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.PageLogger;
import unnamed.ViewIds;

/**
 * 商品详情信息 View
 *
 */
public final class GoodsDetailInfoView extends GoodsDetailBaseViewLazy<GoodsPromotionPageItemInfo, GoodsLayoutGoodsDetailInfoBinding> {

    static {
        new Companion(null);
    }

    /**
     * Cap in pixels for a collapsed cover: at a density of 2, 392 dp is 784 px, so the cap is 3136
     * px.
     */
    public static final int coverMaxHeight = DensityUtils.dp2px(392) * 4;

    public GoodsDetailInfoView(Context context, AttributeSet attrs, int defStyleAttr, int mask,
                               DefaultConstructorMarker marker) {
        // Bit 2 of mask replaces attrs with null and bit 4 replaces defStyleAttr with 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public GoodsDetailInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsDetailInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Once true, updateCoverHeight stops capping the height; it is set by requestContentHeight or
     * setExpand.
     */
    public boolean expand = false;

    public static final void handlePageLoaded(GoodsDetailInfoView infoView) {
        infoView.onPageLoaded();
    }

    @Override
    public void release() {
        GoodsLayoutGoodsDetailInfoBinding binding = getBinding();
        if (binding != null) {
            GoodsDetailWebView webView = binding.webView;
            if (webView != null) {
                // The web view is destroyed before the base release runs, and only when a binding
                // exists.
                webView.destroyWebView();
            }
        }

        super.release();
    }

    @Override
    public GoodsLayoutGoodsDetailInfoBinding createBinding() {
        return GoodsLayoutGoodsDetailInfoBinding.inflate(LayoutInflater.from(getContext()), this);
    }

    @Override
    public boolean shouldShow(GoodsPromotionPageItemInfo data) {
        CharSequence content = data != null ? data.getContent() : null;
        boolean show = !(content == null || content.length() == 0);
        return show;
    }

    @Override
    public void initView(GoodsLayoutGoodsDetailInfoBinding binding,
                            GoodsPromotionPageItemInfo data) {
        setBackgroundColor(DensityUtils.getColor(ColorRes.cardBackground));
        int p = DensityUtils.dp2px(16);
        int py = DensityUtils.dp2px(20);
        setPadding(p, py, p, py);

        // The group starts hidden; updateCoverHeight shows it only while the cover is capped.
        binding.group.setVisibility(GONE);
        binding.webView.setOnPageFinished(new GoodsDetailInfoView$PageFinishedHandler(binding.webView, this));
        binding.titleText.setOnClickListener(v -> requestContentHeight());
    }

    @Override
    public void bindData(GoodsLayoutGoodsDetailInfoBinding binding,
                            GoodsPromotionPageItemInfo data) {
        CharSequence content = data != null ? data.getContent() : null;
        boolean hasContent = !(content == null || content.length() == 0);
        setVisibility(hasContent? VISIBLE : GONE);

        if (data != null && data.getContent() != null) {
            String contentHtmlStr = data.getContentHtmlStrAndroid();
            // A null HTML string leaves the web view untouched, yet the content view is still
            // shown.
            if (contentHtmlStr != null) {
                binding.webView.setContentNoWrapper(contentHtmlStr);
            }
            binding.contentView.setVisibility(VISIBLE);
        }
    }

    public final void onPageLoaded() {
        updateCoverHeight();

        GoodsLayoutGoodsDetailInfoBinding binding = getBinding();
        View contentView = binding != null ? binding.contentView : null;
        if (contentView != null) {
            // The content view shown by bindData is hidden again once the cover height has been
            // set.
            contentView.setVisibility(GONE);
        }
    }

    public final void requestContentHeight() {
        GoodsLayoutGoodsDetailInfoBinding binding = getBinding();
        GoodsDetailWebView webView = binding != null ? binding.webView : null;
        if (webView != null) {
            int contentHeight = webView.getContentHeight();
            int coverHeight = DensityUtils.dp2px(contentHeight);
            // The expand flag, group and height change are posted to the web view's message queue,
            // so they run on the UI thread after the current click event.
            webView.post(() -> {
                expand = true;
                GoodsLayoutGoodsDetailInfoBinding binding1 = getBinding();
                View group = binding1 != null ? binding1.group : null;
                if (group != null) {
                    group.setVisibility(GONE);
                }
                applyCoverHeight(coverHeight);
            });
        }
    }

    public final void updateCoverHeight() {
        GoodsLayoutGoodsDetailInfoBinding binding = getBinding();
        if (binding != null) {
            GoodsDetailWebView webView = binding.webView;
            int contentHeight = webView.getContentHeight();
            int coverHeight = DensityUtils.dp2px(contentHeight);
            int webViewMeasuredHeight = webView.getMeasuredHeight();
            int webViewMeasuredWidth = webView.getMeasuredWidth();
            PageLogger.logInfoDefault(PageLogger.INSTANCE, "initCover: " + contentHeight + " " + coverHeight + " " + webViewMeasuredHeight + " " + webViewMeasuredWidth, null, 2, null);
            // Example: with the 3136 px cap, a reported height of 2000 becomes 4000 px after dp2px
            // at density 2, so it is capped unless expand is set.
            boolean tooLong = !expand && coverHeight >= coverMaxHeight;
            if (tooLong) {
                // 详情太长，赋上一个默认高度
                boolean isGroupVisible = binding.group.getVisibility() == View.VISIBLE;
                // The group only becomes visible right after the cap is applied, so a visible
                // group means the cap is already in place and no relayout is needed.
                if (isGroupVisible) {
                    return;
                }
                applyCoverHeight(coverMaxHeight);

            } else {
                applyCoverHeight(coverHeight);
            }
            // A short page or an expanded view hides the group.
            binding.group.setVisibility(tooLong ? VISIBLE : GONE);
        }
    }

    public final void applyCoverHeight(int height) {
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning copies this layout's current constraints so that applying the set back changes
        // only coverView's height; this view must therefore be a ConstraintLayout.
        constraintSet.clone(this);
        constraintSet.constrainHeight(ViewIds.coverView, height);
        constraintSet.applyTo(this);
    }

    public final void setExpand(boolean expand) {
        this.expand = expand;
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
