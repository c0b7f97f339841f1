/*
 * An error-state view that inflates a network-error layout into itself, lets callers hook a retry
 * action to taps on its text view, and moves a guideline to set where the content sits. The mask
 * constructor resolves defaults and hands off to the three-argument one, which inflates the
 * layout, so viewBinding is set before any setter can run.
 */
package com.zendador.max.widget.state.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.zendador.max.widget.databinding.IgNetworkErrorViewBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FailView extends ConstraintLayout {

    public final IgNetworkErrorViewBinding viewBinding;

    /**
     * Bit 2 of mask drops attrs to null and bit 4 sets defStyleAttr to 0; the marker is not read.
     */
    public FailView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final FailView setOnRetryListener(Runnable listener) {
        // Each call replaces the earlier click listener; a null listener still installs one, which
        // then does nothing on tap.
        viewBinding.textView.setOnClickListener(view -> runOnClick(listener, view));
        return this;
    }

    public static final void runOnClick(Runnable listener, View view) {
        if (listener != null) {
            listener.run();
        }
    }

    public final IgNetworkErrorViewBinding getViewBinding() {
        return viewBinding;
    }

    /**
     * Copies the root's current constraints, changes only the guideline percent (0.4 puts it at
     * 40% of the parent), and applies the result back.
     */
    public final void setRatio(float ratio) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(viewBinding.getRoot());
        constraintSet.setGuidelinePercent(viewBinding.guideline.getId(), ratio);
        constraintSet.applyTo(viewBinding.getRoot());
    }

    public FailView(Context context, AttributeSet attrs) {
        // Mask 4 forces defStyleAttr to 0, so this resolves to the three-argument constructor with
        // (context, attrs, 0).
        this(context, attrs, 0, 4, null);
    }

    public FailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IgNetworkErrorViewBinding binding = IgNetworkErrorViewBinding.inflate(LayoutInflater.from(context), this, true);
        this.viewBinding = binding;
    }
}
