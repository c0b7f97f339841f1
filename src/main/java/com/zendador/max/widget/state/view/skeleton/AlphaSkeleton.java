/*
 * A frame that fades a white overlay over its content in a loop while it is attached to a window.
 * On attach, startAnimation adds the overlay above the single child and builds an alpha animator
 * for it. On detach, stopAnimation cancels and drops the animator, so the next attach builds a new
 * one on the same overlay.
 */
package com.zendador.max.widget.state.view.skeleton;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AlphaSkeleton extends FrameLayout {

    /**
     * Null while stopped; start and stop use null to decide whether to build or cancel.
     */
    public ObjectAnimator animator;

    /**
     * The overlay added in front of the content; the animator targets it.
     */
    private View maskView;

    public AlphaSkeleton(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public AlphaSkeleton(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public AlphaSkeleton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void startAnimation() {
        // The overlay is added only when there is exactly one child, so it sits above that content
        // view, and once it is added the count is no longer 1. With zero or several children no
        // overlay is made and no animation runs.
        if (getChildCount() == 1) {
            View mask = new View(getContext());
            mask.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // -1 is the ARGB int 0xFFFFFFFF, opaque white; the animator then sets how much of it
            // shows.
            mask.setBackgroundColor(-1);
            addView(mask, getChildCount());
            maskView = mask;
        }

        // The animator belongs to the first mask only; once stopAnimation clears it, a later
        // start builds a new one on that same mask.
        if (animator == null && maskView != null) {
            View mask = maskView;
            {
                // Alpha goes 0 to 0.5 and back to 0 in each 1000 ms cycle, so the content is at
                // most half covered.
                ObjectAnimator animator = ObjectAnimator.ofFloat(mask, "alpha", new float[]{0.0f, 0.5f, 0.0f});
                animator.setDuration(1000);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setInterpolator(new LinearInterpolator());
                this.animator = animator;
            }
        }

        if (animator != null) {
            // Also called from SkeletonAdapter on each bind, not only on attach.
            animator.start();
        }
    }

    public final void stopAnimation() {
        if (animator != null) {
            animator.cancel();
        }

        // Cleared after cancel so a later stop does nothing and a later start builds a fresh
        // animator.
        animator = null;
    }

    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }
}
