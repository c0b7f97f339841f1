package unnamed;

import android.animation.Animator;
import android.view.View;

/**
 * Provides the {@link Animator Animators} for animating a {@link View}.
 */
public interface ViewAnimatorProvider {

    /**
     * Gets the {@link Animator Animators} used to animate a view.
     *
     * @param viewToAnimate the view that will be animated
     * @return the {@link Animator Animators} for the view
     */
    Animator[] createAnimators(View viewToAnimate);
}
