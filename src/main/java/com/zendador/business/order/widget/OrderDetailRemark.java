/*
 * Shows an order's remark by switching between two texts. The first carries the remark when there
 * is one, and the second is shown in its place when there isn't.
 */
package com.zendador.business.order.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zendador.business.order.databinding.BoWidgetOrderDetailRemarkBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.LayoutIds8;

public final class OrderDetailRemark extends ConstraintLayout {
    public final BoWidgetOrderDetailRemarkBinding binding;

    public OrderDetailRemark(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        this.binding = BoWidgetOrderDetailRemarkBinding.bind(LayoutInflater.from(context).inflate(LayoutIds8.layoutOrderDetailRemark, this, true));
    }

    public OrderDetailRemark(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructor) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public OrderDetailRemark(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }

    public final void setRemark(String remark) {
        // Null and empty are treated alike, so "" shows the second text. On the empty path the
        // first text is only hidden, not cleared, so it keeps the last remark that was set.
        boolean hasRemark = !(remark == null || remark.length() == 0);
        if (hasRemark) {
            this.binding.secondText.setVisibility(View.GONE);
            this.binding.firstText.setVisibility(View.VISIBLE);
            this.binding.firstText.setText(remark);
            return;
        }
        this.binding.secondText.setVisibility(View.VISIBLE);
        this.binding.firstText.setVisibility(View.GONE);
    }

    public final BoWidgetOrderDetailRemarkBinding getViewBinding() {
        return this.binding;
    }
}
