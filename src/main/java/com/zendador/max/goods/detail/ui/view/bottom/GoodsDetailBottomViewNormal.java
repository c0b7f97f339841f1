/*
 * Renders the regular bottom bar of a goods detail page from a GoodsDetailBottomView.Entry, and
 * shows it for any entry that carries a bean. bindData first runs updateEntryViews, which fills
 * the sample button (secondText) and the promote button (seventhText), sets the visibility of the
 * CPM, store and selected buttons from the bean, and records vxAutoSync. It then sets the mark
 * button (fourthText) through setSoldOutState. Clicks on six buttons are throttled to one per 1000
 * ms and mapped to integer codes for the inherited click listener. The code sent for seventhText
 * depends on the vxAutoSync value left by the most recent updateEntryViews call.
 */
package com.zendador.max.goods.detail.ui.view.bottom;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.zendador.max.goods.databinding.GoodsLayoutGoodsDetailBottomNormalBinding;
import com.zendador.max.goods.detail.data.bean.GoodsDetailVxAuth;
import com.zendador.max.goods.detail.data.bean.GoodsPromotionPageItemInfo;
import com.zendador.max.widget.utils.span.SpanUtils;

import java.util.Objects;

import unnamed.AppColorIds;
import unnamed.AppResourceIds;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.DividerDrawables;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PriceUtils;
import unnamed.TextViewDrawableUtils;
import unnamed.ClickUtils;

/**
 * 详情页底部控件-常规状态
 */
