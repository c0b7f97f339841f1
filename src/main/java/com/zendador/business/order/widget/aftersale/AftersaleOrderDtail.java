/*
 * Shows the goods and identifiers of one refund and lets the user copy two of them. bindRefund
 * stores the refund, rebuilds one DetailGoodsItemView per item, and fills the order number, refund
 * number and apply time lines. onClick later reads the stored refund, copies the order number or
 * the refund number to the clipboard and shows a toast. A click before any bindRefund copies empty
 * text, because refundDTO is still null then.
 */
package com.zendador.business.order.widget.aftersale;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zendador.business.order.data.OrderGoods;
import com.zendador.business.order.data.RefundDTO;
import com.zendador.business.order.data.RefundDetailExtra;
import com.zendador.business.order.databinding.BoWidgetAftersaleExtraBinding;
import com.zendador.business.order.widget.DetailGoodsItemView;
import com.zendador.max.widget.utils.span.SpanUtils;
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;

import java.util.List;

import unnamed.AppContextHolder;
import unnamed.DensityUtils;
import unnamed.LayoutIds8;
import unnamed.SpannedText;
import unnamed.StringIds;
import unnamed.ToastUtils;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AftersaleOrderDtail extends ConstraintLayout implements View.OnClickListener {
    public final BoWidgetAftersaleExtraBinding binding;
    /**
     * Last refund passed to bindRefund, kept so onClick can copy its numbers; it is null until the
     * first bind.
     */
    public RefundDTO refundDTO;

    public AftersaleOrderDtail(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public AftersaleOrderDtail(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public AftersaleOrderDtail(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.binding = BoWidgetAftersaleExtraBinding.bind(LayoutInflater.from(context).inflate(LayoutIds8.layoutAftersaleExtra, this, true));
        // This view is the listener for both copy fields, and onClick tells them apart by
        // identity.
        this.binding.thirdText.setOnClickListener(this);
        this.binding.firstText.setOnClickListener(this);
    }


    public final void bindRefund(RefundDTO refund) {
        this.refundDTO = refund;
        // Clears the rows from a previous bind first, so rebinding replaces the goods list instead
        // of adding to it.
        this.binding.extraLayout.removeAllViews();
        Iterable<OrderGoods> items = refund.getItems();
        if (items != null) {
            int index = 0;
            for (Object next : items) {
                int nextIndex = index + 1;
                // Guards against the int index wrapping to a negative value when there are more
                // than Integer.MAX_VALUE items.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                OrderGoods orderGoods = (OrderGoods) next;
                DetailGoodsItemView detailGoodsItemView = new DetailGoodsItemView(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                List<OrderGoods> items2 = refund.getItems();
                // Every row except the last gets a 16dp bottom margin: with 3 items, indices 0 and
                // 1 get it and index 2 does not, since size minus 1 is 2.
                if (index != (items2 != null ? items2.size() : 0) - 1) {
                    layoutParams.bottomMargin = DensityUtils.dp2px(16);
                }
                this.binding.extraLayout.addView(detailGoodsItemView, layoutParams);
                detailGoodsItemView.bindGoods(orderGoods, null);
                index = nextIndex;
            }
        }
        // Each info line is a label, then a 16dp space span laid over a dot, then the value, so
        // labels and values are kept a fixed gap apart.
        this.binding.fourthText.setText(new SpannedText().append(DensityUtils.getString(StringIds.orderNo)).appendSpan(".", new SpanUtils.SpaceSpan(DensityUtils.dp2px(16))).append(refund.getOrderNo()));
        TextView textView = this.binding.secondText;
        SpannedText refundNoText = new SpannedText().append(DensityUtils.getString(StringIds.refundNo)).appendSpan(".", new SpanUtils.SpaceSpan(DensityUtils.dp2px(16)));
        RefundDetailExtra detailExtra = refund.getDetailExtra();
        // The refund number and the apply time come from detailExtra; when detailExtra is null,
        // null is passed to append in place of the value.
        textView.setText(refundNoText.append(detailExtra != null ? detailExtra.getRefundNo() : null));
        TextView textView2 = this.binding.fifthText;
        SpannedText applyTimeText = new SpannedText().append(DensityUtils.getString(StringIds.applyTime)).appendSpan(".", new SpanUtils.SpaceSpan(DensityUtils.dp2px(16)));
        RefundDetailExtra detailExtra2 = refund.getDetailExtra();
        textView2.setText(applyTimeText.append(detailExtra2 != null ? detailExtra2.getApplyTime() : null));
    }

    public final BoWidgetAftersaleExtraBinding getViewBinding() {
        return this.binding;
    }

    @Override // android.view.View.OnClickListener
    @AutoTrackInstrumented
    public void onClick(View view) {
        // Reports the click to auto tracking before handling it.
        AutoTrackHelper.trackViewOnClick(view);
        // thirdText copies the order number, falling back to empty text when there is no refund or
        // no number.
        if (Intrinsics.areEqual(view, this.binding.thirdText)) {
            AppContextHolder appContextHolder = AppContextHolder.INSTANCE;
            String text = "";
            RefundDTO refundDTO2 = this.refundDTO;
            if (refundDTO2 != null) {
                String orderNo = refundDTO2.getOrderNo();
                if (orderNo != null) {
                    text = orderNo;
                }
            }
            appContextHolder.copyToClipboard(text);
            ToastUtils.show(StringIds.copied);
        } else if (Intrinsics.areEqual(view, this.binding.firstText)) {
            AppContextHolder appContextHolder2 = AppContextHolder.INSTANCE;
            String text2 = "";
            RefundDTO refundDTO = this.refundDTO;
            if (refundDTO != null) {
                RefundDetailExtra detailExtra = refundDTO.getDetailExtra();
                if (detailExtra != null) {
                    String refundNo = detailExtra.getRefundNo();
                    if (refundNo != null) {
                        text2 = refundNo;
                    }
                }
            }
            appContextHolder2.copyToClipboard(text2);
            ToastUtils.show(StringIds.copied);
        }
    }
}
