/*
 * Leaves start and repeat empty, so a subclass implements only onAnimationEnd, which stays
 * abstract.
 */
package unnamed;

import android.view.animation.Animation;

/**
 * An AnimationListener for callers that only care about the end.
 */
public abstract class AnimationEndListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