public final class GoodsDetailBottomViewNormal
        extends GoodsDetailBottomBase<GoodsLayoutGoodsDetailBottomNormalBinding> {
    /**
     * Reset on every updateEntryViews call; it is true only when the entry's vx auth reports
     * allAuthed "0" and autoSyncChannel TRUE. It switches seventhText's label to the auto-sync
     * text and changes its click code from 2 to 8.
     */
    public boolean vxAutoSync;

    public GoodsDetailBottomViewNormal(Context context, AttributeSet attrs) {
        // Mask 4 makes the mask constructor replace defStyleAttr with 0 and keep attrs as passed.
        this(context, attrs, 0, 4, null);
    }

    public GoodsDetailBottomViewNormal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Default-argument constructor: the mask bits select which arguments fall back to their defaults.
    public GoodsDetailBottomViewNormal(Context context, AttributeSet attrs, int defStyleAttr, int mask,
            DefaultConstructorMarker marker) {
        // Bit 2 resets attrs to null and bit 4 resets defStyleAttr to 0. For example, mask 4 with
        // attrs A becomes this(context, A, 0).
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Returns the sample SKU suffix when the bound entry's bean has a sample SKU page, and an
     * empty string otherwise, so callers can append it to a price without a null check.
     */
    public final String getSampleSkuLabel() {
        GoodsPromotionPageItemInfo bean;
        String label;
        GoodsDetailBottomView.Entry data = getData();
        if (data == null) {
            bean = null;
        } else {
            bean = data.getBean();
        }
        if ((bean != null ? bean.getGoodsDetailSampleSkuPage() : null) != null) {
            label = DensityUtils.getString(AppResourceIds.sampleSkuSuffix);
        } else {
            label = "";
        }
        return label;
    }

    /**
     * Builds label at 14dp, then a second span at 12dp with the earn-price label and the formatted
     * processEarnPrice. A null data, bean or price is formatted as 0.
     */
    public final CharSequence buildEarnPriceText(String label) {
        GoodsPromotionPageItemInfo bean;
        Long processEarnPrice;
        GoodsDetailBottomView.Entry data = getData();
        if (data == null) {
            bean = null;
        } else {
            bean = data.getBean();
        }
        long earnPriceValue = 0;
        if (bean != null && (processEarnPrice = bean.getProcessEarnPrice()) != null) {
            earnPriceValue = processEarnPrice.longValue();
        }
        SpannableStringBuilder earnPrice = PriceUtils.formatPrice$default(earnPriceValue, DensityUtils.dp2px(12), 0, 0, false, 0, 0, false, false, 508, null);
        // The newline splits the button into two lines. String concatenation turns the formatted
        // price into plain text, so only the 12dp span set here styles the second line.
        return new SpanUtils().append(label).setFontSize(DensityUtils.dp2px(14)).setBold().append("\n").append(DensityUtils.getString(AppResourceIds.earnPriceLabel) + ' ' + earnPrice).setFontSize(DensityUtils.dp2px(12)).create();
    }

    /**
     * Formats a sample price at 14dp, treating null as 0, and passes secondText's measured width
     * to the formatter. The view is measured first; a missing binding or view gives a width of 0.
     * updateEntryViews calls this before it sets secondText's new text, so the width reflects the
     * text the view held before.
     */
    public final String formatSamplesPrice(Long l) {
        GoodsLayoutGoodsDetailBottomNormalBinding binding3 = getBinding();
        if (binding3 != null && binding3.secondText != null) {
            binding3.secondText.measure(-1, -1);
        }
        GoodsLayoutGoodsDetailBottomNormalBinding binding4 = getBinding();
        int measuredWidth;
        if (binding4 == null || binding4.secondText == null) {
            measuredWidth = 0;
        } else {
            measuredWidth = binding4.secondText.getMeasuredWidth();
        }
        return PriceUtils.formatPrice$default(l != null ? l.longValue() : 0L, DensityUtils.dp2px(14), 0, 0, false, measuredWidth, 0, false, false, 476, null).toString();
    }

    /**
     * Any entry with a bean shows the normal bar; a null entry or a null bean hides it.
     */
    @Override
    public boolean shouldShow(GoodsDetailBottomView.Entry entry) {
        GoodsPromotionPageItemInfo goodsPromotionPageItemInfo;
        if (entry == null) {
            goodsPromotionPageItemInfo = null;
        } else {
            goodsPromotionPageItemInfo = entry.getBean();
        }
        return goodsPromotionPageItemInfo != null;
    }

    @Override
    public GoodsLayoutGoodsDetailBottomNormalBinding createBinding() {
        // Passing true attaches the inflated layout to this view, so no separate addView call is
        // needed.
        return GoodsLayoutGoodsDetailBottomNormalBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * Maps the clicked view to an action code: fourthText 0, secondText 1, seventhText 8 when
     * vxAutoSync is set and 2 otherwise, thirdText 3, fifthText 4, sixthText 5. Any other view
     * returns without calling the listener.
     */
    public static final void onBottomClick(GoodsLayoutGoodsDetailBottomNormalBinding goodsLayoutGoodsDetailBottomNormalBinding, GoodsDetailBottomViewNormal goodsDetailBottomViewNormal, View view) {
        int i;
        if (Intrinsics.areEqual(view, goodsLayoutGoodsDetailBottomNormalBinding.fourthText)) {
            i = 0;
        } else if (Intrinsics.areEqual(view, goodsLayoutGoodsDetailBottomNormalBinding.secondText)) {
            i = 1;
        } else if (Intrinsics.areEqual(view, goodsLayoutGoodsDetailBottomNormalBinding.seventhText)) {
            i = goodsDetailBottomViewNormal.vxAutoSync ? 8 : 2;
        } else if (Intrinsics.areEqual(view, goodsLayoutGoodsDetailBottomNormalBinding.thirdText)) {
            i = 3;
        } else if (Intrinsics.areEqual(view, goodsLayoutGoodsDetailBottomNormalBinding.fifthText)) {
            i = 4;
        } else if (!Intrinsics.areEqual(view, goodsLayoutGoodsDetailBottomNormalBinding.sixthText)) {
            return;
        } else {
            i = 5;
        }
        goodsDetailBottomViewNormal.getClickListener().invoke(i);
    }

    @Override
    public void bindClickListeners(GoodsLayoutGoodsDetailBottomNormalBinding goodsLayoutGoodsDetailBottomNormalBinding, GoodsDetailBottomView.Entry entry) {
        GoodsDetailBottomViewNormal goodsDetailBottomViewNormal = this;
        // All six buttons share one throttled listener with a 1000 ms window. The binding and this
        // view are captured so onBottomClick can compare the clicked view against the binding's
        // fields.
        ClickUtils.setOnThrottleClickListener(new AppCompatTextView[]{goodsLayoutGoodsDetailBottomNormalBinding.fourthText, goodsLayoutGoodsDetailBottomNormalBinding.secondText, goodsLayoutGoodsDetailBottomNormalBinding.seventhText, goodsLayoutGoodsDetailBottomNormalBinding.thirdText, goodsLayoutGoodsDetailBottomNormalBinding.fifthText, goodsLayoutGoodsDetailBottomNormalBinding.sixthText}, 1000L,
                view -> onBottomClick(goodsLayoutGoodsDetailBottomNormalBinding, goodsDetailBottomViewNormal, view));
    }

    /**
     * updateEntryViews runs first so the bean-driven views and vxAutoSync are set before the mark
     * state is applied. A null entry, bean or isMark flag counts as unmarked.
     */
    @Override
    public void bindData(GoodsLayoutGoodsDetailBottomNormalBinding goodsLayoutGoodsDetailBottomNormalBinding, GoodsDetailBottomView.Entry entry) {
        boolean mark = false;
        updateEntryViews(entry);
        GoodsPromotionPageItemInfo bean = entry == null ? null : entry.getBean();
        Boolean isMark = bean == null ? null : bean.isMark();
        if (isMark != null) {
            mark = isMark.booleanValue();
        }
        setSoldOutState(mark);
    }

    /**
     * Fills secondText according to samplesPayType. A value of 1 gives the discount label above
     * the price plus the SKU suffix, 0 gives the sample price label above the same, and null or
     * any other value gives the default text. It then sets seventhText and the visibility of the
     * remaining buttons.
     */
    public final void updateEntryViews(GoodsDetailBottomView.Entry entry) {
        GoodsPromotionPageItemInfo bean;
        TextView textView;
        TextView textView2;
        String sampleSkuLabel = getSampleSkuLabel();
        Integer num = null;
        if (entry == null) {
            bean = null;
        } else {
            bean = entry.getBean();
        }
        if (bean != null) {
            num = bean.getSamplesPayType();
        }
        // A non-null num implies a non-null bean, so bean.getSamplesPrice() here and in the next
        // branch runs on a real bean.
        if (num != null && num.intValue() == 1) {
            String formatSamplesPrice = formatSamplesPrice(bean.getSamplesPrice());
            String discountLabel = DensityUtils.getFormattedString(AppResourceIds.sampleDiscountFormat, bean.getSamplesDiscount());
            GoodsLayoutGoodsDetailBottomNormalBinding binding = getBinding();
            if (binding == null) {
                textView2 = null;
            } else {
                textView2 = binding.secondText;
            }
            SpanUtils.with(textView2).append(discountLabel).setFontSize(DensityUtils.dp2px(14)).setBold().append("\n").append(formatSamplesPrice + sampleSkuLabel).setFontSize(DensityUtils.dp2px(12)).create();
        } else if (num != null && num.intValue() == 0) {
            String formatSamplesPrice2 = formatSamplesPrice(bean.getSamplesPrice());
            String sampleLabel = DensityUtils.getString(AppResourceIds.samplePriceLabel);
            GoodsLayoutGoodsDetailBottomNormalBinding binding2 = getBinding();
            if (binding2 == null) {
                textView = null;
            } else {
                textView = binding2.secondText;
            }
            SpanUtils.with(textView).append(sampleLabel).setFontSize(DensityUtils.dp2px(14)).setBold().append("\n").append(formatSamplesPrice2 + sampleSkuLabel).setFontSize(DensityUtils.dp2px(12)).create();
        } else {
            GoodsLayoutGoodsDetailBottomNormalBinding binding3 = getBinding();
            TextView textView3 = binding3 == null ? null : binding3.secondText;
            if (textView3 != null) {
                textView3.setText(DensityUtils.getString(AppResourceIds.sampleDefaultText));
            }
        }
        Boolean selected = bean == null ? null : bean.isSelected();
        // A null bean or a null isSelected flag counts as not selected.
        boolean isSelected = selected != null && selected.booleanValue();
        GoodsDetailVxAuth vxAuth = entry == null ? null : entry.getVxAuth();
        // The second check runs only after the first has passed, and that requires a non-null
        // vxAuth, so entry.getVxAuth() is non-null at that point.
        this.vxAutoSync = Intrinsics.areEqual("0", vxAuth == null ? null : vxAuth.getAllAuthed()) && Intrinsics.areEqual(Boolean.TRUE, entry.getVxAuth().getAutoSyncChannel());
        GoodsLayoutGoodsDetailBottomNormalBinding binding4 = getBinding();
        if (binding4 != null) {
            TextView seventhText = binding4.seventhText;
            if (seventhText != null) {
                seventhText.setEnabled(!isSelected);
                // Labels are chosen in priority order: the selected text (with the button also
                // disabled), then the auto-sync text, then the two-line promote label with the
                // earn price.
                seventhText.setText(isSelected ? DensityUtils.getString(AppResourceIds.selectedText) : this.vxAutoSync ? DensityUtils.getString(AppResourceIds.autoSyncText) : buildEarnPriceText(DensityUtils.getString(AppResourceIds.promoteLabel)));
            }
        }
        boolean isCpm = entry == null ? false : entry.isCpm();
        Integer display = bean == null ? null : bean.isDisplay();
        boolean hidden = display != null && display.intValue() == 0;
        boolean isPutOnStore = bean == null ? false : bean.isPutOnStore();
        GoodsLayoutGoodsDetailBottomNormalBinding binding5 = getBinding();
        if (binding5 != null) {
            View appCompatTextView = binding5.seventhText;
            // INVISIBLE rather than GONE keeps seventhText's space in the layout while it is
            // hidden for CPM or selected entries.
            appCompatTextView.setVisibility((!isCpm && !isSelected) ? View.VISIBLE : View.INVISIBLE);
            // thirdText appears only for CPM entries. fifthText appears only for non-CPM entries
            // that are put on the store, and it carries the store label and earn price.
            binding5.thirdText.setVisibility(isCpm ? View.VISIBLE : View.GONE);
            binding5.fifthText.setVisibility((!isCpm && isPutOnStore) ? View.VISIBLE : View.GONE);
            long earnPriceValue = 0;
            Long processEarnPrice = bean == null ? null : bean.getProcessEarnPrice();
            if (processEarnPrice != null) {
                earnPriceValue = processEarnPrice.longValue();
            }
            // Formatted but not used further.
            SpannableStringBuilder earnPrice = PriceUtils.formatPrice$default(earnPriceValue, DensityUtils.dp2px(12), 0, 0, false, 0, 0, false, false, 508, null);
            DensityUtils.getString(AppResourceIds.earnPriceLabel);
            Objects.toString(earnPrice);
            binding5.fifthText.setText(buildEarnPriceText(DensityUtils.getString(AppResourceIds.putOnStoreLabel)));
            // sixthText needs a non-CPM, selected bean whose display value is not 0; a null
            // display value counts as displayed.
            binding5.sixthText.setVisibility((!isCpm && !hidden && isSelected) ? View.VISIBLE : View.GONE);
            GoodsPromotionPageItemInfo entryBean = entry == null ? null : entry.getBean();
            Integer sampleStock = entryBean == null ? null : entryBean.getSampleStock();
            // Null stock counts as 0. For example, a sampleStock of null or 0 hides secondText
            // (keeping its space) and shows noStockText, while a stock of 3 does the reverse.
            boolean noStock = (sampleStock == null ? 0 : sampleStock.intValue()) == 0;
            binding5.secondText.setVisibility(noStock ? View.INVISIBLE : View.VISIBLE);
            binding5.noStockText.setVisibility(noStock ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Sets fourthText's text, colour and compound icon (with 4dp padding) from the marked flag. It
     * does nothing until the binding exists.
     */
    @Override
    public void setSoldOutState(boolean marked) {
        GoodsLayoutGoodsDetailBottomNormalBinding binding = getBinding();
        TextView textView = binding == null ? null : binding.fourthText;
        if (textView != null) {
            textView.setText(marked ? DensityUtils.getString(AppResourceIds.markedText) : DensityUtils.getString(AppResourceIds.unmarkedText));
            textView.setTextColor(marked ? DensityUtils.getColor(AppColorIds.markedTextColor) : DensityUtils.getColor(AppColorIds.defaultTextColor));
            TextViewDrawableUtils.setCompoundDrawable(textView, marked ? DividerDrawables.markedIcon : DividerDrawables.unmarkedIcon, DensityUtils.dp2px(4));
        }
    }
}
