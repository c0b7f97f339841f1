/*
 * Renders the goods detail "buy more" award card from a SellAwardActivityInfo. The card has a
 * background picture, a title picture, an info icon that opens a rule popup, a days-left line with
 * a rounded badge, a sell count line and an award amount line with its own badge. Each color comes
 * from a string on the info parsed by GoodsDetailUtils.parseColor, and falls back to a color
 * resource when parsing yields null. All work happens in bindData, which
 * GoodsDetailBaseViewLazy.render calls on each visible render after inflating the binding once.
 * initView does nothing, and shouldShow hides the card when info is null.
 */
package com.zendador.max.goods.detail.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zendador.max.goods.databinding.GoodsLayoutGoodsDetailBuyMoreBinding;
import com.zendador.max.goods.detail.data.bean.SellAwardActivityInfo;
import com.zendador.max.goods.detail.widget.popup.GoodsDetailActBuyMoreRulePop;
import com.zendador.max.widget.utils.span.SpanUtils;

import unnamed.AppResourceIds;
import unnamed.ClickUtils;
import unnamed.ColorRes3;
import unnamed.DensityUtils;
import unnamed.GoodsDetailUtils;
import unnamed.ImageLoader2;
import unnamed.RoundedBackgroundSpan;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GoodsDetailBuyMoreView
    extends GoodsDetailBaseViewLazy<GoodsDetailBuyMoreView.Entry, GoodsLayoutGoodsDetailBuyMoreBinding> {
    /**
     * Bit 2 of mask means attrs was omitted and becomes null; bit 4 means defStyle was omitted and
     * becomes 0.
     */
    public GoodsDetailBuyMoreView(Context context, AttributeSet attrs, int i, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : i);
    }

    public GoodsDetailBuyMoreView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * Mask 4 replaces defStyle with 0 and keeps attrs.
     */
    public GoodsDetailBuyMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    /**
     * Wraps the info that render hands to shouldShow and bindData; a null info hides the card.
     */
    @Keep
    public static final class Entry {
        private final SellAwardActivityInfo info;

        public Entry(SellAwardActivityInfo sellAwardActivityInfo) {
            this.info = sellAwardActivityInfo;
        }

        public final SellAwardActivityInfo getInfo() {
            return this.info;
        }

        /**
         * Kotlin default-argument constructor: bit 1 of i means info was omitted and becomes null.
         */
        public Entry(SellAwardActivityInfo sellAwardActivityInfo, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? null : sellAwardActivityInfo);
        }

        /**
         * Creates an Entry without info, which keeps the card hidden.
         */
        public Entry() {
            this(null, 1, null);
        }
    }

    @Override
    public GoodsLayoutGoodsDetailBuyMoreBinding createBinding() {
        return GoodsLayoutGoodsDetailBuyMoreBinding.inflate(LayoutInflater.from(getContext()), this);
    }

    @Override
    public boolean shouldShow(Entry entry) {
        return (entry != null ? entry.getInfo() : null) != null;
    }

    /**
     * Left empty because bindData sets every view on each render.
     */
    @Override
    public void initView(GoodsLayoutGoodsDetailBuyMoreBinding goodsLayoutGoodsDetailBuyMoreBinding, Entry entry) {
    }

    @Override
    public void bindData(GoodsLayoutGoodsDetailBuyMoreBinding binding, Entry entry) {
        SellAwardActivityInfo info = entry != null ? entry.getInfo() : null;
        GoodsDetailUtils goodsDetailUtils = GoodsDetailUtils.INSTANCE;
        goodsDetailUtils.loadBackgroundPic(binding.image, info != null ? info.getBgPic() : null);
        ImageLoader2.DefaultImpls.loadResource(binding.secondImage, info != null ? info.getTitlePic() : null, 0, 0, null, false, 30, null);
        // Widens the info icon's touch area by 5dp; this runs again on every bind.
        ClickUtils.expandTouchArea(binding.firstImage, DensityUtils.dp2px(5));
        ImageLoader2.DefaultImpls.loadResource(binding.firstImage, info != null ? info.getInfoIcon() : null, 0, 0, null, false, 30, null);
        // The only tap handler on the card: it opens the rule popup, with no navigation.
        binding.firstImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GoodsDetailBuyMoreView.showRuleDialog(GoodsDetailBuyMoreView.this, view);
            }
        });
        int leftDayBgColor = DensityUtils.getColor(ColorRes3.leftDayBg);
        int leftDayTextSize = DensityUtils.dp2px(13);
        float radius = DensityUtils.dp2px(4);
        float margin = DensityUtils.dp2px(4);
        float paddingH = DensityUtils.dp2px(6);
        float paddingV = DensityUtils.dp2px(2);
        RoundedBackgroundSpan leftDaySpanStyle = new RoundedBackgroundSpan(leftDayBgColor, -1, 0, leftDayTextSize, 0, 0.0f, 0.0f, paddingH, paddingV, radius, margin, true, false, 4212, null);
        SpanUtils leftDaySpan = SpanUtils.with(binding.firstText).append(DensityUtils.getString(AppResourceIds.leftDayPrefix));
        String leftDay = info != null ? info.getLeftDay() : null;
        // A null leftDay becomes empty, so the line still shows the prefix and suffix around an
        // empty value.
        if (leftDay == null) {
            leftDay = "";
        }
        leftDaySpan.append(leftDay).setFontSize(DensityUtils.dp2px(13)).setSpans(leftDaySpanStyle).append(DensityUtils.getString(AppResourceIds.leftDaySuffix)).create();
        // descColor falls back to the descText resource and is reused for the sell count text and
        // for the award line's foreground.
        Integer descColorValue = goodsDetailUtils.parseColor(info != null ? info.getDescColor() : null);
        int descColor = descColorValue != null ? descColorValue.intValue() : DensityUtils.getColor(ColorRes3.descText);
        TextView sellCountText = binding.thirdText;
        sellCountText.setText(info != null ? info.getSellCountStr() : null);
        sellCountText.setTextColor(descColor);
        // The same background color goes on spacerView and on the card itself so they match; when
        // bgColor fails to parse, both use buyMoreBg.
        Integer bgColorValue = goodsDetailUtils.parseColor(info != null ? info.getBgColor() : null);
        int bgColor = bgColorValue != null ? bgColorValue.intValue() : DensityUtils.getColor(ColorRes3.buyMoreBg);
        binding.spacerView.setBackgroundColor(bgColor);
        GoodsDetailBuyMoreView goodsDetailBuyMoreView = this;
        goodsDetailBuyMoreView.setBackgroundColor(bgColor);
        // The award badge defaults are crossed relative to the card: if neither award color is
        // readable, the badge is filled with the descText color and its text uses buyMoreBg.
        Integer awardBgColorValue = goodsDetailUtils.parseColor(info != null ? info.getAwardMoneyBgColor() : null);
        int awardBgColor = awardBgColorValue != null ? awardBgColorValue.intValue() : DensityUtils.getColor(ColorRes3.descText);
        Integer awardColorValue = goodsDetailUtils.parseColor(info != null ? info.getAwardMoneyColor() : null);
        int awardColor = awardColorValue != null ? awardColorValue.intValue() : DensityUtils.getColor(ColorRes3.buyMoreBg);
        RoundedBackgroundSpan awardSpanStyle = new RoundedBackgroundSpan(awardBgColor, awardColor, 0, DensityUtils.dp2px(14), 0, 0.0f, 0.0f, DensityUtils.dp2px(3), DensityUtils.dp2px(3), DensityUtils.dp2px(4), DensityUtils.dp2px(4), true, false, 4212, null);
        SpanUtils awardSpan = SpanUtils.with(binding.secondText).append(DensityUtils.getString(AppResourceIds.awardMoneyPrefix));
        String awardMoneyStr = info != null ? info.getAwardMoneyStr() : null;
        // A null award amount becomes empty; setForegroundColor(descColor) is chained after the
        // suffix append.
        awardSpan.append(awardMoneyStr != null ? awardMoneyStr : "").setSpans(awardSpanStyle).append(DensityUtils.getString(AppResourceIds.awardMoneySuffix)).setForegroundColor(descColor).create();
    }

    /**
     * Shows the rule popup only when the view's context is itself a FragmentActivity; any other
     * context, such as a wrapper around one, makes the tap do nothing.
     */
    public static final void showRuleDialog(GoodsDetailBuyMoreView goodsDetailBuyMoreView, View view) {
        FragmentManager supportFragmentManager;
        Context context = goodsDetailBuyMoreView.getContext();
        FragmentActivity fragmentActivity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
        if (fragmentActivity == null || (supportFragmentManager = fragmentActivity.getSupportFragmentManager()) == null) {
            return;
        }
        GoodsDetailActBuyMoreRulePop.launcher.show2(supportFragmentManager);
    }
}
