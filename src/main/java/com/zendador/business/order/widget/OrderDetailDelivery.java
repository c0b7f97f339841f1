/*
 * Shows an order's delivery contact and address in a layout the view inflates itself. Nothing is
 * displayed until bindAddress is called, and each call overwrites both text views, so rebinding
 * for another order leaves no old text behind.
 */
package com.zendador.business.order.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zendador.business.order.data.OrderAddress;
import com.zendador.business.order.databinding.BoWidgetOrderDetailDeliveryBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.LayoutIds8;
import unnamed.SpannedText;

public final class OrderDetailDelivery extends ConstraintLayout {
    public final BoWidgetOrderDetailDeliveryBinding binding;

    public OrderDetailDelivery(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        this.binding = BoWidgetOrderDetailDeliveryBinding.bind(LayoutInflater.from(context).inflate(LayoutIds8.layoutOrderDetailDelivery, this, true));
    }

    public OrderDetailDelivery(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructor) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public OrderDetailDelivery(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }

    /**
     * Builds one line as name, a single space, then phone, so name X and phone 123 show as "X
     * 123"; the formatted address goes to the second text. The address object is dereferenced
     * directly and must not be null.
     */
    public final void bindAddress(OrderAddress orderAddress) {
        SpannedText text = new SpannedText();
        text.append((CharSequence) orderAddress.getName()).append((CharSequence) " ").append((CharSequence) orderAddress.getTel());
        this.binding.deliveryTimeText.setText(text);
        this.binding.deliveryTypeText.setText(orderAddress.getFormatAddress());
    }

    public final BoWidgetOrderDetailDeliveryBinding getViewBinding() {
        return this.binding;
    }
}
