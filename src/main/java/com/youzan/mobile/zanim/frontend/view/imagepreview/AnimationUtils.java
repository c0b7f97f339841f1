/*
 * Toggles a view between shown and hidden with an alpha fade. A visible view fades from 1 to 0 and
 * becomes GONE when the fade ends. A view in any other state is made VISIBLE first and then fades
 * from 0 to 1.
 */
package com.youzan.mobile.zanim.frontend.view.imagepreview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewConfiguration;

final class AnimationUtils {
    private AnimationUtils() {
        // Throwing here blocks instantiation even through reflection.
        throw new AssertionError();
    }

    /**
     * Animates view visibility, alpha property to be exact.
     *
     * @param view view to toggle animation on
     */
    public static void animateVisibility(final View view) {
        // The duration reuses the platform double-tap timeout. Setting VISIBLE before start lets
        // the fade-in be seen, while GONE waits for onAnimationEnd so the fade-out stays on
        // screen.
        boolean show = view.getVisibility() == View.VISIBLE;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", show ? 1f : 0f, show ? 0f : 1f);
        animator.setDuration(ViewConfiguration.getDoubleTapTimeout());
        if (show) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setVisibility(View.GONE);
                }
            });
        } else {
            view.setVisibility(View.VISIBLE);
        }
        animator.start();
    }
}
