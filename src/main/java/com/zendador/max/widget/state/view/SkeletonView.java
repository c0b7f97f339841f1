/*
 * A placeholder view that inflates a skeleton layout into itself and lets callers set the image
 * shown in it; setImageRes returns the view so calls can be chained. The mask constructor resolves
 * defaults and passes them to the three-argument one, which does the inflation.
 */
package com.zendador.max.widget.state.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zendador.max.widget.databinding.IgSkeletonViewBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SkeletonView extends ConstraintLayout {

    public final IgSkeletonViewBinding viewBinding;

    /**
     * Bit 2 of mask drops attrs to null and bit 4 sets defStyleAttr to 0.
     */
    public SkeletonView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final SkeletonView setImageRes(int resId) {
        viewBinding.imageView.setImageResource(resId);
        return this;
    }

    public final IgSkeletonViewBinding getViewBinding() {
        return viewBinding;
    }

    public SkeletonView(Context context, AttributeSet attrs) {
        // Resolves to the three-argument constructor with (context, attrs, 0).
        this(context, attrs, 0, 4, null);
    }

    public SkeletonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewBinding = IgSkeletonViewBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
