/*
 * Renders the detail-page title block for an exchange item, drawing everything from a
 * PageInfoEntry wrapping a GoodsPromotionPageItemInfo. shouldShow keeps the block out when that
 * info is null; initView styles the container, and bindData fills the price, title, tag and limit
 * description. The price line depends on the exchange type: "1" shows the coin price as a plain
 * number followed by a resource label, and "2" passes it through PriceUtils.formatPrice. Both
 * types append a struck-through line price and report null or zero prices through ErrorReporter
 * without stopping the render.
 */
package com.zendador.max.goods.detail.ui.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zendador.max.goods.databinding.GoodsLayoutGoodsDetailGuangbTitleBinding;
import com.zendador.max.goods.detail.data.bean.ExchangeItemInfo;
import com.zendador.max.goods.detail.data.bean.GoodsPromotionPageItemInfo;
import com.zendador.max.widget.utils.span.SpanUtils;

import unnamed.ArgumentValues;
import unnamed.ColorIds;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DrawableIds;
import unnamed.ErrorReporter;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PriceUtils;
import unnamed.StringIds;
import unnamed.ResUtils;

/**
 * 商详兑换商品标题视图
 */
public final class GoodsDetailTitleGuangBView extends GoodsDetailBaseViewLazy<GoodsDetailTitleGuangBView.PageInfoEntry, GoodsLayoutGoodsDetailGuangbTitleBinding> {

    /**
     * Bit 2 of mask replaces attrs with null and bit 4 replaces defStyleAttr with 0, so mask 6
     * from a context alone gives (context, null, 0).
     */
    public GoodsDetailTitleGuangBView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public GoodsDetailTitleGuangBView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsDetailTitleGuangBView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public @NonNull
    GoodsLayoutGoodsDetailGuangbTitleBinding createBinding() {
        // The inflated layout is attached to this view as its parent.
        return GoodsLayoutGoodsDetailGuangbTitleBinding.inflate(LayoutInflater.from(getContext()), this);
    }

    /**
     * Builds the title on tvTitle: a presale flag image and a space come first when
     * preSaleModelInfo exists, then the exchange title, or "" when the item or its title is null.
     */
    private void setGoodsTitle(PageInfoEntry entity) {
        GoodsLayoutGoodsDetailGuangbTitleBinding binding = getBinding();
        SpanUtils spUtils = SpanUtils.with(binding == null ? null : binding.tvTitle);
        //预售
        if (entity.getPageInfo() != null && entity.getPageInfo().getPreSaleModelInfo() != null) {
            //预售
            spUtils.appendImage(DrawableIds.goods_bg_presale_flag, 2).append(" ");
        }
        GoodsPromotionPageItemInfo pageInfo = entity.getPageInfo();
        ExchangeItemInfo exchangeItemInfo = pageInfo == null ? null : pageInfo.getExchangeItemInfo();
        String title = "";
        if (exchangeItemInfo != null && exchangeItemInfo.getTitle() != null) {
            title = exchangeItemInfo.getTitle();
        }
        spUtils.append(title)
                .create();
    }

    // 添加删除线
    public final SpannableStringBuilder buildSpannable(SpannableStringBuilder builder) {
        return new SpanUtils()
                .append(builder)
                .setStrikethrough()
                .create();
    }

    @Override
    public boolean shouldShow(@NonNull PageInfoEntry data) {
        // A null pageInfo keeps the block out, so bindData can expect it to be present in normal
        // use, though it still guards against null.
        return data.getPageInfo() != null;
    }

    @Override
    public void initView(@NonNull GoodsLayoutGoodsDetailGuangbTitleBinding viewBinding, PageInfoEntry data) {
        // The container gets 16dp horizontal and 20dp vertical padding around the content.
        setBackground(ResUtils.getDrawable(DrawableIds.goods_detail_title_bg));
        setBackgroundColor(ResUtils.getColor(ColorIds.c_FFFFFF));
        int pd16 = ResUtils.dp(16);
        int pd20 = ResUtils.dp(20);
        setPadding(pd16, pd20, pd16, pd20);
    }

