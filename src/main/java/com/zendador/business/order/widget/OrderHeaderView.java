/*
 * A header row holding a title, a description and an optional icon. setHeader writes all three at
 * once; both the two-argument form and the defaulting helper hide the icon. setDesc changes only
 * the description, so a title and icon set earlier stay in place.
 */
package com.zendador.business.order.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zendador.business.order.databinding.BoWidgetSampleExpressBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.LayoutIds8;

public final class OrderHeaderView extends ConstraintLayout {
    public final BoWidgetSampleExpressBinding binding;

    public OrderHeaderView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        this.binding = BoWidgetSampleExpressBinding.bind(LayoutInflater.from(context).inflate(LayoutIds8.layoutOrderHeader, this, true));
    }

    public OrderHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructor) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public OrderHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }

    // bit 4 of the mask means the icon flag was left out
    public static void setHeader$default(OrderHeaderView orderHeaderView, String title, CharSequence charSequence, boolean showIcon, int mask, Object marker) {
        if ((mask & 4) != 0) {
            showIcon = false;
        }
        // Example: a call that leaves the flag out passes mask 4, which forces showIcon to false
        // whatever was in that slot.
        orderHeaderView.setHeader(title, charSequence, showIcon);
    }

    public final void setHeader(String title, CharSequence desc) {
        setHeader(title, desc, false);
    }

    public final void setHeader(String title, CharSequence desc, boolean showIcon) {
        this.binding.expressNoText.setText(title);
        this.binding.expressNameText.setText(desc);
        // GONE rather than INVISIBLE, so a hidden icon takes up no space.
        this.binding.expressIcon.setVisibility(showIcon ? View.VISIBLE : View.GONE);
    }

    public final void setDesc(CharSequence desc) {
        this.binding.expressNameText.setText(desc);
    }

    public final BoWidgetSampleExpressBinding getViewBinding() {
        return this.binding;
    }
}
