/*
 * Fills the self variant of the after-sale goods row: the image, tag pictures plus a colored name,
 * the price, the sku, a count after a multiplication sign and two status texts. Unlike the CPS
 * row, it builds the title with a standalone SpanUtils and hands the finished result to
 * lineSpaceTextView. The name, the sku and both statuses fall back to empty text when they are
 * null.
 */
package com.zendador.business.order.widget.aftersale;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zendador.business.order.data.OrderGoods;
import com.zendador.business.order.data.RefundDTO;
import com.zendador.business.order.databinding.BoGoodsAftersaleViewSelfBinding;
import com.zendador.max.widget.utils.span.NetPic;
import com.zendador.max.widget.utils.span.SpanUtils;

import java.util.List;

import unnamed.DensityUtils;
import unnamed.ImageLoader2;
import unnamed.LayoutIds8;
import unnamed.PriceUtils;
import unnamed.ResourceIdsOne;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AftersaleGoodsViewForSelf extends ConstraintLayout {
    public final BoGoodsAftersaleViewSelfBinding binding;
    /**
     * Price color read once per instance and passed as both color arguments of the formatted
     * price.
     */
    public final int itemSpacing = DensityUtils.getColor(ResourceIdsOne.priceColor);

    public AftersaleGoodsViewForSelf(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Uses the same default bits as the other rows: bit 2 sets attrs to null and bit 4 sets
        // defStyleAttr to 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public AftersaleGoodsViewForSelf(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public AftersaleGoodsViewForSelf(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.binding = BoGoodsAftersaleViewSelfBinding.bind(LayoutInflater.from(context).inflate(LayoutIds8.layoutGoodsAftersaleSelf, this, true));
    }

    @SuppressLint({"SetTextI18n"})
    public final void bindData(OrderGoods orderGoods, RefundDTO refundDTO) {
        ImageLoader2.DefaultImpls.loadResource$default(this.binding.imgView, orderGoods.getImage(), 0, 0, null, false, 30, null);
        SpanUtils spanUtils = new SpanUtils();
        List<String> goodsTags = orderGoods.getGoodsTags();
        if (goodsTags != null) {
            for (String str : goodsTags) {
                // Tags here are 28 by 16dp with a 5dp gap after each, larger than in the CPS row.
                spanUtils.appendNetPic(new NetPic(str, DensityUtils.dp2px(28), DensityUtils.dp2px(16)));
                spanUtils.appendSpace(DensityUtils.dp2px(5));
            }
        }
        String name = orderGoods.getName();
        if (name == null) {
            name = "";
        }
        spanUtils.append(name).setForegroundColor(DensityUtils.getColor(ResourceIdsOne.priceColor));
        // create builds the spans appended so far, tags first and then the name, into the text
        // that is set on the view.
        this.binding.lineSpaceTextView.setSpanStringBuilder(spanUtils.create());
        // Uses the goods price rather than the suggested price the CPS row shows, formatted at
        // 13dp and 11dp.
        this.binding.priceView.setText(PriceUtils.formatPrice(orderGoods.getPrice(), DensityUtils.dp2px(13), this.itemSpacing, DensityUtils.dp2px(11), this.itemSpacing, false, 0, false, null, false, 0, 2016, null));
        TextView textView = this.binding.extraTextView;
        String sku = orderGoods.getSku();
        if (sku == null) {
            sku = "";
        }
        textView.setText(sku);
        // Shows the count after a multiplication sign, e.g. a count of 2 gives ×2.
        this.binding.titleView.setText("\u00d7" + orderGoods.getCount());
        TextView textView2 = this.binding.textView;
        String refundDeliveryStatus = orderGoods.getRefundDeliveryStatus();
        if (refundDeliveryStatus == null) {
            refundDeliveryStatus = "";
        }
        textView2.setText(refundDeliveryStatus);
        TextView textView3 = this.binding.tagView;
        String refundStatus = orderGoods.getRefundStatus();
        textView3.setText(refundStatus != null ? refundStatus : "");
    }
}
