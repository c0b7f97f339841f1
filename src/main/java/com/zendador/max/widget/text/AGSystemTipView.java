/*
 * Wraps one inflated tip layout in a FrameLayout and exposes chainable setters for its text, its
 * horizontal padding and its text size.
 */
package com.zendador.max.widget.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Px;

import com.zendador.max.widget.databinding.IgViewSystemTipBinding;

public final class AGSystemTipView extends FrameLayout {

    public final IgViewSystemTipBinding binding;

    public AGSystemTipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AGSystemTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated without attaching it and then added by hand, so its root becomes
        // the single child of this view.
        binding = IgViewSystemTipBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
    }

    public final AGSystemTipView setText(CharSequence text) {
        binding.textView.setText(text);
        return this;
    }

    public final AGSystemTipView setHorizontalPadding(@Px int left, @Px int right) {
        // Top and bottom padding are always reset to zero.
        binding.getRoot().setPadding(left, 0, right, 0);
        return this;
    }

    public final AGSystemTipView setTextSize(int size, int unit) {
        // The parameters arrive as (size, unit), but TextView takes (unit, size), so they are
        // swapped here on purpose.
        binding.textView.setTextSize(unit, size);
        return this;
    }

}
