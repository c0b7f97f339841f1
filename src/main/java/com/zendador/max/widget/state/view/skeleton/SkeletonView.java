/*
 * Inflates a shimmer layout into this frame and attaches it there, keeping no reference to the
 * binding.
 */
package com.zendador.max.widget.state.view.skeleton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.zendador.max.widget.databinding.IgLayoutShimmerBinding;

public final class SkeletonView extends FrameLayout {

    public SkeletonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        IgLayoutShimmerBinding.inflateAndAttach(LayoutInflater.from(context), this, true);
    }
}
