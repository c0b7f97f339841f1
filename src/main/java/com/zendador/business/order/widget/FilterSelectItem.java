/*
 * A selectable filter option row that inflates its own layout and keeps a selection flag in step
 * with the view's selected state, the text's selected state and a check image. Callers set the
 * title and starting state through setTitleAndSelected, then flip it with toggle or
 * setItemSelected. Every one of these paths ends in setItemSelected, so the flag and the views
 * change together.
 */
package com.zendador.business.order.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zendador.business.order.databinding.BoFilterItemSubItemBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.LayoutIds8;

public final class FilterSelectItem extends ConstraintLayout {
    public final BoFilterItemSubItemBinding binding;
    public boolean selected;

    public FilterSelectItem(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        this.binding = BoFilterItemSubItemBinding.bind(LayoutInflater.from(context).inflate(LayoutIds8.layoutFilterSubItem, this, true));
    }

    public FilterSelectItem(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructor) {
        // Mask bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0. The
        // two-argument constructor passes 4, so it ends up calling super with defStyleAttr 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public FilterSelectItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }

    public final void setTitleAndSelected(String title, boolean isSelected) {
        this.binding.text.setText(title);
        setItemSelected(isSelected);
    }

    public final boolean isItemSelected() {
        return this.selected;
    }

    public final void setItemSelected(boolean isSelected) {
        this.selected = isSelected;
        setSelected(isSelected);
        this.binding.text.setSelected(isSelected);
        this.binding.image.setVisibility(isSelected ? View.VISIBLE : View.GONE);
    }

    public final void toggle() {
        setItemSelected(!this.selected);
    }

    public final BoFilterItemSubItemBinding getViewBinding() {
        return this.binding;
    }
}
