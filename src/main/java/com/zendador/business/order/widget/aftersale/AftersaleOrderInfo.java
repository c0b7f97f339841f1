/*
 * Fills the after-sale info block from a refund's detailExtra: the refund type, the formatted
 * refund fee, and optional buyer remark and refund reason rows. Each line is a label, then a 16dp
 * space span over a dot, then the value. When detailExtra is null nothing is changed, so the views
 * keep whatever a previous bind left in them.
 */
package com.zendador.business.order.widget.aftersale;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zendador.business.order.data.RefundDTO;
import com.zendador.business.order.data.RefundDetailExtra;
import com.zendador.business.order.databinding.BoWidgetAfterSaleInfoBinding;
import com.zendador.max.widget.utils.span.SpanUtils;

import unnamed.DensityUtils;
import unnamed.LayoutIds8;
import unnamed.PriceUtils;
import unnamed.ResourceIdsOne;
import unnamed.SpannedText;
import unnamed.StringIds;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AftersaleOrderInfo extends ConstraintLayout {
    public final BoWidgetAfterSaleInfoBinding binding;
    /**
     * Price color read once per instance, used for both parts of the formatted refund fee.
     */
    public final int itemSpacing = DensityUtils.getColor(ResourceIdsOne.priceColor);

    /**
     * Bit 2 of mask sets attrs to null and bit 4 sets defStyleAttr to 0; the two-argument
     * constructor passes 4.
     */
    public AftersaleOrderInfo(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public AftersaleOrderInfo(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public AftersaleOrderInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.binding = BoWidgetAfterSaleInfoBinding.bind(LayoutInflater.from(context).inflate(LayoutIds8.layoutAfterSaleInfo, this, true));
    }

    public final void bindRefund(RefundDTO refund) {
        RefundDetailExtra detailExtra = refund.getDetailExtra();
        if (detailExtra != null) {
            this.binding.extraText.setText(new SpannedText().append(DensityUtils.getString(StringIds.refundType)).appendSpan(".", new SpanUtils.SpaceSpan(DensityUtils.dp2px(16))).append(detailExtra.getRefundTypeDesc()));
            // The fee uses 13dp for both size arguments, where the goods rows use 13dp and 11dp.
            this.binding.labelText.setText(new SpannedText().append(DensityUtils.getString(StringIds.refundFee)).appendSpan(".", new SpanUtils.SpaceSpan(DensityUtils.dp2px(16))).append(PriceUtils.formatPrice(detailExtra.getRefundFee(), DensityUtils.dp2px(13), this.itemSpacing, DensityUtils.dp2px(13), this.itemSpacing, false, 0, false, null, false, 0, 2016, null)));
            CharSequence buyerRemark = detailExtra.getBuyerRemark();
            boolean remarkEmpty = false;
            // A null or empty remark hides the row with GONE so it takes no space.
            if (buyerRemark == null || buyerRemark.length() == 0) {
                remarkEmpty = true;
            }
            if (remarkEmpty) {
                this.binding.hintText.setVisibility(View.GONE);
            } else {
                // Set back to VISIBLE explicitly because an earlier bind with an empty remark may
                // have hidden the row.
                this.binding.hintText.setVisibility(View.VISIBLE);
                this.binding.hintText.setText(new SpannedText().append(DensityUtils.getString(StringIds.buyerRemark)).appendSpan(".", new SpanUtils.SpaceSpan(DensityUtils.dp2px(16))).append(detailExtra.getBuyerRemark()));
            }
            CharSequence refundReason = detailExtra.getRefundReason();
            // The reason row follows the same rule as the remark; the return only skips the
            // visible branch, since this is the last step.
            if (refundReason == null || refundReason.length() == 0) {
                this.binding.valueText.setVisibility(View.GONE);
                return;
            }
            this.binding.valueText.setVisibility(View.VISIBLE);
            this.binding.valueText.setText(new SpannedText().append(DensityUtils.getString(StringIds.refundReason)).appendSpan(".", new SpanUtils.SpaceSpan(DensityUtils.dp2px(16))).append(detailExtra.getRefundReason()));
        }
    }

    /**
     * Exposes the binding so callers can reach the rows directly.
     */
    public final BoWidgetAfterSaleInfoBinding getViewBinding() {
        return this.binding;
    }
}
