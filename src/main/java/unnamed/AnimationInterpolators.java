/*
 * Holds one shared FastOutSlowInInterpolator and an integer blend helper for animating between two
 * values. The interpolator is reachable both as a static field and through the singleton's getter.
 */
package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public final class AnimationInterpolators {
    public static final AnimationInterpolators INSTANCE = new AnimationInterpolators();
    public static final Interpolator interpolator;

    static {
        new LinearInterpolator();
        interpolator = new FastOutSlowInInterpolator();
        new FastOutLinearInInterpolator();
        new LinearOutSlowInInterpolator();
        new DecelerateInterpolator();
    }

    /**
     * Returns the instance created in the static initializer, so every caller gets the same
     * object.
     */
    public final Interpolator getInterpolator() {
        return interpolator;
    }

    public final int interpolate(int start, int end, float fraction) {
        // Linear blend: fraction=0 gives start, fraction=1 gives end. For example, (10, 20, 0.25f) gives
        // 10+round(2.5)=13. Values of fraction outside 0..1 go past the ends.
        return start + Math.round(fraction * ((float) (end - start)));
    }
}