    @Override
    public void bindData(@NonNull GoodsLayoutGoodsDetailGuangbTitleBinding viewBinding, PageInfoEntry data) {
        // Visibility is reset on each bind because shouldShow decides beforehand whether the block
        // appears.
        setVisibility(VISIBLE);
        GoodsPromotionPageItemInfo pageInfo = data.getPageInfo();
        ExchangeItemInfo exchangeItemInfo = pageInfo == null ? null : pageInfo.getExchangeItemInfo();
        String exchangeTypeStr = exchangeItemInfo == null ? null : exchangeItemInfo.getType();
        // areEqual tolerates a null type, so a missing item falls through both branches and
        // tvPrice keeps its previous text.
        if (Intrinsics.areEqual(exchangeTypeStr, "1")) {
            //折后数值
            Long exchangeDisplayPrice = exchangeItemInfo.getCoinPrice();
            // A null result becomes "" below, so a missing coin price shows only the label and the
            // line price.
            String coinPriceStr = ArgumentValues.toStringWithDefault$default(exchangeDisplayPrice, null, 1, null);
            // 显示折后价
            SpannableStringBuilder spannedAfterDisc = new SpanUtils()
                    .append(coinPriceStr == null ? "" : coinPriceStr)
                    .setForegroundColor(ResUtils.getColor(ColorIds.c_FF641F))
                    .setFontSize(ResUtils.dp(24))
                    .append(" ")
                    .append(ResUtils.getString(StringIds.str_guang_b))
                    .create();

            // Kept only for the zero/null check after the text is set; the formatted line price
            // reads getLinePrice again and uses 0 when it is null.
            Long originPriceInt = exchangeItemInfo.getLinePrice();
            //划线价
            SpannableStringBuilder skuPanelOriginSsb = buildSpannable(PriceUtils.formatPrice$default(exchangeItemInfo.getLinePrice() == null ? 0 : exchangeItemInfo.getLinePrice(), ResUtils.dp(14), ResUtils.dp(14), ResUtils.getColor(ColorIds.c_888888), false, 0, 0, false, false, 496, null));

            // 显示折后价+原价
            SpannableStringBuilder spannedLarge = spannedAfterDisc
                    .append(" ").append(skuPanelOriginSsb);
            // For coin price 300 this reads "300 " plus the str_guang_b label, a space, then the
            // struck line price; SpannableStringBuilder.append extends spannedAfterDisc itself.
            viewBinding.tvPrice.setText(spannedLarge);
            // 价格为空或为0时上报异常
            if (exchangeDisplayPrice == null || exchangeDisplayPrice == 0L) {
                // Reporting comes after setText, so a bad value is still shown, and a null is
                // written into the message as "null".
                ErrorReporter.report$default(ErrorReporter.INSTANCE, "商详 GoodsDetailTitleGuangBView：逛币异常 == " + exchangeDisplayPrice + " ", null, null, 6, null);
            }
            if (originPriceInt == null || originPriceInt == 0L) {
                ErrorReporter.report$default(ErrorReporter.INSTANCE, "商详 GoodsDetailTitleGuangBView：逛币划线价异常 == " + originPriceInt + " ", null, null, 6, null);
            }

        } else if (Intrinsics.areEqual(exchangeTypeStr, "2")) {
            //折后数值
            Long exchangeDisplayPrice = exchangeItemInfo == null ? null : exchangeItemInfo.getCoinPrice();
            // 显示折后价
            SpannableStringBuilder spannedAfterDisc = PriceUtils.formatPrice$default(exchangeDisplayPrice == null ? 0 : exchangeDisplayPrice, ResUtils.dp(24), ResUtils.dp(14), ResUtils.getColor(ColorIds.c_FF641F), false, 0, 0, false, false, 496, null);

            // Unlike type "1", both prices here go through formatPrice, with the coin price at
            // 24dp and the line price at 14dp in grey.
            Long originPriceInt = exchangeItemInfo == null ? null : exchangeItemInfo.getLinePrice();
            //划线价
            SpannableStringBuilder skuPanelOriginSsb = buildSpannable(PriceUtils.formatPrice$default(originPriceInt == null ? 0 : originPriceInt, ResUtils.dp(14), ResUtils.dp(14), ResUtils.getColor(ColorIds.c_888888), false, 0, 0, false, false, 496, null));

            // 显示折后价+原价
            SpannableStringBuilder spannedLarge = spannedAfterDisc
                    .append(" ").append(skuPanelOriginSsb);
            // A null or zero price is shown as formatPrice of 0 before the checks below report it.
            viewBinding.tvPrice.setText(spannedLarge);
            // 价格为空或为0时上报异常
            if (exchangeDisplayPrice == null || exchangeDisplayPrice == 0L) {
                ErrorReporter.report$default(ErrorReporter.INSTANCE, "商详 GoodsDetailTitleGuangBView：福袋异常 == " + exchangeDisplayPrice + " ", null, null, 6, null);
            }
            if (originPriceInt == null || originPriceInt == 0L) {
                ErrorReporter.report$default(ErrorReporter.INSTANCE, "商详 GoodsDetailTitleGuangBView：福袋划线价异常 == " + originPriceInt + " ", null, null, 6, null);
            }
        }
        // The title is built for every exchange type, including unknown ones.
        setGoodsTitle(data);
        if (pageInfo != null) {
            String tagStr = pageInfo.getExchangeItemInfo() == null ? null : pageInfo.getExchangeItemInfo().getTagStr();
            // A null tag leaves tvTag's visibility and text as they were.
            if (tagStr != null) {
                viewBinding.tvTag.setVisibility(VISIBLE);
                viewBinding.tvTag.setText(tagStr);
            }
        }
        TextView tvLimitDesc = viewBinding.tvLimitDesc;
        // The text is set to null when any link in pageInfo → exchangeItemInfo → limitDesc is
        // missing.
        tvLimitDesc.setText(pageInfo == null ? null : pageInfo.getExchangeItemInfo() == null ? null : pageInfo.getExchangeItemInfo().getLimitDesc());
        View containerLimitDesc = viewBinding.tvLimitDesc;
        // TextUtils.isEmpty treats both null and "" as empty, so the description collapses to GONE
        // in either case.
        boolean isVisible = !TextUtils.isEmpty(pageInfo == null ? null : (pageInfo.getExchangeItemInfo() == null ? null : pageInfo.getExchangeItemInfo().getLimitDesc()));
        containerLimitDesc.setVisibility(isVisible ? VISIBLE : GONE);
    }


    /**
     * Value holder that bindData and shouldShow read from.
     */
    public static final class PageInfoEntry {
        public final GoodsPromotionPageItemInfo pageInfo;

        public PageInfoEntry(GoodsPromotionPageItemInfo ls) {
            pageInfo = ls;
        }

        public final GoodsPromotionPageItemInfo getPageInfo() {
            return pageInfo;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof PageInfoEntry)) return false;
            PageInfoEntry that = (PageInfoEntry) other;
            // Equality rests only on pageInfo and uses a null-safe comparison, so two entries with
            // null pageInfo are equal.
            if (!Intrinsics.areEqual(pageInfo, that.pageInfo))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Matches equals: a null pageInfo hashes to 0, and otherwise pageInfo's own hash is
            // used.
            return pageInfo == null ? 0 : pageInfo.hashCode();
        }

        @NonNull
        @Override
        public String toString() {
            return "Entry(pageInfo=" + pageInfo + ')';
        }
    }
}
