/*
 * Supplies a single 300 ms linear ObjectAnimator that takes a view's alpha from the given start
 * value up to fully opaque. The constructor taking a mask follows Kotlin's default-argument
 * convention, where bit 0 of the mask means the caller omitted alpha.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AlphaFadeAnimator implements ViewAnimatorProvider {

    static {
        new AlphaFadeCompanion(null);
    }

    public final float alpha;

    public AlphaFadeAnimator(float alpha) {
        this.alpha = alpha;
    }

    public AlphaFadeAnimator(float alpha, int mask, DefaultConstructorMarker marker) {
        // Example: mask 1 starts the fade at 0.0 whatever alpha was passed; mask 0 keeps the
        // passed alpha.
        this((mask & 1) != 0 ? 0.0F : alpha);
    }

    @Override
    public Animator[] createAnimators(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // ObjectAnimator drives the view's alpha property by name, animating from this.alpha to
        // 1.0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", new float[]{this.alpha, 1.0F});
        animator.setDuration(300L);
        animator.setInterpolator(new LinearInterpolator());
        return new Animator[]{animator};
    }

    public static final class AlphaFadeCompanion {
        public AlphaFadeCompanion() {
        }

        public AlphaFadeCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
