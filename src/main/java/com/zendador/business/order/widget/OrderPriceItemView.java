/*
 * One price line in a goods price list: a layout the view inflates itself, with two texts filled
 * from an OrderPriceItemVo.
 */
package com.zendador.business.order.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zendador.business.order.databinding.BoGoodsPriceItemBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.LayoutIds8;
import unnamed.OrderPriceItemVo;

public final class OrderPriceItemView extends ConstraintLayout {
    public final BoGoodsPriceItemBinding binding;

    public OrderPriceItemView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        this.binding = BoGoodsPriceItemBinding.bind(LayoutInflater.from(context).inflate(LayoutIds8.layoutOrderPriceItem, this, true));
    }

    public OrderPriceItemView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructor) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public OrderPriceItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }

    @SuppressLint({"SetTextI18n"})
    public final void bindPrice(OrderPriceItemVo item) {
        this.binding.priceView.setText(item.getPrefix());
        this.binding.originalPriceView.setText(item.getValue());
    }

    public final BoGoodsPriceItemBinding getViewBinding() {
        return this.binding;
    }
}
