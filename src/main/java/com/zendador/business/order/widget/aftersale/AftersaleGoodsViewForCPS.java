/*
 * Binds one goods line of an after-sale record into an inflated layout: the product image, tag
 * pictures followed by the name, a count after a multiplication sign, a labelled price and two
 * status texts. bindData can be called again to rebind the row. The constructors form the usual
 * mask-based chain that ends in the three-argument one, which inflates and binds the layout.
 */
package com.zendador.business.order.widget.aftersale;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zendador.business.order.data.OrderGoods;
import com.zendador.business.order.data.RefundDTO;
import com.zendador.business.order.databinding.BoGoodsAftersaleViewCpsBinding;
import com.zendador.max.widget.utils.span.NetPic;
import com.zendador.max.widget.utils.span.SpanUtils;

import java.util.List;

import unnamed.DensityUtils;
import unnamed.ImageLoader2;
import unnamed.LayoutIds8;
import unnamed.PriceUtils;
import unnamed.ResourceIdsOne;
import unnamed.SpannedText;
import unnamed.StringIds;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AftersaleGoodsViewForCPS extends ConstraintLayout {
    public final BoGoodsAftersaleViewCpsBinding binding;
    /**
     * Color read once per instance from the price color resource; it colors the price label span
     * and both parts of the formatted price.
     */
    public final int itemSpacing = DensityUtils.getColor(ResourceIdsOne.priceColor);

    public AftersaleGoodsViewForCPS(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask sets attrs to null and bit 4 sets defStyleAttr to 0; the two-argument
        // constructor passes 4.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public AftersaleGoodsViewForCPS(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public AftersaleGoodsViewForCPS(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.binding = BoGoodsAftersaleViewCpsBinding.bind(LayoutInflater.from(context).inflate(LayoutIds8.layoutGoodsAftersaleCps, this, true));
    }

    @SuppressLint({"SetTextI18n"})
    public final void bindData(OrderGoods orderGoods, RefundDTO refundDTO) {
        ImageLoader2.DefaultImpls.loadResource$default(this.binding.imgView, orderGoods.getImage(), 0, 0, null, false, 30, null);
        SpanUtils spanUtils = SpanUtils.with(this.binding.lineSpaceTextView);
        List<String> goodsTags = orderGoods.getGoodsTags();
        if (goodsTags != null) {
            for (String str : goodsTags) {
                // Each tag, in list order, becomes a 24 by 13dp network picture followed by a 4dp
                // gap, and all of them come before the name.
                spanUtils.appendNetPic(new NetPic(str, DensityUtils.dp2px(24), DensityUtils.dp2px(13))).appendSpace(DensityUtils.dp2px(4));
            }
        }
        String name = orderGoods.getName();
        if (name == null) {
            name = "";
        }
        spanUtils.append(name).create();
        // Shows the count after a multiplication sign, e.g. a count of 3 gives ×3.
        this.binding.titleView.setText("\u00d7" + orderGoods.getCount());
        // Builds the price as the price label in the price color at 12dp, then a 4dp space span
        // laid over a dot, then the suggested price formatted at 13dp and 11dp in the same color.
        this.binding.priceView.setText(new SpannedText().appendSpans(DensityUtils.getString(StringIds.priceLabel), new ForegroundColorSpan(this.itemSpacing), new AbsoluteSizeSpan(DensityUtils.dp2px(12))).appendSpan(".", new SpanUtils.SpaceSpan(DensityUtils.dp2px(4))).append(PriceUtils.formatPrice(orderGoods.getSuggestedPrice(), DensityUtils.dp2px(13), this.itemSpacing, DensityUtils.dp2px(11), this.itemSpacing, false, 0, false, null, false, 0, 2016, null)));
        this.binding.textView.setText(orderGoods.getRefundDeliveryStatus());
        this.binding.tagView.setText(orderGoods.getRefundStatus());
    }
}
