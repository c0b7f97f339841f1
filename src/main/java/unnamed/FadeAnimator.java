/*
 * Fades the wrapped view to fully transparent or fully opaque over AnimationDefaults' duration,
 * using a hardware layer while animating; resetAlpha hides it at once.
 */
package unnamed;

import android.view.View;

public class FadeAnimator extends AnimationBase {
    public FadeAnimator(View view) {
        super(view, null);
    }

    @Override // unnamed.AnimationBase
    public void fadeOut() {
        this.view.animate().alpha(0.0f).setDuration(AnimationDefaults.getDuration()).withLayer().start();
    }

    @Override // unnamed.AnimationBase
    public void fadeIn() {
        this.view.animate().alpha(1.0f).setDuration(AnimationDefaults.getDuration()).withLayer().start();
    }

    @Override // unnamed.AnimationBase
    public void resetAlpha() {
        this.view.setAlpha(0.0f);
    }
}
